/*
 * Registers a Dagger subcomponent that injects SchematicEditorActivity. Its builder is added to
 * the activity-class-keyed injector factory map for Android injection to find. Unlike the other
 * activity subcomponents, this one installs an extra module.
 */
package com.lanvevan.garsazo.dagger;

import android.app.Activity;

import com.lanvevan.garsazo.dagger.modules.SchematicEditorModule;
import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_ContributeSchematicEditorActivityInjector.SchematicEditorActivitySubcomponent.class)
public abstract class BuildersModule_ContributeSchematicEditorActivityInjector {
  private BuildersModule_ContributeSchematicEditorActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(SchematicEditorActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
      SchematicEditorActivitySubcomponent.Builder builder);

  /**
   * Installing SchematicEditorModule here keeps its bindings inside this activity's subcomponent
   * instead of the singleton root component.
   */
  @Subcomponent(modules = SchematicEditorModule.class)
  public interface SchematicEditorActivitySubcomponent extends AndroidInjector<SchematicEditorActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SchematicEditorActivity> {}
  }
}
