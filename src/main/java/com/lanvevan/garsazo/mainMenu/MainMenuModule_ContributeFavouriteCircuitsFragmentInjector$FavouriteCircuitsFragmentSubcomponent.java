/*
 * Dagger subcomponent that gives FavouriteCircuitsFragment its own injector under the
 * dagger.android contract.
 */
package com.lanvevan.garsazo.mainMenu;

import com.lanvevan.garsazo.homePageFragments.favouriteCircuitsFragment.FavouriteCircuitsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects FavouriteCircuitsFragment members; its Factory builds one injector per instance.
 */
@Subcomponent
public interface MainMenuModule_ContributeFavouriteCircuitsFragmentInjector$FavouriteCircuitsFragmentSubcomponent extends AndroidInjector<FavouriteCircuitsFragment> {
  /**
   * AndroidInjector.Factory takes the fragment instance itself as the seed when dagger.android
   * creates this subcomponent.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FavouriteCircuitsFragment> {}
}
