/*
 * Dagger subcomponent that injects a ChangeComponentLabelDialog. Its Factory creates the
 * subcomponent from the dialog instance, and inject then fills that dialog's fields.
 */
package com.lanvevan.garsazo.ui.schematicEditor;

import com.lanvevan.garsazo.dialogs.ChangeComponentLabelDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SchematicEditorModule_ContributeChangeComponentLabelDialogFragmentInjector$ChangeComponentLabelDialogSubcomponent extends AndroidInjector<ChangeComponentLabelDialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangeComponentLabelDialog> {}
}
