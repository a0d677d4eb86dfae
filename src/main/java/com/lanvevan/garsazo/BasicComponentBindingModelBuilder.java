/*
 * Fluent builder contract for the basic component list model; each setter returns the builder, so
 * calls chain, for example id, then item, then onClick.
 */
package com.lanvevan.garsazo;

import android.view.View;

import com.lanvevan.garsazo.ui.componentsList.entity.BasicComponent;

/**
 * A builder interface for creating {@link BasicComponentBindingModel_}.
 */
public interface BasicComponentBindingModelBuilder {
  BasicComponentBindingModelBuilder id(CharSequence id);

  BasicComponentBindingModelBuilder onClick(View.OnClickListener onClick);

  BasicComponentBindingModelBuilder item(BasicComponent item);
}
