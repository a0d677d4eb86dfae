/*
 * Renders the current circuit into a square bitmap. It takes the first emitted list of component
 * UIs, finds their combined bounding box, and scales and translates a canvas so that box sits
 * centred inside a 64-pixel padding. It then draws wires and components while the simulation is
 * paused.
 */
package com.lanvevan.garsazo.simulation.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.garsazo.simulation.CircuitSimulation
import com.garsazo.simulation.extensions.firstOrEmpty
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.framework.ResourcesProvider
import com.lanvevan.garsazo.simulation.ui.components.ComponentUi
import com.lanvevan.garsazo.simulation.useCase.ObserveComponentsUi
import com.lanvevan.garsazo.simulation.useCase.WiresUiMapper
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max

class DrawCircuitToBitmap @Inject constructor(
    context: Context,
    private val componentsUi: ObserveComponentsUi,
    private val wiresUiMapper: WiresUiMapper,
    private val resourcesProvider: ResourcesProvider,
    private val simulation: CircuitSimulation
) {

    private val detailLevel = DetailLevel.HIGH

    suspend fun renderBitmap(maxSize: Int): Bitmap {
        val componentsUiList: List<ComponentUi> = componentsUi.invoke().firstOrEmpty()
        // The box comes from component bounds only, so wire extents do not widen it.
        val rightMargin = componentsUiList
            .maxByOrNull { it.bounds.right }?.bounds?.right ?: 0f
        val leftMargin = componentsUiList
            .minByOrNull { it.bounds.left }?.bounds?.left ?: 0f
        val topMargin = componentsUiList
            .minByOrNull { it.bounds.top }?.bounds?.top ?: 0f
        val bottomMargin = componentsUiList
            .maxByOrNull { it.bounds.bottom }?.bounds?.bottom ?: 0f


        val width = abs(leftMargin - rightMargin)
        val height = abs(topMargin - bottomMargin)

        val largestValue = max(width, height)
        val padding = 64
        // Scales the longer side to fill the unpadded area, e.g. maxSize 512 leaves 384 pixels,
        // and a 192-unit side gives a scale of 2.
        val sizeNormalizer = (maxSize - padding * 2) / largestValue
        // Offset (in scaled units) that centers the circuit inside the padded bitmap
        val paddedWidth = (maxSize - padding * 2) / sizeNormalizer / 2 + padding / sizeNormalizer

        val bitmap = Bitmap.createBitmap(maxSize, maxSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(sizeNormalizer, sizeNormalizer)
        // Moves the box centre onto the bitmap centre, e.g. paddedWidth 128, width 192, left 10
        // gives 22, so left maps to 32 units, which is 64 pixels.
        canvas.translate(
            paddedWidth - width / 2 - leftMargin,
            paddedWidth - height / 2 - topMargin
        )
        // drawColor fills the whole clip, so the transform does not shrink the background.
        canvas.drawColor(resourcesProvider.getColor(R.color.colorSchematicEditorBackgroundDark))
        // Pause the simulation while drawing and restore its previous state afterwards
        val wereRunning = simulation.isRunning()
        simulation.setRunning(false)
        try {
            // Wires are drawn first so components paint over them.
            wiresUiMapper.observeWires().firstOrEmpty().forEach {
                it.draw(canvas)
            }
            componentsUiList.forEach {
                it.draw(canvas, detailLevel)
            }
        } finally {
            // Runs in finally so the running state is restored even if drawing throws.
            simulation.setRunning(wereRunning)
        }
        return bitmap
    }
}
