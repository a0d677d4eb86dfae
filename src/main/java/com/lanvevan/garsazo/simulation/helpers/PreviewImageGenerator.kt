/*
 * Renders a circuit into a square bitmap as wide as the screen and saves it as a PNG preview.
 * renderBitmap takes the circuit's bounding box from its outermost components' edge groups. It
 * then scales the box to fit inside a 64px margin, centers it, and draws the background and
 * circuit. saveCircuitPreview compresses that bitmap and writes it under the app's files
 * directory, returning the saved result or null.
 */
package com.lanvevan.garsazo.simulation.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF

import androidx.core.content.ContextCompat

import com.garsazo.domain.circuitPreviewImage.PreviewImageIO
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.CircuitSimulation

import java.io.ByteArrayOutputStream

import javax.inject.Inject

import kotlin.math.max

class PreviewImageGenerator @Inject constructor(
    private val context: Context
) {

    fun saveCircuitPreview(
        circuit: CircuitSimulation,
        temp: Boolean = false
    ): String? {
        val size = context.resources.displayMetrics.widthPixels
        val bitmap = renderBitmap(circuit, size)
        if (bitmap != null) {
            var byteArray: ByteArray
            ByteArrayOutputStream().apply {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
                byteArray = toByteArray()
            }
            // Non-temporary saves use the export id when it exists, otherwise the simulation name.
            // If the name is null, nothing is saved and null is returned.
            val name = if (!temp && circuit.exportId != null) circuit.exportId else circuit.simulationName
            return context.filesDir?.path?.let { path ->
                name?.let { PreviewImageIO.savePreviewImageToDirectory(path, it, byteArray) }
            }
        }
        return null
    }

    fun renderBitmap(circuit: CircuitSimulation, size: Int): Bitmap? {
        val components = circuit.components
        // Each edge comes from the component whose shape reaches furthest in that direction, read
        // from that component's group bounds. An empty circuit, or a missing group, gives 0.
        val right = components.maxByOrNull { it.shape.bounds.right }?.rightGroup?.bounds?.right ?: 0f
        val left = components.minByOrNull { it.shape.bounds.left }?.leftGroup?.bounds?.left ?: 0f
        val top = components.minByOrNull { it.shape.bounds.top }?.topGroup?.bounds?.top ?: 0f
        val bottom = components.maxByOrNull { it.shape.bounds.bottom }?.bottomGroup?.bounds?.bottom ?: 0f
        val rect = RectF(left, top, right, bottom)
        val rectWidth = rect.width().toInt()
        val rectHeight = rect.height().toInt()
        // Leave a 64px margin on each side of the image
        val imageSize = size - 128
        // Example: a size of 1080 gives an imageSize of 952. A box 476 wide and 238 tall then gets
        // scale 952 / 476 = 2.
        val scale = imageSize.toFloat() / max(rectWidth, rectHeight)
        try {
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.scale(scale, scale)
            // Offsets are in scaled units. With scale 2, size 1080, left 0 and width 476, the x
            // shift is 238 + 32 - 238 = 32. That lands at 64px, so the box spans 64 to 1016.
            canvas.translate(
                -rect.left + (imageSize / scale / 2) + (64 / scale) - rectWidth / 2,
                -rect.top + (imageSize / scale / 2) + (64 / scale) - rectHeight / 2
            )
            canvas.drawColor(ContextCompat.getColor(context, R.color.colorSchematicEditorBackground))
            circuit.draw(canvas)
            return bitmap
        } catch (e: Exception) {
            return null
        }
    }
}
