/*
 * Turns .slj and .slij files, raw streams and content URIs into Circuit entities whose circuitData
 * is the parsed JSON object. The extension sets the IC flag, and the base file name is passed to
 * ExportIdGenerator for the external id. importFile and importUris both go through parseCircuit,
 * which keeps the name as given and dates the circuit from the file's last-modified time.
 * importFromStream instead stamps the current time, capitalizes the name and sets a preview image
 * path. importUris first resolves each URI's display name through the content resolver, then opens
 * its stream.
 */
package com.lanvevan.garsazo.ioManagers.externalIO

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.google.gson.JsonParser
import com.garsazo.domain.circuit.ExportIdGenerator
import com.garsazo.domain.circuitPreviewImage.PreviewImageIO
import com.garsazo.domain.entity.circuits.Circuit
import com.lanvevan.garsazo.R
import java.io.File
import java.io.InputStream
import java.util.Date

class CircuitFileImport(private val context: Context) {
    sealed class ImportResult {
        data class Success(val listOfCircuits: List<Circuit>) : ImportResult()
        data class Error(val error: String) : ImportResult()
    }

    /**
     * Name, IC flag and dates all come from the file, and the photo is left null. Malformed JSON
     * gives null, as a file that is not a circuit does.
     */
    private fun parseCircuit(file: File, inputStream: InputStream): Circuit? {
        val fileName = file.nameWithoutExtension
        val externalId = ExportIdGenerator.generateId(fileName)
        val isIC = file.extension == "slij"
        // A parse error, or a top-level value that is not an object, gives null here instead of
        // throwing.
        val json = try { JsonParser.parseReader(inputStream.reader()).asJsonObject } catch (e: Exception) { null } ?: return null
        val now = Date(file.lastModified())
        return Circuit(
            externalId = externalId,
            isIntegratedCircuit = isIC,
            name = file.nameWithoutExtension,
            photo = null,
            circuitData = json,
            createDate = now,
            updateDate = now
        )
    }

    /**
     * Reads DISPLAY_NAME from the first row; gives null when the provider returns no cursor or an
     * empty one, and use closes the cursor on both paths.
     */
    private fun queryDisplayName(uri: Uri): String? {
        context.contentResolver
            .query(uri, null, null, null, null, null)
            ?.use { cursor ->
                return if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                } else {
                    null
                }
            }
        return null
    }

    /**
     * Splits on hyphen, underscore and space and capitalizes each piece, so "half-adder_v2"
     * becomes "Half Adder V2".
     */
    private fun createCapitalizedCircuitName(name: String): String =
        name.split("-", "_", " ").joinToString(" ") { it.capitalize() }

    fun importFile(file: File): Circuit? {
        if (file.extension != "slij" && file.extension != "slj") return null
        return file.inputStream().use { parseCircuit(file, it) }
    }

    fun importFromStream(fileName: String, inputStream: InputStream): Circuit? {
        // The File only splits the name into base and extension; nothing is read from disk here.
        val file = File(fileName)
        val externalId = ExportIdGenerator.generateId(file.nameWithoutExtension)
        val isIC = file.extension == "slij"
        val json = JsonParser.parseReader(inputStream.reader()).asJsonObject ?: return null
        val now = Date()
        return Circuit(
            externalId = externalId,
            isIntegratedCircuit = isIC,
            createDate = now,
            updateDate = now,
            name = createCapitalizedCircuitName(file.nameWithoutExtension),
            circuitData = json,
            photo = PreviewImageIO.getPreviewImagePath(context.filesDir.path, file.nameWithoutExtension)
        )
    }

    fun importUris(vararg uris: Uri): ImportResult {
        val importedCircuits: List<Circuit> =
            uris.mapNotNull { uri ->
                val name = queryDisplayName(uri) ?: return@mapNotNull null
                // The File wraps only the display name, so it supplies the extension check and the
                // circuit name.
                val file = File(name)
                if (file.extension == "slij" || file.extension == "slj") {
                    context.contentResolver.openInputStream(uri)?.use { inputStream ->
                        parseCircuit(file, inputStream)
                    }
                } else {
                    null
                }
            }

        // Failing URIs are dropped silently; Error with the import_fail text is returned only when
        // none succeed, so a partial import still reports Success.
        return if (importedCircuits.isEmpty()) {
            ImportResult.Error(context.getString(R.string.import_fail))
        } else {
            ImportResult.Success(importedCircuits)
        }
    }
}
