package com.lanvevan.garsazo;

/**
 * A builder interface for creating {@link ComponentSectionHeaderBindingModel_}.
 */
public interface ComponentSectionHeaderBindingModelBuilder {
  ComponentSectionHeaderBindingModelBuilder id(CharSequence id);

  /**
   * name may be null. Setters return the builder so that calls can be chained.
   */
  ComponentSectionHeaderBindingModelBuilder name(Integer name);
}
