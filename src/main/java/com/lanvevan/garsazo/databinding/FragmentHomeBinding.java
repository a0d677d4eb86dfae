/*
 * Declares typed references to the home page's text views, link buttons and pro badge, the
 * bindable view model field, and static inflate entry points. Subclasses receive the located views
 * through the constructor and decide how setViewModel reacts; getViewModel only returns what was
 * stored.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.mainMenu.MainMenuActivityViewModel;

/**
 * Views of the home page: the app's version and info text, the pro badge bound to the view
 * model's pro status, and the buttons of the app's links.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView appInfoText;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Button facebookButton;

  @NonNull
  public final Button facebookGroupButton;

  @NonNull
  public final Button instagramButton;

  @NonNull
  public final Button linkedinButton;

  @NonNull
  public final Button privacyPolicyButton;

  @NonNull
  public final TextView proBadge;

  @NonNull
  public final Button twitterButton;

  @Bindable
  protected MainMenuActivityViewModel mViewModel;

  /**
   * The views arrive already located, in field order; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appInfoText, TextView appVersion, Button facebookButton, Button facebookGroupButton,
      Button instagramButton, Button linkedinButton, Button privacyPolicyButton, TextView proBadge,
      Button twitterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfoText = appInfoText;
    this.appVersion = appVersion;
    this.facebookButton = facebookButton;
    this.facebookGroupButton = facebookGroupButton;
    this.instagramButton = instagramButton;
    this.linkedinButton = linkedinButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.proBadge = proBadge;
    this.twitterButton = twitterButton;
  }

  public abstract void setViewModel(@Nullable MainMenuActivityViewModel viewModel);

  @Nullable
  public MainMenuActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home with the given component and returns its binding.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }
}
