package com.garsazo.domain.gateway

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.garsazo.domain.exceptions.NoSuchDocumentException
import com.garsazo.domain.exceptions.ParsingDocumentException
import com.garsazo.firebase.models.TutorialModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Listener for background Firestore task. Parses Firestore document format into the [TutorialModel] object and
 * resume [continuation] when success.
 * @throws NoSuchDocumentException when queried document does not exist.
 * @throws ParsingDocumentException when the document could not be converted into a [TutorialModel].
 * @throws Exception when something went wrong during parsing.
 */
class TutorialInfoSuccessListener(private val continuation : CancellableContinuation<TutorialModel>) : OnSuccessListener<DocumentSnapshot> {
    override fun onSuccess(snapshot: DocumentSnapshot?) {
        if (snapshot != null && snapshot.exists()) {
            // Mapping errors from toObject go to the continuation instead of escaping the
            // listener.
            try {
                val info = snapshot.toObject(TutorialModel::class.java)
                // A null result is reported as ParsingDocumentException, kept apart from a missing
                // document.
                if (info != null) {
                    continuation.resume(info)
                } else {
                    continuation.resumeWithException(ParsingDocumentException())
                }
            } catch (ex: Exception) {
                continuation.resumeWithException(ex)
            }
        } else {
            // Both a null snapshot and a missing document end here.
            continuation.resumeWithException(NoSuchDocumentException())
        }
    }
}
