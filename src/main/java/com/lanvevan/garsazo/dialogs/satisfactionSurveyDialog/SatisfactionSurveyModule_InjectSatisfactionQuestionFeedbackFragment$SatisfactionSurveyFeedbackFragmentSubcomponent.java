/*
 * Dagger subcomponent for the feedback step fragment; its inject(instance), inherited from
 * AndroidInjector, fills that fragment's injected members.
 */
package com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog;

import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.fragments.SatisfactionSurveyFeedbackFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects SatisfactionSurveyFeedbackFragment members; its Factory builds one injector per instance.
 */
@Subcomponent
public interface SatisfactionSurveyModule_InjectSatisfactionQuestionFeedbackFragment$SatisfactionSurveyFeedbackFragmentSubcomponent extends AndroidInjector<SatisfactionSurveyFeedbackFragment> {
  /**
   * Takes the fragment instance and returns the subcomponent that injects it; dagger.android picks
   * this factory by the fragment's class.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SatisfactionSurveyFeedbackFragment> {}
}
