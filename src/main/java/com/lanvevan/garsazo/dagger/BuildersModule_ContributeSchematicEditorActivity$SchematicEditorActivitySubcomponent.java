package com.lanvevan.garsazo.dagger;

import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects SchematicEditorActivity members; its Factory builds one injector per instance.
 */
@Subcomponent
public interface BuildersModule_ContributeSchematicEditorActivity$SchematicEditorActivitySubcomponent extends AndroidInjector<SchematicEditorActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SchematicEditorActivity> {}
}
