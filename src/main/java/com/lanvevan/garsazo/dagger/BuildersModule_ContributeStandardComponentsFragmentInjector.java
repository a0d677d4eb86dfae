/*
 * Registers a Dagger subcomponent that injects StandardComponentsListFragment. The subcomponent's
 * builder is added to the map of fragment injector factories under the fragment's class, so
 * support-library injection can find it and create a subcomponent for each fragment it injects.
 */
package com.lanvevan.garsazo.dagger;

import androidx.fragment.app.Fragment;

import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.subFragments.StandardComponentsListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_ContributeStandardComponentsFragmentInjector.StandardComponentsListFragmentSubcomponent.class)
public abstract class BuildersModule_ContributeStandardComponentsFragmentInjector {
  private BuildersModule_ContributeStandardComponentsFragmentInjector() {}

  /**
   * The key is the androidx fragment class, which matches the support-library Fragment type used
   * for the map's values.
   */
  @Binds
  @IntoMap
  @FragmentKey(StandardComponentsListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
      StandardComponentsListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface StandardComponentsListFragmentSubcomponent extends AndroidInjector<StandardComponentsListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StandardComponentsListFragment> {}
  }
}
