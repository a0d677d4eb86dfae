/*
 * Binding type for the activity_migration layout. It exposes the layout's four views as final
 * fields and keeps the viewModel variable in mViewModel. The subclass implements setViewModel.
 * Both inflate methods lead to inflateInternal with this layout id; the three-argument one passes
 * the default binding component.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.migration.MigrationActivityViewModel;

public abstract class ActivityMigrationBinding extends ViewDataBinding {
  public final MaterialButton continueButton;

  public final TextView infoText;

  public final ProgressBar migrationProgressBar;

  public final TextView migrationProgressLabel;

  /**
   * Null until setViewModel is called; getViewModel returns whatever is stored.
   */
  protected MigrationActivityViewModel mViewModel;

  protected ActivityMigrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton continueButton, TextView infoText, ProgressBar migrationProgressBar,
      TextView migrationProgressLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.infoText = infoText;
    this.migrationProgressBar = migrationProgressBar;
    this.migrationProgressLabel = migrationProgressLabel;
  }

  public abstract void setViewModel(MigrationActivityViewModel viewModel);

  public MigrationActivityViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityMigrationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMigrationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates R.layout.activity_migration and returns the binding made for that layout, cast to
    // this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_migration, root, attachToRoot, component);
  }
}
