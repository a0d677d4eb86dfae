package com.lanvevan.garsazo;

import android.view.View;

import com.lanvevan.garsazo.ui.componentsList.entity.DependencyComponent;

/**
 * Chained setters for the dependency row model. Besides the click, a row has onSave.
 */
public interface DependencyComponentBindingModelBuilder {
  DependencyComponentBindingModelBuilder onClick(View.OnClickListener onClick);

  DependencyComponentBindingModelBuilder item(DependencyComponent item);

  DependencyComponentBindingModelBuilder id(CharSequence id);

  DependencyComponentBindingModelBuilder onSave(View.OnClickListener onSave);
}
