/*
 * Registers a Dagger subcomponent that injects IntegratedCircuitsListFragment. The subcomponent's
 * builder is added to the map of fragment injector factories under the fragment's class, and
 * support-library injection looks it up there to create a subcomponent per injected fragment.
 */
package com.lanvevan.garsazo.dagger;

import androidx.fragment.app.Fragment;

import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.subFragments.IntegratedCircuitsListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuildersModule_ContributeIntegratedCircuitsListFragmentInjector.IntegratedCircuitsListFragmentSubcomponent.class)
public abstract class BuildersModule_ContributeIntegratedCircuitsListFragmentInjector {
  private BuildersModule_ContributeIntegratedCircuitsListFragmentInjector() {}

  @Binds
  @IntoMap
  @FragmentKey(IntegratedCircuitsListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
      IntegratedCircuitsListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface IntegratedCircuitsListFragmentSubcomponent extends AndroidInjector<IntegratedCircuitsListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IntegratedCircuitsListFragment> {}
  }
}
