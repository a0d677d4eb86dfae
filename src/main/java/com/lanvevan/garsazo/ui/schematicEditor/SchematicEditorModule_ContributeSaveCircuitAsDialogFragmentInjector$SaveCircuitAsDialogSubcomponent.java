/*
 * Dagger subcomponent for SaveCircuitAsDialog. Its Factory builds it from the dialog instance, and
 * inject then fills that dialog's fields.
 */
package com.lanvevan.garsazo.ui.schematicEditor;

import com.lanvevan.garsazo.dialogs.SaveCircuitAsDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SchematicEditorModule_ContributeSaveCircuitAsDialogFragmentInjector$SaveCircuitAsDialogSubcomponent extends AndroidInjector<SaveCircuitAsDialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SaveCircuitAsDialog> {}
}
