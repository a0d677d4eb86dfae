package com.lanvevan.garsazo.dagger;

import com.lanvevan.garsazo.migration.MigrationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects MigrationActivity members; its Factory builds one injector per instance.
 */
@Subcomponent
public interface BuildersModule_ContributeMigrationActivityInjector$MigrationActivitySubcomponent extends AndroidInjector<MigrationActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MigrationActivity> {}
}
