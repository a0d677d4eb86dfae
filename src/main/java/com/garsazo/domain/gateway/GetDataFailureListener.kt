package com.garsazo.domain.gateway

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Listener for events when downloading the Firestore document has failed.
 * Send to coroutine continuation the exception that interrupts loading.
 */
class GetDataFailureListener<T> (private val continuation : CancellableContinuation<T>) : OnFailureListener {
    /**
     * Resuming an already cancelled continuation is ignored, so a failure arriving after
     * cancellation is dropped.
     */
    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }
}
