/*
 * Registers a Dagger subcomponent that injects ComponentsListFragment. Its builder is bound into
 * the map of injector factories keyed by fragment class, so support-library injection can look up
 * the builder by the fragment's class and create a subcomponent for each fragment it injects.
 */
package com.lanvevan.garsazo.dagger;

import androidx.fragment.app.Fragment;

import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.ComponentsListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_ContributeComponentsListFragmentInjector.ComponentsListFragmentSubcomponent.class)
public abstract class BuildersModule_ContributeComponentsListFragmentInjector {
  private BuildersModule_ContributeComponentsListFragmentInjector() {}

  /**
   * The key must equal the fragment's runtime class, or injection finds no factory for that
   * fragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(ComponentsListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
      ComponentsListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ComponentsListFragmentSubcomponent extends AndroidInjector<ComponentsListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ComponentsListFragment> {}
  }
}
