/*
 * Holds the title resource id for a component list section header; the concrete subclass sets it
 * and binds it to the header text.
 */
package com.lanvevan.garsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewholderComponentSectionHeaderBinding extends ViewDataBinding {
  protected Integer mTitleResId;

  protected ViewholderComponentSectionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
