package com.lanvevan.garsazo.ui.componentsList;

import com.lanvevan.garsazo.dagger.viewModels.ViewModelFactory;
import com.lanvevan.garsazo.ui.schematicEditor.viewModel.SchematicEditorViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class ComponentsListFragment_MembersInjector implements MembersInjector<ComponentsListFragment> {
  /**
   * The annotation records the fully qualified field this method assigns.
   */
  @InjectedFieldSignature("com.lanvevan.garsazo.ui.componentsList.ComponentsListFragment.schematicEditorViewModelFactory")
  public static void injectSchematicEditorViewModelFactory(
      ComponentsListFragment instance,
      ViewModelFactory<SchematicEditorViewModel> schematicEditorViewModelFactory) {
    // Writes the field directly, so the field must be visible from this package.
    instance.schematicEditorViewModelFactory = schematicEditorViewModelFactory;
  }
}
