package com.lanvevan.garsazo.mainMenu;

import com.lanvevan.garsazo.mainMenu.fragments.HomeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects HomeFragment members; its Factory builds one injector per instance.
 */
@Subcomponent
public interface MainMenuModule_ContributeHomeFragmentInjector$HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<HomeFragment> {}
}
