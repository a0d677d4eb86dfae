package com.lanvevan.garsazo.mainMenu;

import com.lanvevan.garsazo.tutorials.tutorial.TutorialFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects TutorialFragment members; its Factory builds one injector per instance.
 */
@Subcomponent
public interface MainMenuModule_ContributeTutorialFragmentInjector$TutorialFragmentSubcomponent extends AndroidInjector<TutorialFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TutorialFragment> {}
}
