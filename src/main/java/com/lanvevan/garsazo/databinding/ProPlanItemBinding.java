/*
 * Base type for the view binding of the pro_plan_item layout: it holds the layout's text views and
 * the plan it displays, and leaves the actual binding logic to a subclass. inflate() inflates the
 * layout through ViewDataBinding, which creates the concrete binding, so callers get the five
 * views filled in and then supply a plan through setItem.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.mainMenu.fragments.proFragment.ProPlanItem;

public abstract class ProPlanItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeView;

  @NonNull
  public final TextView detailsView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Plan currently shown; subclasses read it when rebinding, and it may be null.
   */
  @Bindable
  protected ProPlanItem mPlan;

  /**
   * The planDetailsLayout argument is accepted to match the layout's views but is not kept in a
   * field.
   */
  protected ProPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeView, TextView detailsView, TextView nameView, LinearLayout planDetailsLayout,
      TextView priceView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.detailsView = detailsView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.subtitleView = subtitleView;
  }

  /**
   * Implementations store the plan and schedule a rebind rather than updating views immediately.
   */
  public abstract void setItem(@Nullable ProPlanItem item);

  @NonNull
  public static ProPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers that have none can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.pro_plan_item and returns the concrete binding created for it;
    // attachToRoot follows the usual LayoutInflater meaning.
    return ViewDataBinding.<ProPlanItemBinding>inflateInternal(inflater, R.layout.pro_plan_item, root, attachToRoot, component);
  }
}
