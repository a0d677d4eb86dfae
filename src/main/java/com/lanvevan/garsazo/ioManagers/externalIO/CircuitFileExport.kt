/*
 * Writes each circuit's JSON data to its own file in a named folder under the shared Documents
 * directory. Any exception is caught per circuit, so one bad circuit does not stop the rest from
 * being written. ExportResult returns the names that were written, plus each failed name paired
 * with its exception message, which may be null.
 */
package com.lanvevan.garsazo.ioManagers.externalIO

import android.content.Context
import android.os.Environment
import com.garsazo.domain.entity.circuits.Circuit
import com.lanvevan.garsazo.R
import java.io.File

class CircuitFileExport(private val context: Context) {
    data class ExportResult(
        val success: List<String>,
        val errors: List<Pair<String, String?>>
    )

    fun exportCircuits(
        circuits: Array<Circuit>,
        directoryName: String = context.getString(R.string.app_name)
    ): ExportResult {
        val errors = mutableListOf<Pair<String, String?>>()
        val successes = mutableListOf<String>()

        val directory =
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                directoryName
            )
        /**
         * The result is not checked; if the folder cannot be made, each write below throws and the
         * circuit is recorded in errors.
         */
        directory.mkdirs()

        for (circuit in circuits) {
            try {
                val isIntegratedCircuit = circuit.isIntegratedCircuit
                val extension = if (isIntegratedCircuit) "slij" else "slj"
                // An IC named "Adder" becomes "Adder.slij" and a project becomes "Adder.slj", the
                // two extensions that import accepts.
                val file = File(directory, "${circuit.name}.$extension")
                if (!file.exists()) {
                    file.createNewFile()
                }
                // writeText replaces any existing content, so exporting the same name again
                // overwrites the earlier file.
                file.writeText(circuit.circuitData.toString())

                successes.add(circuit.name)
            } catch (e: Exception) {
                errors.add(Pair(circuit.name, e.localizedMessage))
            }
        }

        return ExportResult(successes, errors)
    }
}
