/*
 * Fetches one tutorial's paragraphs from the Firestore document named by its id. It turns the
 * callback-based get task into a suspend call, which the success listener resumes with the parsed
 * paragraphs and the failure listener resumes with the error.
 */
package com.garsazo.domain.gateway

import com.google.firebase.firestore.FirebaseFirestore
import com.garsazo.domain.entity.tutorials.Paragraph
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * [TutorialContentGateway] implementation with all content in cloud.
 */
class FirestoreTutorialContentGateway @Inject constructor (private val firebaseFirestore: FirebaseFirestore) : TutorialContentGateway {
    // All information in collection tutorialContent
    private val collectionName = "tutorialContent"

    override suspend fun loadParagraphs(tutorialId: String): List<Paragraph> {
        val document = firebaseFirestore.collection(collectionName).document(tutorialId)
        // No cancellation handler is set, so cancelling the caller leaves the Firestore request
        // running.
        return suspendCancellableCoroutine { continuation ->
            document.get().run {
                addOnSuccessListener(GetDataSuccessListener(continuation))
                addOnFailureListener(GetDataFailureListener(continuation))
            }
        }
    }
}
