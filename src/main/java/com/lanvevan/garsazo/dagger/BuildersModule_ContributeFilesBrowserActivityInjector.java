/*
 * Registers a Dagger subcomponent that injects FilesBrowserActivity. Its builder enters the map of
 * activity injector factories under the activity's class, where Android injection finds it and
 * builds a subcomponent for each activity it injects.
 */
package com.lanvevan.garsazo.dagger;

import android.app.Activity;

import com.lanvevan.garsazo.files_browser_activity.FilesBrowserActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_ContributeFilesBrowserActivityInjector.FilesBrowserActivitySubcomponent.class)
public abstract class BuildersModule_ContributeFilesBrowserActivityInjector {
  /**
   * The private constructor blocks instantiation; Dagger reads only the module's abstract binding
   * declarations.
   */
  private BuildersModule_ContributeFilesBrowserActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(FilesBrowserActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
      FilesBrowserActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface FilesBrowserActivitySubcomponent extends AndroidInjector<FilesBrowserActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FilesBrowserActivity> {}
  }
}
