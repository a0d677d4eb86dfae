/*
 * Subcomponent that dagger.android uses to inject UserCircuitsFragment.
 */
package com.lanvevan.garsazo.mainMenu;

import com.lanvevan.garsazo.mainMenu.fragments.userCircuitsFragment.UserCircuitsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects UserCircuitsFragment members; its Factory builds one injector per instance.
 */
@Subcomponent
public interface MainMenuModule_ContributeUserCircuitsFragmentInjector$UserCircuitsFragmentSubcomponent extends AndroidInjector<UserCircuitsFragment> {
  /**
   * Creating it needs the UserCircuitsFragment instance, which AndroidInjector.Factory passes to
   * create.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<UserCircuitsFragment> {}
}
