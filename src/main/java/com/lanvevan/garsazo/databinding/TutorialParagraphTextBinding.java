/*
 * Defines the public surface of the tutorial text paragraph binding: a TextView handle and the
 * held Paragraph.Text, with the setter left to the concrete subclass. Both inflate methods end in
 * ViewDataBinding.inflateInternal with R.layout.tutorial_paragraph_text. The three-argument form
 * supplies DataBindingUtil's default component.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsazo.domain.entity.tutorials.Paragraph;
import com.lanvevan.garsazo.R;

public abstract class TutorialParagraphTextBinding extends ViewDataBinding {
  public final TextView textView;

  /**
   * Holds the last value passed to setText, and getText returns it unchanged; it is null until a
   * setter assigns it.
   */
  protected Paragraph.Text mText;

  protected TutorialParagraphTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setText(Paragraph.Text text);

  public Paragraph.Text getText() {
    return mText;
  }

  public static TutorialParagraphTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialParagraphTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_paragraph_text, root, attachToRoot, component);
  }
}
