/*
 * Reduce a list of connectors to a single signal.
 */
@file:JvmName("SignalKt")

package com.lanvevan.garsazo.simulation.helpers

import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase

fun List<IConnectorBase>.allHigh(): Signal {
    return if (this.all { it.signal == Signal.HIGH }) Signal.HIGH else Signal.LOW
}

/**
 * Returns HIGH only when every connector is LOW. An empty list gives HIGH here and in allHigh.
 */
fun List<IConnectorBase>.allLow(): Signal {
    return if (this.all { it.signal == Signal.LOW }) Signal.HIGH else Signal.LOW
}
