package com.lanvevan.garsazo.dagger;

import com.lanvevan.garsazo.splashScreen.SplashActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects SplashActivity members; its Factory builds one injector per instance.
 */
@Subcomponent
public interface BuildersModule_ContributeUserSplashActivityInjector$SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SplashActivity> {}
}
