/*
 * Dagger factory for ObserveTutorialsUseCase: each get builds a new use case around the gateway
 * its provider returns at that call, and the factory keeps no gateway between calls.
 */
package com.garsazo.domain.useCase.tutorials;

import com.garsazo.domain.gateway.FirestoreTutorialGateway;
import com.garsazo.domain.gateway.TutorialsGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveTutorialsUseCase_Factory implements Factory<ObserveTutorialsUseCase> {
  private final Provider<FirestoreTutorialGateway> tutorialsGatewayProvider;

  public ObserveTutorialsUseCase_Factory(
      Provider<FirestoreTutorialGateway> tutorialsGatewayProvider) {
    this.tutorialsGatewayProvider = tutorialsGatewayProvider;
  }

  @Override
  public ObserveTutorialsUseCase get() {
    // The provider yields a FirestoreTutorialGateway, which newInstance takes as the use case's
    // TutorialsGateway.
    return newInstance(tutorialsGatewayProvider.get());
  }

  public static ObserveTutorialsUseCase_Factory create(
      Provider<FirestoreTutorialGateway> tutorialsGatewayProvider) {
    return new ObserveTutorialsUseCase_Factory(tutorialsGatewayProvider);
  }

  public static ObserveTutorialsUseCase newInstance(TutorialsGateway tutorialsGateway) {
    return new ObserveTutorialsUseCase(tutorialsGateway);
  }
}
