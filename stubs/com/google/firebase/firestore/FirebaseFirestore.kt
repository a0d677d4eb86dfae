// Stand-in for Firebase Cloud Firestore (com.google.firebase.firestore), which the registry does not
// serve: the members the app calls, over a local JSON file instead of the cloud. The system property
// "garsazo.firestore.file" names the file, shaped {"collection": {"documentId": {fields}}}. With no
// file set, every collection is empty. Whole JSON numbers read as Long, others as Double, as in
// Firestore. Results arrive on the main thread, as Firestore delivers them.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.File

class FirebaseFirestore private constructor() {
    fun collection(collectionPath: String) = CollectionReference(collectionPath)

    companion object {
        const val FILE_PROPERTY = "garsazo.firestore.file"

        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

class CollectionReference internal constructor(private val path: String) {
    fun document(documentPath: String) = DocumentReference(path, documentPath)

    /**
     * Delivers the collection once (a local file does not change while it is listened to), or the
     * error that reading the file gave.
     */
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val handler = Handler(Looper.getMainLooper())
        val event = Runnable {
            readCollection(path).fold(
                { documents -> listener.onEvent(QuerySnapshot(documents.map { (id, data) -> DocumentSnapshot(id, data) }), null) },
                { error -> listener.onEvent(null, FirebaseFirestoreException(error)) }
            )
        }
        handler.post(event)
        return ListenerRegistration { handler.removeCallbacks(event) }
    }
}

class DocumentReference internal constructor(private val collectionPath: String, private val id: String) {
    /**
     * An absent document is a snapshot that does not exist, not a failure.
     */
    fun get(): Task<DocumentSnapshot> = readCollection(collectionPath).fold(
        { documents -> Tasks.forResult(DocumentSnapshot(id, documents[id])) },
        { error -> Tasks.forException(FirebaseFirestoreException(error)) }
    )
}

class DocumentSnapshot internal constructor(private val id: String, private val data: Map<String, Any?>?) {
    fun exists() = data != null

    fun get(field: String): Any? = data?.get(field)

    /**
     * Fills [valueType] field by field from the document (fields it lacks keep their defaults).
     */
    fun <T> toObject(valueType: Class<T>): T? = data?.let { Gson().run { fromJson(toJsonTree(it), valueType) } }
}

class QuerySnapshot internal constructor(private val documents: List<DocumentSnapshot>) {
    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { it.toObject(clazz)!! }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException internal constructor(cause: Throwable) : Exception(cause.message, cause)

/**
 * The documents of [collectionPath] ordered by id, as Firestore orders a collection.
 */
private fun readCollection(collectionPath: String): Result<Map<String, Map<String, Any?>>> = runCatching {
    val file = System.getProperty(FirebaseFirestore.FILE_PROPERTY) ?: return@runCatching emptyMap()
    val root = File(file).reader().use { JsonParser.parseReader(it) }.asJsonObject
    val collection = root.getAsJsonObject(collectionPath) ?: return@runCatching emptyMap()
    collection.entrySet().associate { (id, document) ->
        @Suppress("UNCHECKED_CAST")
        id to (toValue(document) as Map<String, Any?>)
    }.toSortedMap()
}

private fun toValue(json: JsonElement): Any? = when {
    json.isJsonNull -> null
    json.isJsonObject -> json.asJsonObject.entrySet().associate { (key, value) -> key to toValue(value) }
    json.isJsonArray -> json.asJsonArray.map { toValue(it) }
    json.asJsonPrimitive.isNumber -> json.asString.let { it.toLongOrNull() ?: it.toDouble() }
    json.asJsonPrimitive.isBoolean -> json.asBoolean
    else -> json.asString
}
