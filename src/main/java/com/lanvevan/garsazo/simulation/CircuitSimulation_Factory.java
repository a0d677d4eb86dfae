/*
 * Supplies CircuitSimulation objects to Dagger from two providers, an Android Context and a
 * HardwareApisManager. create only stores the providers, get resolves both and calls the
 * constructor, and newInstance does the same from objects that are already resolved.
 */
package com.lanvevan.garsazo.simulation;

import android.content.Context;

import com.lanvevan.garsazo.apiManager.HardwareApisManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircuitSimulation_Factory
    implements Factory<CircuitSimulation> {
  private final Provider<Context> contextProvider;

  private final Provider<HardwareApisManager> hardwareProvider;

  public CircuitSimulation_Factory(
      Provider<Context> contextProvider, Provider<HardwareApisManager> hardwareProvider) {
    this.contextProvider = contextProvider;
    this.hardwareProvider = hardwareProvider;
  }

  public static CircuitSimulation newInstance(
      Context context, HardwareApisManager hardwareApisManager) {
    return new CircuitSimulation(context, hardwareApisManager);
  }

  public static CircuitSimulation_Factory create(
      Provider<Context> contextProvider, Provider<HardwareApisManager> hardwareProvider) {
    return new CircuitSimulation_Factory(contextProvider, hardwareProvider);
  }

  @Override
  public CircuitSimulation get() {
    // The context is requested before the hardware manager, and each call yields a separate
    // CircuitSimulation.
    return newInstance(contextProvider.get(), hardwareProvider.get());
  }
}
