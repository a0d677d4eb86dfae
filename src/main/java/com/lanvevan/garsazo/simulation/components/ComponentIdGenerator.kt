/*
 * Gives a component an index that no component in its simulation already holds: its hash code if
 * free, otherwise random non-negative values until one is free.
 */
package com.lanvevan.garsazo.simulation.components

import java.util.Random

object ComponentIdGenerator {
    fun generateId(component: IComponentBase): Int {
        var candidateIndex = component.hashCode()
        // The components list is locked during the scan, so two callers on the same list cannot
        // check it at the same time.
        synchronized(component.simulation.components)
        {
            while (component.simulation.components
                    .any { it.index == candidateIndex }
            ) {
                candidateIndex = Random().nextInt(Int.MAX_VALUE)
            }

            return candidateIndex
        }
    }
}
