/*
 * Dagger factory that builds FirestoreTutorialContentGateway objects around a FirebaseFirestore
 * taken from a provider; create wraps the provider, and newInstance skips it when the caller
 * already holds the instance.
 */
package com.garsazo.domain.gateway;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirestoreTutorialContentGateway_Factory implements Factory<FirestoreTutorialContentGateway> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public FirestoreTutorialContentGateway_Factory(
      Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public FirestoreTutorialContentGateway get() {
    // Queries the provider on every call, so each get() returns a new gateway.
    return newInstance(firestoreProvider.get());
  }

  public static FirestoreTutorialContentGateway_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new FirestoreTutorialContentGateway_Factory(firestoreProvider);
  }

  public static FirestoreTutorialContentGateway newInstance(FirebaseFirestore firestore) {
    return new FirestoreTutorialContentGateway(firestore);
  }
}
