package com.lanvevan.garsazo.mainMenu;

import com.lanvevan.garsazo.dialogs.CircuitContextMenuDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects CircuitContextMenuDialog members; its Factory builds one injector per instance.
 */
@Subcomponent
public interface MainMenuModule_ContributeCircuitContextMenuDialogInjector$CircuitContextMenuDialogSubcomponent extends AndroidInjector<CircuitContextMenuDialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CircuitContextMenuDialog> {}
}
