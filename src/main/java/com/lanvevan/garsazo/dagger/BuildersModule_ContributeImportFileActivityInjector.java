/*
 * Registers a Dagger subcomponent for ImportFileActivity. Its builder is placed in the
 * activity-class-keyed injector factory map so Android injection can build a subcomponent and
 * inject that activity's members.
 */
package com.lanvevan.garsazo.dagger;

import android.app.Activity;

import com.lanvevan.garsazo.ImportFileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_ContributeImportFileActivityInjector.ImportFileActivitySubcomponent.class)
public abstract class BuildersModule_ContributeImportFileActivityInjector {
  private BuildersModule_ContributeImportFileActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(ImportFileActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
      ImportFileActivitySubcomponent.Builder builder);

  /**
   * This subcomponent lists no modules of its own, so it sees only the parent component's bindings
   * plus the seeded activity.
   */
  @Subcomponent
  public interface ImportFileActivitySubcomponent extends AndroidInjector<ImportFileActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ImportFileActivity> {}
  }
}
