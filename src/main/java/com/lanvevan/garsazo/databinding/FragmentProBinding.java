/*
 * Declares typed references to the pro screen's plan list and its no-plans text, plus static
 * inflate entry points for R.layout.fragment_pro.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.garsazo.R;

/**
 * Views of the pro screen: the list of plans and the text shown while there are none. No
 * variables are declared.
 */
public abstract class FragmentProBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView plansList;

  @NonNull
  public final TextView noPlansText;

  /**
   * Both views arrive already located by the subclass, in field order.
   */
  protected FragmentProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView plansList, TextView noPlansText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plansList = plansList;
    this.noPlansText = noPlansText;
  }

  @NonNull
  public static FragmentProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_pro with the given component and returns its binding, adding the view to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentProBinding>inflateInternal(inflater, R.layout.fragment_pro, root, attachToRoot, component);
  }
}
