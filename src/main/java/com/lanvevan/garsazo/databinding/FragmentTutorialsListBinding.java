/*
 * Declares the binding for the tutorials list layout. It exposes its RecyclerView as a public
 * field and keeps the TutorialsListFragmentViewModel that the subclass stores in setViewModel. The
 * constructor takes the list from the subclass after mapping. The inflate methods build the
 * binding from fragment_tutorials_list, and the shorter one passes the default component from
 * DataBindingUtil.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.tutorials.list.TutorialsListFragmentViewModel;

public abstract class FragmentTutorialsListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected TutorialsListFragmentViewModel mViewModel;

  protected FragmentTutorialsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(TutorialsListFragmentViewModel viewModel);

  public TutorialsListFragmentViewModel getViewModel() {
    // Null until setViewModel is called on the subclass.
    return mViewModel;
  }

  public static FragmentTutorialsListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialsListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tutorials_list, root, attachToRoot, component);
  }
}
