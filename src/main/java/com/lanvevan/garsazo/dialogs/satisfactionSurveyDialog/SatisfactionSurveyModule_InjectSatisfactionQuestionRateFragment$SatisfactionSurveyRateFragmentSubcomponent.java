/*
 * Dagger subcomponent for the rate step fragment; its inject(instance), inherited from
 * AndroidInjector, fills that fragment's injected members.
 */
package com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog;

import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.fragments.SatisfactionSurveyRateFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects SatisfactionSurveyRateFragment members; its Factory builds one injector per instance.
 */
@Subcomponent
public interface SatisfactionSurveyModule_InjectSatisfactionQuestionRateFragment$SatisfactionSurveyRateFragmentSubcomponent extends AndroidInjector<SatisfactionSurveyRateFragment> {
  /**
   * Takes the fragment instance and returns the subcomponent that injects it; dagger.android picks
   * this factory by the fragment's class.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SatisfactionSurveyRateFragment> {}
}
