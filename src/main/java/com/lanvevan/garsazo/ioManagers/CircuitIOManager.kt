/*
 * Loads a circuit from a file path into an existing Circuit instance, working on the IO
 * dispatcher. The whole file is read as text and passed, together with the target circuit and a
 * PublishSubject, to CircuitUnmarshaller. The subject's observer only logs what it receives. A
 * null circuit, a missing file or a failed read ends the call quietly, and unmarshalling
 * exceptions are logged rather than rethrown.
 */
package com.lanvevan.garsazo.ioManagers

import android.content.Context
import com.lanvevan.garsazo.newEngine.Circuit
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

class CircuitIOManager(val context: Context) {

    private fun findExistingFile(path: String): File? =
        File(path).takeIf { it.exists() }

    /**
     * Any exception while opening or reading gives null, so the caller treats an unreadable file
     * the same as a missing one.
     */
    private fun readFileText(file: File): String? = try {
        BufferedReader(FileReader(file)).use { reader -> reader.readText() }
    } catch (exception: Exception) {
        null
    }

    suspend fun loadCircuit(path: String, circuit: Circuit?) {
        if (circuit == null) return

        withContext(Dispatchers.IO) {

            // A PublishSubject delivers only the items emitted after subscription, so the logging
            // observer must be attached before the unmarshaller gets the subject.
            val subject = PublishSubject.create<String>()

            subject.subscribe(object : Observer<String> {
                override fun onComplete() {
                    Timber.d("COMPLETED")
                }

                override fun onSubscribe(d: Disposable) {
                    Timber.d("SUBSCRIBEc")

                }

                override fun onNext(s: String) {
                    Timber.d("NEXT $s")
                }

                override fun onError(e: Throwable) {
                    Timber.d("ERROR")
                }
            })

            val file = findExistingFile(path)
            // A missing or unreadable file leaves the block without touching the circuit and
            // without logging anything.
            val text = file?.let { readFileText(it) } ?: return@withContext

            try {
                val unmarshaller = CircuitUnmarshaller(context)
                unmarshaller.unmarshallCircuit(
                    text,
                    circuit,
                    subject
                )
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }
    }
}
