/*
 * Declares a dot-matrix display component with twelve unlabeled inputs and a nested MatrixDot type
 * for per-dot state. DotMatrixDisplay5X7Behaviour, built with this component, carries the logic.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.outputs

import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.outputs.DotMatrixDisplay5X7Behaviour
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory

class DotMatrixDisplay5X7(circuit: ICircuit) : IComponentBaseImpl(circuit){
    /**
     * Adds seven LEFT inputs and then five TOP inputs, counts that match the 5X7 in the type name.
     * All labels are null, so each input is told apart only by its side and its position in
     * connectors.
     */
    override fun setParent(component: IComponentBase) {
        connectors.add(ConnectorFactory.createInputConnector(null, "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector(null, "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector(null, "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector(null, "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector(null, "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector(null, "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector(null, "LEFT", component))
        // Only the TOP inputs pass false as the fourth factory argument. The LEFT inputs use the
        // shorter overload.
        connectors.add(ConnectorFactory.createInputConnector(null, "TOP", component, false))
        connectors.add(ConnectorFactory.createInputConnector(null, "TOP", component, false))
        connectors.add(ConnectorFactory.createInputConnector(null, "TOP", component, false))
        connectors.add(ConnectorFactory.createInputConnector(null, "TOP", component, false))
        connectors.add(ConnectorFactory.createInputConnector(null, "TOP", component, false))
    }

    override val type = "DOT_MATRIX_DISPLAY_5X7"
    override var behaviour: IComponentBehavior = DotMatrixDisplay5X7Behaviour(this)

    /**
     * Holds one dot. state, x and y are mutable, while coordinateX and coordinateY are fixed once
     * built. As a data class, equals, hashCode and copy cover all five fields, so two dots with
     * the same values compare equal.
     */
    data class MatrixDot(
            var state: Boolean = false,
            var x : Float = 0f,
            var y : Float = 0f,
            val coordinateX : Int = 0,
            val coordinateY : Int = 0)
}
