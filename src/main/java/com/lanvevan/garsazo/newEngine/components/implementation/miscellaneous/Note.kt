/*
 * Defines a component with type "NOTE" that adds no connectors in setParent, so other components
 * have nothing on it to wire to.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.miscellaneous

import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl

class Note(circuit: ICircuit) : IComponentBaseImpl(circuit) {
    override fun setParent(component: IComponentBase) {
        //nothing to do
    }

    override val type = "NOTE"
}
