/*
 * Holds the components list view of its layout and a ComponentsListFragmentViewModel variable that
 * subclasses store through setViewModel and getViewModel returns.
 */
package com.lanvevan.garsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.viewModel.ComponentsListFragmentViewModel;

public abstract class FragmentComponentsBinding extends ViewDataBinding {
  public final RecyclerView componentsList;

  /**
   * Null until setViewModel is called.
   */
  protected ComponentsListFragmentViewModel mViewModel;

  protected FragmentComponentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView componentsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentsList = componentsList;
  }

  public abstract void setViewModel(ComponentsListFragmentViewModel viewModel);

  public ComponentsListFragmentViewModel getViewModel() {
    return mViewModel;
  }
}
