/*
 * Registers a Dagger subcomponent for DependenciesListFragment. The subcomponent's builder is
 * added to the fragment-class-keyed injector factory map, and support-library injection uses that
 * entry to build a subcomponent and inject the fragment's members. Each injected fragment gets its
 * own subcomponent.
 */
package com.lanvevan.garsazo.dagger;

import androidx.fragment.app.Fragment;

import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.subFragments.DependenciesListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_ContributeDependenciesListFragmentInjector.DependenciesListFragmentSubcomponent.class)
public abstract class BuildersModule_ContributeDependenciesListFragmentInjector {
  private BuildersModule_ContributeDependenciesListFragmentInjector() {}

  @Binds
  @IntoMap
  @FragmentKey(DependenciesListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
      DependenciesListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DependenciesListFragmentSubcomponent extends AndroidInjector<DependenciesListFragment> {
    /**
     * The builder seeds the fragment being injected, so that fragment instance is itself a binding
     * inside this subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DependenciesListFragment> {}
  }
}
