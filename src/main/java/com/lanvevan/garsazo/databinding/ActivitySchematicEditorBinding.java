/*
 * Binding type for the schematic editor layout. It exposes four views as final fields and holds
 * three layout variables: the activity, the view model and a ComponentOptionsManager. Each
 * variable has an abstract setter and a getter that returns the stored field.
 */
package com.lanvevan.garsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.garsazo.simulation.helpers.ComponentOptionsManager;
import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity;
import com.lanvevan.garsazo.ui.schematicEditor.customView.SchematicEditor;
import com.lanvevan.garsazo.ui.schematicEditor.viewModel.SchematicEditorViewModel;

public abstract class ActivitySchematicEditorBinding extends ViewDataBinding {
  public final LinearLayout fragmentComponentsList;

  public final SchematicEditor schematicEditor;

  public final Button selectModeButton;

  public final Toolbar toolbar;

  /**
   * Null until setActivity is called; the same holds for the two fields below and their setters.
   */
  protected SchematicEditorActivity mActivity;

  protected SchematicEditorViewModel mViewModel;

  protected ComponentOptionsManager mComponentOptionsManager;

  protected ActivitySchematicEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout fragmentComponentsList, SchematicEditor schematicEditor,
      Button selectModeButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentComponentsList = fragmentComponentsList;
    this.schematicEditor = schematicEditor;
    this.selectModeButton = selectModeButton;
    this.toolbar = toolbar;
  }

  /**
   * Each abstract setter fixes the type the layout's variable accepts; the subclass implements it.
   */
  public abstract void setActivity(SchematicEditorActivity activity);

  public SchematicEditorActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(SchematicEditorViewModel viewModel);

  public SchematicEditorViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setComponentOptionsManager(ComponentOptionsManager componentOptionsManager);

  public ComponentOptionsManager getComponentOptionsManager() {
    // Returns the stored value as is, which is null before setComponentOptionsManager is called.
    return mComponentOptionsManager;
  }
}
