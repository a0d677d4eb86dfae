/*
 * Defines a 5 by 7 dot matrix display component, and a DotMatrixDisplay5X7Behaviour is attached to
 * it at construction. Linking it creates seven unlabelled inputs on the left and five on the top,
 * twelve in all. The nested MatrixDot class holds one dot's on or off state, its mutable float x
 * and y, and its fixed integer coordinates.
 */
package com.lanvevan.garsazo.simulation.components.implementation.outputs

import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBaseImpl
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.behaviors.outputs.DotMatrixDisplay5X7Behaviour
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory

class DotMatrixDisplay5X7(circuit: ISimulation) : IComponentBaseImpl(circuit) {
    private val typeName = "DOT_MATRIX_DISPLAY_5X7"

    override var behavior: IComponentBehavior? = null

    init {
        behavior = DotMatrixDisplay5X7Behaviour(this)
    }


    /**
     * Every connector has a null label, so the connectors differ only by side and by the order in
     * which they reach addConnector: seven LEFT inputs, then five TOP inputs.
     */
    override fun addLinkedComponent(component: IComponentBase) {
        addConnector(
            ConnectorFactory.createInputConnector(
                null,
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                null,
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                null,
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                null,
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                null,
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                null,
                "LEFT",
                component
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                null,
                "LEFT",
                component
            )
        )
        // From here on, the TOP inputs pass false as a fourth argument; the seven LEFT inputs omit
        // it and so take whatever the three-argument factory call supplies.
        addConnector(
            ConnectorFactory.createInputConnector(
                null,
                "TOP",
                component,
                false
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                null,
                "TOP",
                component,
                false
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                null,
                "TOP",
                component,
                false
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                null,
                "TOP",
                component,
                false
            )
        )
        addConnector(
            ConnectorFactory.createInputConnector(
                null,
                "TOP",
                component,
                false
            )
        )
    }

    override val name: String get() = typeName

    /**
     * As a data class, its equals, hashCode and copy cover all five properties, including the
     * mutable state, x and y. Changing any of those changes how the dot compares and hashes, while
     * coordinateX and coordinateY are fixed once the dot is built.
     */
    data class MatrixDot(
        var state: Boolean = false,
        var x: Float = 0F,
        var y: Float = 0F,
        val coordinateX: Int = 0,
        val coordinateY: Int = 0
    )

}
