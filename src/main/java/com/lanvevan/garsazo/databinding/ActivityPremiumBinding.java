/*
 * Holds final references to the views of a premium screen: a cancel button, an image, a heading
 * text, and two cards, each with a title and a buy button, labelled monthly subscription and
 * one-time fee. The protected constructor sets every field once from views a subclass has already
 * located, so callers reach views through these fields rather than by id lookups.
 */
package com.lanvevan.garsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPremiumBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final ConstraintLayout rootLayout;

  /**
   * Filled from the view whose id is imageView2.
   */
  public final ImageView imageView;

  public final CardView monthlySubscription;

  public final Button monthlySubscriptionBuy;

  public final TextView monthlySubscriptionTitle;

  public final CardView oneTimeFee;

  public final Button oneTimeFeeBuy;

  public final TextView oneTimeFeeTitle;

  public final TextView textView3;

  /**
   * Each view argument must already be the matching type; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityPremiumBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, ConstraintLayout rootLayout, ImageView imageView,
      CardView monthlySubscription, Button monthlySubscriptionBuy, TextView monthlySubscriptionTitle,
      CardView oneTimeFee, Button oneTimeFeeBuy, TextView oneTimeFeeTitle, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.monthlySubscription = monthlySubscription;
    this.monthlySubscriptionBuy = monthlySubscriptionBuy;
    this.monthlySubscriptionTitle = monthlySubscriptionTitle;
    this.oneTimeFee = oneTimeFee;
    this.oneTimeFeeBuy = oneTimeFeeBuy;
    this.oneTimeFeeTitle = oneTimeFeeTitle;
    this.textView3 = textView3;
  }
}
