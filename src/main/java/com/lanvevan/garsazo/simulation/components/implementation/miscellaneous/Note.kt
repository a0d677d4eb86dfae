/*
 * Defines a component named NOTE that creates no connectors when linked and sets no behavior of
 * its own, so it has no inputs or outputs.
 */
package com.lanvevan.garsazo.simulation.components.implementation.miscellaneous

import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl

class Note(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    override val name: String get() = typeName

    private val typeName = "NOTE"

    override fun addLinkedComponent(component: IComponentBase) {
    }

}
