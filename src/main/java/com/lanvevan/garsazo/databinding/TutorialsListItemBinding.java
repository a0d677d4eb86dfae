/*
 * Defines the public surface of a tutorials list item binding. It exposes four view handles
 * (difficulty, icon, subtitle, title) and the held TutorialInfo, with the setter left to the
 * concrete subclass. Both inflate methods resolve to ViewDataBinding.inflateInternal with
 * R.layout.tutorials_list_item. The three-argument form supplies DataBindingUtil's default
 * component.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsazo.domain.entity.tutorials.TutorialInfo;
import com.lanvevan.garsazo.R;

public abstract class TutorialsListItemBinding extends ViewDataBinding {
  public final TextView difficultyView;

  public final ImageView iconView;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * Holds the last TutorialInfo passed to setInfo, and getInfo returns it unchanged; it is null
   * until a setter assigns it.
   */
  protected TutorialInfo mInfo;

  protected TutorialsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView difficultyView, ImageView iconView, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.difficultyView = difficultyView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setInfo(TutorialInfo info);

  public TutorialInfo getInfo() {
    return mInfo;
  }

  public static TutorialsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tutorials_list_item, root, attachToRoot, component);
  }
}
