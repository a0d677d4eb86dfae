package com.lanvevan.garsazo.ioManagers.marshaller;

import dagger.internal.Factory;

/**
 * This factory holds no state, so one shared factory serves every caller.
 */
public final class ComponentMarshaller_Factory
    implements Factory<ComponentMarshaller> {
  public static ComponentMarshaller_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ComponentMarshaller newInstance() {
    return new ComponentMarshaller();
  }

  @Override
  public ComponentMarshaller get() {
    return newInstance();
  }

  /**
   * The singleton is built on the first create() call, and class initialization makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final ComponentMarshaller_Factory INSTANCE =
        new ComponentMarshaller_Factory();
  }
}
