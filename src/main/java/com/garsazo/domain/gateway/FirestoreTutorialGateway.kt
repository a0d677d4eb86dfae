/*
 * Reads tutorial metadata from Firestore, either once for a single id or as a live stream of the
 * whole collection. The one-shot path suspends on a document get task, which
 * TutorialInfoSuccessListener or GetFailureListener resumes. The stream wraps a snapshot listener
 * in a callbackFlow. Both paths convert TutorialModel into TutorialInfo before returning.
 */
package com.garsazo.domain.gateway

import com.google.firebase.firestore.FirebaseFirestore
import com.garsazo.domain.entity.tutorials.TutorialInfo
import com.garsazo.firebase.models.TutorialModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Gateway for downloading data from the Firebase Cloud Firestore collection "tutorials".
 */
class FirestoreTutorialGateway @Inject constructor (private val firebaseFirestore : FirebaseFirestore) : TutorialsGateway {
    // Collection with tutorials information
    private val collectionName = "tutorials"

    override suspend fun loadTutorialInfo(tutorialId: String): TutorialInfo {
        val document = firebaseFirestore.collection(collectionName).document(tutorialId)

        // Load tutorial info from the document
        val result = suspendCancellableCoroutine<TutorialModel> { continuation ->
            document.get().run {
                addOnSuccessListener(TutorialInfoSuccessListener(continuation))
                addOnFailureListener(GetFailureListener(continuation))
            }
        }
        return result.toTutorialInfo()
    }

    override fun observeTutorials(): Flow<List<TutorialInfo>> {
        val collection = firebaseFirestore.collection(collectionName)

        // The listener stays registered while the flow is collected. It is removed once collection
        // stops or the listener closes the channel with an error.
        val flow = callbackFlow<List<TutorialModel>> {
            // Register listener.
            val registration = collection.addSnapshotListener(TutorialSnapshotListener(this))

            // Unregister listener when the channel is closed.
            awaitClose { registration.remove() }
        }

        // flowOn moves the listener registration and this mapping onto the IO dispatcher, while
        // the collector still receives the lists in its own context.
        return flow.map { models -> models.map { it.toTutorialInfo() } }
            .flowOn(Dispatchers.IO)
    }
}
