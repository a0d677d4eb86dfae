package com.lanvevan.garsazo.mainMenu;

import com.lanvevan.garsazo.tutorials.list.TutorialsListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects TutorialsListFragment members; its Factory builds one injector per instance.
 */
@Subcomponent
public interface MainMenuModule_ContributeTutorialsFragmentInjector$TutorialsListFragmentSubcomponent extends AndroidInjector<TutorialsListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TutorialsListFragment> {}
}
