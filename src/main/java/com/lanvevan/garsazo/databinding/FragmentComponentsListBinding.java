/*
 * Exposes the views of a components list fragment, an ad view, a coordinator layout, a bottom
 * navigation view and a view pager, and holds a ComponentsListFragmentViewModel for the layout.
 * The protected constructor stores views a subclass has located, setViewModel is left to that
 * subclass, and the inflate helpers build R.layout.fragment_components_list.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.viewModel.ComponentsListFragmentViewModel;

public abstract class FragmentComponentsListBinding extends ViewDataBinding {
  public final AdView componentsListAd;

  public final CoordinatorLayout content;

  public final BottomNavigationView navigation;

  public final ViewPager pager;

  /**
   * Assigned only by setViewModel in a subclass; nothing in this class reads it.
   */
  protected ComponentsListFragmentViewModel viewModel;

  /**
   * Parameter order fixes how the subclass must order its casts: ad, content, navigation, pager.
   */
  protected FragmentComponentsListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AdView componentsListAd, CoordinatorLayout content, BottomNavigationView navigation,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentsListAd = componentsListAd;
    this.content = content;
    this.navigation = navigation;
    this.pager = pager;
  }

  public abstract void setViewModel(ComponentsListFragmentViewModel viewModel);

  public static FragmentComponentsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given component and casts the result; the shorter overload supplies
   * DataBindingUtil's default.
   */
  public static FragmentComponentsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (FragmentComponentsListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_components_list, root,
        attachToRoot, component);
  }
}
