/*
 * Subcomponent through which dagger.android injects RecentCircuitsFragment's members.
 */
package com.lanvevan.garsazo.mainMenu;

import com.lanvevan.garsazo.homePageFragments.recentCircuitsFragment.RecentCircuitsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects RecentCircuitsFragment members; its Factory builds one injector per instance.
 */
@Subcomponent
public interface MainMenuModule_ContributeRecentCircuitsFragmentInjector$RecentCircuitsFragmentSubcomponent extends AndroidInjector<RecentCircuitsFragment> {
  /**
   * The factory's create method receives the fragment being injected and returns this subcomponent
   * as its injector.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RecentCircuitsFragment> {}
}
