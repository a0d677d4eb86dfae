/*
 * Registers a Dagger subcomponent for MainMenuOldActivity. Its builder is placed in the
 * activity-class-keyed injector factory map, where Android injection finds it, builds a
 * subcomponent and injects the activity's members.
 */
package com.lanvevan.garsazo.dagger;

import android.app.Activity;

import com.lanvevan.garsazo.MainMenuOldActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_ContributeMainMenuOldActivityInjector.MainMenuOldActivitySubcomponent.class)
public abstract class BuildersModule_ContributeMainMenuOldActivityInjector {
  private BuildersModule_ContributeMainMenuOldActivityInjector() {}

  /**
   * The entry is keyed by the android.app.Activity class, so lookup depends on the activity's
   * exact runtime class.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainMenuOldActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
      MainMenuOldActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MainMenuOldActivitySubcomponent extends AndroidInjector<MainMenuOldActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainMenuOldActivity> {}
  }
}
