/*
 * Dagger factory that assembles GetTutorialInfoWithContentUseCase from two Firestore-backed
 * gateways, one for tutorial info and one for tutorial content. create captures the two providers,
 * and get() resolves both and passes them to newInstance. newInstance accepts the gateway
 * interfaces, so the Firestore classes are handed over as TutorialsGateway and
 * TutorialContentGateway.
 */
package com.garsazo.domain.useCase.tutorials;

import com.garsazo.domain.gateway.FirestoreTutorialContentGateway;
import com.garsazo.domain.gateway.FirestoreTutorialGateway;
import com.garsazo.domain.gateway.TutorialContentGateway;
import com.garsazo.domain.gateway.TutorialsGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTutorialInfoWithContentUseCase_Factory implements Factory<GetTutorialInfoWithContentUseCase> {
  private final Provider<FirestoreTutorialGateway> tutorialsGatewayProvider;

  private final Provider<FirestoreTutorialContentGateway> tutorialContentGatewayProvider;

  public GetTutorialInfoWithContentUseCase_Factory(
      Provider<FirestoreTutorialGateway> tutorialsGatewayProvider,
      Provider<FirestoreTutorialContentGateway> tutorialContentGatewayProvider) {
    this.tutorialsGatewayProvider = tutorialsGatewayProvider;
    this.tutorialContentGatewayProvider = tutorialContentGatewayProvider;
  }

  @Override
  public GetTutorialInfoWithContentUseCase get() {
    // Resolves the info gateway before the content gateway; both are fetched on every call, so
    // each use case gets whatever instances the providers return at that moment.
    return newInstance(tutorialsGatewayProvider.get(), tutorialContentGatewayProvider.get());
  }

  public static GetTutorialInfoWithContentUseCase_Factory create(
      Provider<FirestoreTutorialGateway> tutorialsGatewayProvider,
      Provider<FirestoreTutorialContentGateway> tutorialContentGatewayProvider) {
    return new GetTutorialInfoWithContentUseCase_Factory(tutorialsGatewayProvider, tutorialContentGatewayProvider);
  }

  public static GetTutorialInfoWithContentUseCase newInstance(TutorialsGateway tutorialsGateway,
      TutorialContentGateway tutorialContentGateway) {
    return new GetTutorialInfoWithContentUseCase(tutorialsGateway, tutorialContentGateway);
  }
}
