/*
 * A wire as seen from outside: it draws itself and names the two connectors it joins.
 */
package com.lanvevan.garsazo.wires

import android.graphics.Canvas

import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnector
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnector

interface IWire {

    fun draw(canvas: Canvas)

    val inputConnector: InputConnector

    /**
     * In Wire, this connector's signal sets the line colour.
     */
    val outputConnector: OutputConnector
}
