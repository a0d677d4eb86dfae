package com.lanvevan.garsazo.mainMenu;

import com.lanvevan.garsazo.mainMenu.fragments.proFragment.ProFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects ProFragment members; its Factory builds one injector per instance.
 */
@Subcomponent
public interface MainMenuModule_ContributeUserProFragmentInjector$ProFragmentSubcomponent extends AndroidInjector<ProFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ProFragment> {}
}
