/*
 * Declares the chained setters callers use to configure an integrated-circuit row model, each
 * returning the builder so calls can be chained.
 */
package com.lanvevan.garsazo;

import android.view.View;

import com.lanvevan.garsazo.ui.componentsList.entity.IntegratedCircuitComponent;

public interface IntegratedCircuitComponentBindingModelBuilder {
  IntegratedCircuitComponentBindingModelBuilder onClick(View.OnClickListener onClick);

  IntegratedCircuitComponentBindingModelBuilder item(IntegratedCircuitComponent item);

  IntegratedCircuitComponentBindingModelBuilder id(CharSequence id);
}
