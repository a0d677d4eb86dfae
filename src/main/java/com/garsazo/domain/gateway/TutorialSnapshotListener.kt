package com.garsazo.domain.gateway

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.garsazo.firebase.models.TutorialModel
import kotlinx.coroutines.channels.ProducerScope

/**
 * Get notifications from Firebase and deliver them into channel if query snapshot is not null. Closes the channel
 * with the exception if one has occurred.
 * @param channel destination channel for parsed data.
 */
class TutorialSnapshotListener(private val channel: ProducerScope<List<TutorialModel>>) : EventListener<QuerySnapshot> {
    /**
     * Provides parsed cloud data in the [channel] field if the snapshot is not null. Send exception if [exception]
     * field is not null.
     * @param snapshot cloud query result.
     * @param exception if error has been occurred.
     */
    override fun onEvent(snapshot: QuerySnapshot?, exception: FirebaseFirestoreException?) {
        // A failed conversion closes the channel, so the collecting flow ends with that exception.
        if (snapshot != null) {
            try {
                val models = snapshot.toObjects(TutorialModel::class.java)
                // trySend does not suspend, because this callback is not a coroutine; it fails
                // when the value is not accepted.
                channel.trySend(models)
            } catch (ex: Exception) {
                channel.close(ex)
            }
        }
        // A listener error also ends the collecting flow with that exception.
        if (exception != null) {
            channel.close(exception)
        }
    }
}
