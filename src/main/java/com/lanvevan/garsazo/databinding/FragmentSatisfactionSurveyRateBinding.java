/*
 * Declares the binding for the satisfaction survey rate layout, holding the
 * SatisfactionSurveyDialogViewModel that the subclass stores in setViewModel. The shorter inflate
 * supplies the default component from DataBindingUtil to the longer one. inflateInternal then
 * inflates fragment_satisfaction_survey_rate and returns its binding, adding the view to root only
 * when attachToRoot is true.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.SatisfactionSurveyDialogViewModel;

public abstract class FragmentSatisfactionSurveyRateBinding extends ViewDataBinding {
  protected SatisfactionSurveyDialogViewModel mViewModel;

  protected FragmentSatisfactionSurveyRateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SatisfactionSurveyDialogViewModel viewModel);

  public SatisfactionSurveyDialogViewModel getViewModel() {
    // Null until a subclass has run setViewModel.
    return mViewModel;
  }

  public static FragmentSatisfactionSurveyRateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSatisfactionSurveyRateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_satisfaction_survey_rate, root, attachToRoot, component);
  }
}
