/*
 * Supplies the FirebaseFirestore instance to the dependency graph by calling
 * FirebaseModule.provideFirebaseFirestore and rejecting a null result with a NullPointerException.
 * get() and the static provider share that path, while create() always returns the single factory
 * object held in the nested class.
 */
package com.garsazo.firebase.dagger;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseFirestore$firebase_releaseFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return provideFirebaseFirestore();
  }

  public static FirebaseModule_ProvideFirebaseFirestore$firebase_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore provideFirebaseFirestore() {
    return Preconditions.checkNotNull(
        FirebaseModule.provideFirebaseFirestore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder class on the first create() call, so the one factory
     * instance is built only when it is first needed.
     */
    private static final FirebaseModule_ProvideFirebaseFirestore$firebase_releaseFactory INSTANCE = new FirebaseModule_ProvideFirebaseFirestore$firebase_releaseFactory();
  }
}
