/*
 * Dagger members injector that fills the injectable fields of an existing ComponentsListFragment.
 * It keeps three providers: the Android injector, the fragment's own view model factory, and the
 * factory for SchematicEditorViewModel. injectMembers resolves each provider at call time. It
 * writes the values through static helpers and reuses the DaggerFragment and BaseFragment
 * injectors for the fields those superclasses declare.
 */
package com.lanvevan.garsazo.ui.componentsList;

import com.lanvevan.garsazo.common.BaseFragment_MembersInjector;
import com.lanvevan.garsazo.dagger.viewModels.ViewModelFactory;
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.viewModel.ComponentsListFragmentViewModel;
import com.lanvevan.garsazo.ui.schematicEditor.viewModel.SchematicEditorViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class ComponentsListFragment_MembersInjector implements MembersInjector<ComponentsListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory<ComponentsListFragmentViewModel>> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<SchematicEditorViewModel>> schematicEditorViewModelFactoryProvider;

  public ComponentsListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<ComponentsListFragmentViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<SchematicEditorViewModel>> schematicEditorViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schematicEditorViewModelFactoryProvider = schematicEditorViewModelFactoryProvider;
  }

  /**
   * Only stores the providers. No dependency is resolved until injectMembers is called.
   */
  public static MembersInjector<ComponentsListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<ComponentsListFragmentViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<SchematicEditorViewModel>> schematicEditorViewModelFactoryProvider) {
    return new ComponentsListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, schematicEditorViewModelFactoryProvider);
  }

  /**
   * Superclass members go first, as in the component's own inject methods.
   */
  @Override
  public void injectMembers(ComponentsListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // BaseFragment declares the viewModelFactory field, so its injector writes it. This provider
    // supplies the ComponentsListFragmentViewModel factory for that field.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The last step sets the fragment's own field, which holds the factory for
    // SchematicEditorViewModel.
    injectSchematicEditorViewModelFactory(instance, schematicEditorViewModelFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the injected field. The direct assignment
   * below requires that field to be visible from this package, so it cannot be private.
   */
  @InjectedFieldSignature("com.lanvevan.garsazo.ui.componentsList.ComponentsListFragment.schematicEditorViewModelFactory")
  public static void injectSchematicEditorViewModelFactory(
      ComponentsListFragment instance,
      ViewModelFactory<SchematicEditorViewModel> schematicEditorViewModelFactory) {
    instance.schematicEditorViewModelFactory = schematicEditorViewModelFactory;
  }
}
