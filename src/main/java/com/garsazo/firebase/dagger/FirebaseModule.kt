/*
 * Dagger module that gives FirebaseFirestore's default instance to the dependency graph.
 */
package com.garsazo.firebase.dagger

import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides

@Module
object FirebaseModule {

    @Provides
    @JvmStatic
    fun provideFirebaseFirestore(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
