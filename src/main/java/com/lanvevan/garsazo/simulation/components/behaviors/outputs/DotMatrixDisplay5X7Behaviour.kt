/*
 * Keeps a 5 by 7 grid of dot states that latch from the display's connectors. The whole grid is
 * rescanned on every call.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.outputs

import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.implementation.outputs.DotMatrixDisplay5X7
import com.lanvevan.garsazo.simulation.helpers.Signal

class DotMatrixDisplay5X7Behaviour(private val component: DotMatrixDisplay5X7) : IComponentBehavior {
    val dotsX = 5
    val dotsY = 7
    val dots = Array(dotsY) { y -> Array(dotsX) { x -> DotMatrixDisplay5X7.MatrixDot(coordinateX = x, coordinateY = y) } }

    override fun isActive(): Boolean {
        dots.forEach { column ->
            column.forEach {
                // Connectors 0–6 select rows and connectors 7–11 carry column data. A dot takes
                // its column signal only while its row is HIGH; otherwise it keeps its old state.
                // For example, dot x=2, y=3 reads connector 9 while connector 3 is HIGH.
                if ((component.connectors[it.coordinateY]).signal == Signal.HIGH) it.state = (component.connectors[it.coordinateX + dotsY]).signal == Signal.HIGH
            }
        }
        return true
    }

    override fun update() {
        super.update()
    }
}
