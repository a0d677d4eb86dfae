/*
 * Declares the tutorialInfo variable of the tutorial header layout and inflates that layout. The
 * subclass implements setTutorialInfo, which stores the value in mTutorialInfo and schedules a
 * rebind. getTutorialInfo returns whatever was last stored, and null before any set.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsazo.domain.entity.tutorials.TutorialInfo;
import com.lanvevan.garsazo.R;

/**
 * The card above a tutorial's paragraphs: its image, name, difficulty and summary.
 */
public abstract class TutorialHeaderItemBinding extends ViewDataBinding {
  protected TutorialInfo mTutorialInfo;

  protected TutorialHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation has to store the value in mTutorialInfo, because getTutorialInfo reads only
   * that field.
   */
  public abstract void setTutorialInfo(TutorialInfo tutorialInfo);

  public TutorialInfo getTutorialInfo() {
    return mTutorialInfo;
  }

  public static TutorialHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_header_item, root, attachToRoot, component);
  }
}
