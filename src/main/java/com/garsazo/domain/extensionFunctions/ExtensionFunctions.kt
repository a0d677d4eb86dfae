/*
 * Writes every byte of the stream into this file, overwriting it, and closes both streams
 * afterwards.
 */
package com.garsazo.domain.extensionFunctions

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

fun File.copyInputStreamToFile(inputStream: InputStream) {
    inputStream.use { input ->
        FileOutputStream(this).use { fileOut ->
            input.copyTo(fileOut)
        }
    }
}
