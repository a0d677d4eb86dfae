/*
 * Latches a 5 by 7 grid of dots from the display's connectors: connectors 0 to 6 select rows and
 * connectors 7 to 11 carry column data.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.outputs

import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.implementation.outputs.DotMatrixDisplay5X7
import com.lanvevan.garsazo.newEngine.helpers.Signal

class DotMatrixDisplay5X7Behaviour(private val component: DotMatrixDisplay5X7) :
    IComponentBehavior {

    val columns = 5
    val rows = 7
    /**
     * Indexed as dots[row][column], and each dot keeps its coordinates for the connector lookups
     * in isActive.
     */
    val dots = Array(rows) { rowIndex ->
        Array(columns) { columnIndex ->
            DotMatrixDisplay5X7.MatrixDot(
                coordinateX = columnIndex,
                coordinateY = rowIndex)
        }
    }

    override fun isActive(): Boolean {
        dots.asSequence().forEach { row ->
            row.asSequence().forEach { dot ->
                if (component.connectors[dot.coordinateY].signal == Signal.HIGH) {
                    // A dot updates only while its row connector is HIGH. For example, dot x=2,
                    // y=3 copies connector 9 when connector 3 is HIGH, and otherwise keeps its old
                    // state.
                    dot.state = component.connectors[dot.coordinateX + rows].signal == Signal.HIGH
                }
            }
        }
        // Always reports activity, even when no dot changed.
        return true
    }

}
