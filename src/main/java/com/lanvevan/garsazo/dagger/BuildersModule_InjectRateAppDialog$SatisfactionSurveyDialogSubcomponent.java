package com.lanvevan.garsazo.dagger;

import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.SatisfactionSurveyDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects SatisfactionSurveyDialog members; its Factory builds one injector per instance.
 */
@Subcomponent
public interface BuildersModule_InjectRateAppDialog$SatisfactionSurveyDialogSubcomponent extends AndroidInjector<SatisfactionSurveyDialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SatisfactionSurveyDialog> {}
}
