package com.garsazo.domain.circuitPreviewImage

import java.io.File
import java.io.IOException

/**
 * Reads and writes circuit preview images as PNG files. A circuit keeps the returned path as its
 * image url.
 */
object PreviewImageIO {

    fun getPreviewImagePath(directory: String, name: String): String = File(directory, "$name.png").path

    /**
     * Overwrites any earlier preview of the same name. Returns the path, or null when the file
     * cannot be written.
     */
    fun savePreviewImageToDirectory(directory: String, name: String, image: ByteArray): String? {
        val path = getPreviewImagePath(directory, name)
        return try {
            File(path).writeBytes(image)
            path
        } catch (e: IOException) {
            null
        }
    }

    /**
     * A null path, or a file that is already gone, is ignored.
     */
    fun delete(path: String?) {
        path?.let { File(it).delete() }
    }
}
