package com.lanvevan.garsazo.ui.schematicEditor;

import com.lanvevan.garsazo.billing.SuperUser;
import com.lanvevan.garsazo.simulation.helpers.PreviewImageGenerator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class SchematicEditorActivity_MembersInjector implements MembersInjector<SchematicEditorActivity> {
  @InjectedFieldSignature("com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity.superUser")
  public static void injectSuperUser(SchematicEditorActivity instance, SuperUser superUser) {
    // Direct field write, so the field must be visible from this package.
    instance.superUser = superUser;
  }

  /**
   * Independent of injectSuperUser; the two fields can be filled in either order.
   */
  @InjectedFieldSignature("com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity.previewImageGenerator")
  public static void injectPreviewImageGenerator(SchematicEditorActivity instance,
      PreviewImageGenerator previewImageGenerator) {
    instance.previewImageGenerator = previewImageGenerator;
  }
}
