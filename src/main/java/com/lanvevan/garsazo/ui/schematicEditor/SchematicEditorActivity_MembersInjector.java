/*
 * Dagger members injector that fills the injectable fields of a SchematicEditorActivity. It holds
 * four providers and resolves each one only when injectMembers runs. The values are written in a
 * fixed order. The Android injector and the view model factory go through the
 * DaggerAppCompatActivity and BaseActivity injectors. The activity's own SuperUser and
 * PreviewImageGenerator fields are then set through the static helpers below.
 */
package com.lanvevan.garsazo.ui.schematicEditor;

import com.lanvevan.garsazo.billing.SuperUser;
import com.lanvevan.garsazo.common.BaseActivity_MembersInjector;
import com.lanvevan.garsazo.dagger.viewModels.ViewModelFactory;
import com.lanvevan.garsazo.simulation.helpers.PreviewImageGenerator;
import com.lanvevan.garsazo.ui.schematicEditor.viewModel.SchematicEditorViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class SchematicEditorActivity_MembersInjector implements MembersInjector<SchematicEditorActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory<SchematicEditorViewModel>> viewModelFactoryProvider;

  private final Provider<SuperUser> superUserProvider;

  private final Provider<PreviewImageGenerator> previewImageGeneratorProvider;

  public SchematicEditorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<SchematicEditorViewModel>> viewModelFactoryProvider,
      Provider<SuperUser> superUserProvider,
      Provider<PreviewImageGenerator> previewImageGeneratorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.superUserProvider = superUserProvider;
    this.previewImageGeneratorProvider = previewImageGeneratorProvider;
  }

  /**
   * Only stores the providers. No dependency is resolved until injectMembers is called.
   */
  public static MembersInjector<SchematicEditorActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory<SchematicEditorViewModel>> viewModelFactoryProvider,
      Provider<SuperUser> superUserProvider,
      Provider<PreviewImageGenerator> previewImageGeneratorProvider) {
    return new SchematicEditorActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, superUserProvider, previewImageGeneratorProvider);
  }

  /**
   * Superclass members go first, as in the component's own inject methods.
   */
  @Override
  public void injectMembers(SchematicEditorActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // BaseActivity declares this field, and the value written is the factory for
    // SchematicEditorViewModel.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The activity's own fields come after the superclass fields. Each get() here may return a
    // fresh or a shared instance, depending on how that binding is scoped.
    injectSuperUser(instance, superUserProvider.get());
    injectPreviewImageGenerator(instance, previewImageGeneratorProvider.get());
  }

  /**
   * This helper is static, so other injectors can set this one field alone. The direct assignment
   * needs the field to be non-private and visible from this package.
   */
  @InjectedFieldSignature("com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity.superUser")
  public static void injectSuperUser(SchematicEditorActivity instance, SuperUser superUser) {
    instance.superUser = superUser;
  }

  /**
   * Follows the same pattern for the preview generator field, which is recorded by its fully
   * qualified name.
   */
  @InjectedFieldSignature("com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity.previewImageGenerator")
  public static void injectPreviewImageGenerator(SchematicEditorActivity instance,
      PreviewImageGenerator previewImageGenerator) {
    instance.previewImageGenerator = previewImageGenerator;
  }
}
