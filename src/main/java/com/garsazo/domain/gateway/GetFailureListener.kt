package com.garsazo.domain.gateway

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Reusable listener for async coroutine with Firestore document snapshots. Send into continuation failure when
 * task fails.
 */
class GetFailureListener<T> (private val continuation : CancellableContinuation<T>) : OnFailureListener {
    /**
     * Resuming an already cancelled continuation is ignored, so a failure arriving after
     * cancellation is dropped.
     */
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
