/*
 * Dagger factory for InMemorySelectedTutorialStorage that needs no dependencies, so one shared
 * factory instance is kept in a lazily loaded holder class.
 */
package com.garsazo.domain.useCase.tutorials;

import dagger.internal.Factory;

public final class InMemorySelectedTutorialStorage_Factory implements Factory<InMemorySelectedTutorialStorage> {
  @Override
  public InMemorySelectedTutorialStorage get() {
    // Builds a new storage on each call; only the factory itself is shared.
    return newInstance();
  }

  public static InMemorySelectedTutorialStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InMemorySelectedTutorialStorage newInstance() {
    return new InMemorySelectedTutorialStorage();
  }

  private static final class InstanceHolder {
    private static final InMemorySelectedTutorialStorage_Factory INSTANCE = new InMemorySelectedTutorialStorage_Factory();
  }
}
