/*
 * Declares the header variable of the layout for a tutorial paragraph heading, and inflates that
 * layout. setHeader is left to the subclass, which stores the value in mHeader and schedules a
 * rebind. getHeader returns the last stored value, and null before any set. Both inflate methods
 * end at inflateInternal with R.layout.tutorial_paragraph_header.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsazo.domain.entity.tutorials.Paragraph;
import com.lanvevan.garsazo.R;

public abstract class TutorialParagraphHeaderBinding extends ViewDataBinding {
  /**
   * The rebind pass reads this field when it runs.
   */
  protected Paragraph.Header mHeader;

  protected TutorialParagraphHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeader(Paragraph.Header header);

  public Paragraph.Header getHeader() {
    return mHeader;
  }

  public static TutorialParagraphHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialParagraphHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_paragraph_header, root, attachToRoot, component);
  }
}
