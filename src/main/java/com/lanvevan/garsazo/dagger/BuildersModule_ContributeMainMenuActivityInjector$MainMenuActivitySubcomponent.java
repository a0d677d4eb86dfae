package com.lanvevan.garsazo.dagger;

import com.lanvevan.garsazo.mainMenu.MainMenuActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects MainMenuActivity members; its Factory builds one injector per instance.
 */
@Subcomponent
public interface BuildersModule_ContributeMainMenuActivityInjector$MainMenuActivitySubcomponent extends AndroidInjector<MainMenuActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MainMenuActivity> {}
}
