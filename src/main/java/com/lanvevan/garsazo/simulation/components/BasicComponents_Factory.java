/*
 * Supplies BasicComponents objects to Dagger with no inputs.
 */
package com.lanvevan.garsazo.simulation.components;

import dagger.internal.Factory;

public final class BasicComponents_Factory implements Factory<BasicComponents> {
  public static BasicComponents_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BasicComponents newInstance() {
    return new BasicComponents();
  }

  @Override
  public BasicComponents get() {
    return newInstance();
  }

  /**
   * The first create call loads this holder, which builds the shared factory lazily under JVM
   * class-initialization locking; get still makes a new BasicComponents on each call.
   */
  private static final class InstanceHolder {
    private static final BasicComponents_Factory INSTANCE = new BasicComponents_Factory();
  }
}
