package com.lanvevan.garsazo;

/**
 * A builder interface for creating {@link ComponentSectionHeaderBindingModel_}.
 */
public interface ComponentSectionHeaderBindingModelBuilder {
  ComponentSectionHeaderBindingModelBuilder setIdText(CharSequence id);

  /**
   * name may be null. Setters return the builder so that calls can be chained.
   */
  ComponentSectionHeaderBindingModelBuilder setName(Integer name);
}
