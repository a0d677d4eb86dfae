/*
 * Registers a Dagger subcomponent for SaveCircuitActivity. Its builder enters the
 * activity-class-keyed injector factory map, where Android injection looks it up to create a
 * subcomponent and inject that activity's members.
 */
package com.lanvevan.garsazo.dagger;

import android.app.Activity;

import com.lanvevan.garsazo.SaveCircuitActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_ContributeSaveCircuitActivityInjector.SaveCircuitActivitySubcomponent.class)
public abstract class BuildersModule_ContributeSaveCircuitActivityInjector {
  private BuildersModule_ContributeSaveCircuitActivityInjector() {}

  /**
   * The map value is typed as an injector factory for any Activity, so the builder is bound under
   * that wider type.
   */
  @Binds
  @IntoMap
  @ActivityKey(SaveCircuitActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
      SaveCircuitActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SaveCircuitActivitySubcomponent extends AndroidInjector<SaveCircuitActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SaveCircuitActivity> {}
  }
}
