/*
 * Defines the public surface of the tutorial table paragraph binding: a WebView handle and the
 * held Paragraph.Table, with the setter left to the concrete subclass. Both inflate methods end in
 * ViewDataBinding.inflateInternal with R.layout.tutorial_paragraph_table. The three-argument form
 * passes DataBindingUtil's default component to the four-argument one.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsazo.domain.entity.tutorials.Paragraph;
import com.lanvevan.garsazo.R;

public abstract class TutorialParagraphTableBinding extends ViewDataBinding {
  public final WebView webView;

  /**
   * Holds the last value passed to setTable, and getTable returns it unchanged; it is null until a
   * setter assigns it.
   */
  protected Paragraph.Table mTable;

  protected TutorialParagraphTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setTable(Paragraph.Table table);

  public Paragraph.Table getTable() {
    return mTable;
  }

  public static TutorialParagraphTableBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialParagraphTableBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_paragraph_table, root, attachToRoot, component);
  }
}
