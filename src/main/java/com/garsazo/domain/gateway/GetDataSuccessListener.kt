package com.garsazo.domain.gateway

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.garsazo.domain.entity.tutorials.Caption
import com.garsazo.domain.entity.tutorials.Paragraph
import com.garsazo.domain.exceptions.NoSuchDocumentException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Listener for events when Firestore document was downloaded.
 * Column "paragraphs" must be an array of maps. Behaviour depends on type of paragraph:
 * * 0 -> header
 * * 1 -> text
 * * 2 -> table
 * * 3 -> image
 *
 * Paragraphs of any other type are skipped.
 * @throws [NoSuchDocumentException] when document does not exists.
 */
class GetDataSuccessListener(private val continuation : CancellableContinuation<List<Paragraph>>)
    : OnSuccessListener<DocumentSnapshot> {

    /**
     * Try to parse paragraphs and add them into continuation.
     */
    override fun onSuccess(snapshot: DocumentSnapshot?) {
        if (snapshot != null && snapshot.exists()) {
            val paragraphs = ArrayList<Paragraph>()
            try {
                // The cast is unchecked; element types are only checked when each map and value is
                // read below. A failed cast or lookup ends the load with that error.
                val rawParagraphs = snapshot.get("paragraphs") as List<Map<String, Any?>>
                // getValue throws when a key is absent, so every paragraph needs a "type" entry;
                // unknown types are skipped.
                rawParagraphs.forEach { json ->
                    when (json.getValue("type") as Long?) {
                        TYPE_HEADER -> paragraphs.add(Paragraph.Header(json.getValue("content") as String))
                        TYPE_TEXT -> paragraphs.add(Paragraph.Text(json.getValue("content") as String))
                        TYPE_TABLE -> paragraphs.add(Paragraph.Table(json.getValue("content") as String))
                        TYPE_IMAGE -> {
                            val url = json.getValue("url") as String
                            // A null caption becomes Caption.None, but the "caption" key itself must
                            // still be present.
                            val caption = (json.getValue("caption") as String?)?.let { Caption.Text(it) }
                                ?: Caption.None
                            paragraphs.add(Paragraph.Image(url, caption))
                        }
                    }
                }
            } catch (e: Exception) {
                continuation.resumeWithException(e)
                return
            }
            continuation.resume(paragraphs)
        } else {
            // A null snapshot and a missing document are both reported as NoSuchDocumentException.
            continuation.resumeWithException(NoSuchDocumentException())
        }
    }

    /**
     * Firestore returns whole numbers as Long, so the codes are Long to match in the when.
     */
    private companion object {
        const val TYPE_HEADER = 0L
        const val TYPE_TEXT = 1L
        const val TYPE_TABLE = 2L
        const val TYPE_IMAGE = 3L
    }
}
