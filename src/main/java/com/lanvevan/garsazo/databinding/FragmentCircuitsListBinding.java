/*
 * Declares typed references to the circuits list layout's views, plus static inflate entry points
 * that create its binding.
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
 * Views of a home page list of circuits: the list and the text shown when it is empty. No
 * variables are declared.
 */
public abstract class FragmentCircuitsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView circuitsList;

  @NonNull
  public final TextView emptyText;

  /**
   * The views arrive already located, so the subclass decides how they are found; _localFieldCount
   * tells the base class how many observable fields to track.
   */
  protected FragmentCircuitsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView circuitsList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circuitsList = circuitsList;
    this.emptyText = emptyText;
  }

  @NonNull
  public static FragmentCircuitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircuitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_circuits_list with the given component and returns its binding;
    // the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCircuitsListBinding>inflateInternal(inflater, R.layout.fragment_circuits_list, root, attachToRoot, component);
  }
}
