/*
 * Declares the binding for the tutorial layout. It exposes the floating back button and the steps
 * RecyclerView as public fields and keeps the TutorialFragmentViewModel that the subclass stores
 * through setViewModel. The constructor receives both views from the subclass once it has mapped
 * them. The inflate methods build the binding from fragment_tutorial, and the shorter one passes
 * the default component from DataBindingUtil.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.tutorials.tutorial.TutorialFragmentViewModel;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  public final FloatingActionButton backButton;

  public final RecyclerView tutorialSteps;

  /**
   * Read by the subclass's binding pass and click handler; null until setViewModel runs.
   */
  protected TutorialFragmentViewModel mViewModel;

  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton backButton, RecyclerView tutorialSteps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.tutorialSteps = tutorialSteps;
  }

  public abstract void setViewModel(TutorialFragmentViewModel viewModel);

  public TutorialFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentTutorialBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }
}
