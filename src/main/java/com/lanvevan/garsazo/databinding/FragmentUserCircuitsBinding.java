/*
 * Holds the three views of the user circuits layout as public fields and inflates that layout into
 * a binding. Both inflate methods end in the library's inflateInternal with
 * R.layout.fragment_user_circuits, and the three-argument form only adds the default binding
 * component. The subclass built for the layout finds the views and passes them to the protected
 * constructor, which stores each one once.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanvevan.garsazo.R;

/**
 * Views of the user circuits screen: the list, the text shown when it is empty and the button that
 * creates a circuit. No variables are declared.
 */
public abstract class FragmentUserCircuitsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView circuitsList;

  @NonNull
  public final FloatingActionButton createCircuitButton;

  @NonNull
  public final TextView emptyText;

  /**
   * _localFieldCount goes on to the library unchanged; the subclass passes 0, since it observes no
   * fields.
   */
  protected FragmentUserCircuitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView circuitsList, FloatingActionButton createCircuitButton, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circuitsList = circuitsList;
    this.createCircuitButton = createCircuitButton;
    this.emptyText = emptyText;
  }

  @NonNull
  public static FragmentUserCircuitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, when attachToRoot is false the root only supplies layout parameters
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCircuitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserCircuitsBinding>inflateInternal(inflater, R.layout.fragment_user_circuits, root, attachToRoot, component);
  }
}
