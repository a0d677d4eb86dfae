/*
 * Maps a component's rotation to the side its input or output connector faces. Each side covers a
 * 90-degree band centred on 0, 90, 180 or 270, and the output side is always opposite the input
 * side, so rotation 100 gives input TOP and output BOTTOM.
 */
@file:JvmName("IntegratedCircuitComponentKt")

package com.garsazo.simulation.components.implementation.integratedCircuitComponent

import com.garsazo.simulation.components.Component
import com.garsazo.simulation.components.helpers.ConnectorLocation

fun Component.getInputLocation(): ConnectorLocation {
    // A rotation of 450 reduces to 90, giving TOP. A remainder of 315 or more, or any negative
    // remainder such as -90, falls to the else branch.
    val rotation = this.rotation % 360
    return when {
        45 <= rotation && 135 > rotation -> ConnectorLocation.TOP
        135 <= rotation && 225 > rotation -> ConnectorLocation.RIGHT
        225 <= rotation && 315 > rotation -> ConnectorLocation.BOTTOM
        else -> ConnectorLocation.LEFT
    }
}

fun Component.getOutputLocation(): ConnectorLocation {
    val rotation = this.rotation % 360
    return when {
        45 <= rotation && 135 > rotation -> ConnectorLocation.BOTTOM
        135 <= rotation && 225 > rotation -> ConnectorLocation.LEFT
        225 <= rotation && 315 > rotation -> ConnectorLocation.TOP
        else -> ConnectorLocation.RIGHT
    }
}
