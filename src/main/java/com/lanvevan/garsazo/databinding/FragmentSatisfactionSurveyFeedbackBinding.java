/*
 * Declares the binding for the satisfaction survey feedback layout, holding the
 * SatisfactionSurveyDialogViewModel that its subclass stores through setViewModel. The
 * three-argument inflate forwards to the four-argument one with the default component from
 * DataBindingUtil. inflateInternal then inflates fragment_satisfaction_survey_feedback and returns
 * the binding built for it, adding the view to root only when attachToRoot is true.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.SatisfactionSurveyDialogViewModel;

public abstract class FragmentSatisfactionSurveyFeedbackBinding extends ViewDataBinding {
  protected SatisfactionSurveyDialogViewModel mViewModel;

  protected FragmentSatisfactionSurveyFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SatisfactionSurveyDialogViewModel viewModel);

  public SatisfactionSurveyDialogViewModel getViewModel() {
    // Null until setViewModel has run.
    return mViewModel;
  }

  public static FragmentSatisfactionSurveyFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSatisfactionSurveyFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_satisfaction_survey_feedback, root, attachToRoot, component);
  }
}
