/*
 * Declares an abstract Dagger module that contributes no bindings of its own.
 */
package com.lanvevan.garsazo.ui.schematicEditor;

import dagger.Module;

@Module
public abstract class SchematicEditorModule {


}
