/*
 * Dagger subcomponent for ComponentsListFragment. The Factory receives the fragment instance to
 * create it, and inject then sets that fragment's fields.
 */
package com.lanvevan.garsazo.ui.schematicEditor;

import com.lanvevan.garsazo.ui.componentsList.ComponentsListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SchematicEditorModule_ContributeComponentsListFragment$ComponentsListFragmentSubcomponent extends AndroidInjector<ComponentsListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ComponentsListFragment> {}
}
