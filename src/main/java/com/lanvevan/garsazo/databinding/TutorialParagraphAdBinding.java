/*
 * Inflates the layout of a tutorial's ad row into its binding. Beyond ViewDataBinding it adds only
 * two inflate entry points. Both end at inflateInternal with R.layout.tutorial_paragraph_ad, and
 * the shorter one supplies the default binding component.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.garsazo.R;

/**
 * The ad row of a tutorial. Its layout declares no variables.
 */
public abstract class TutorialParagraphAdBinding extends ViewDataBinding {
  protected TutorialParagraphAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static TutorialParagraphAdBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialParagraphAdBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_paragraph_ad, root, attachToRoot, component);
  }
}
