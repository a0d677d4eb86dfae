/*
 * Dagger factory for FirestoreTutorialGateway: create stores a FirebaseFirestore provider, get()
 * pulls from it, and newInstance does the actual construction.
 */
package com.garsazo.domain.gateway;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirestoreTutorialGateway_Factory implements Factory<FirestoreTutorialGateway> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public FirestoreTutorialGateway_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public FirestoreTutorialGateway get() {
    // The provider is read on each call and a new gateway is built, so no instance is cached here.
    return newInstance(firestoreProvider.get());
  }

  public static FirestoreTutorialGateway_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new FirestoreTutorialGateway_Factory(firestoreProvider);
  }

  public static FirestoreTutorialGateway newInstance(FirebaseFirestore firestore) {
    return new FirestoreTutorialGateway(firestore);
  }
}
