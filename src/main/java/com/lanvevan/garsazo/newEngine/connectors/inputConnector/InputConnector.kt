package com.lanvevan.garsazo.newEngine.connectors.inputConnector

import android.graphics.Canvas
import android.graphics.PointF

import com.lanvevan.garsazo.newEngine.Circuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnector
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorShape
import com.lanvevan.garsazo.newEngine.connectors.outputConnector.OutputConnector
import com.lanvevan.garsazo.newEngine.connectors.shapes.BottomConnectorShape
import com.lanvevan.garsazo.newEngine.connectors.shapes.LeftConnectorShape
import com.lanvevan.garsazo.newEngine.connectors.shapes.RightConnectorShape
import com.lanvevan.garsazo.newEngine.connectors.shapes.TopConnectorShape
import com.lanvevan.garsazo.wires.Wire

/**
 * Represents an input connector for a component in a circuit.
 *
 * This class extends [InputConnectorImpl] and implements [IConnector], providing
 * functionality to connect to wires, handle position, selection state, and visual representation.
 *
 * @property label The text label of the connector.
 * @param propagates Whether changes should propagate through the circuit.
 */
open class InputConnector(
    override val label: String = "",
    location: String = "LEFT",
    component: IComponentBase,
    propagates: Boolean = true
) : InputConnectorImpl(component, propagates), IConnector {

    /**
     * The wire connected to this input connector.
     */
    var wire: Wire? = null

    /**
     * The location of the connector relative to its component.
     */
    final override var location: String = "LEFT"
        set(value) {
            field = value
            // Every assignment rebuilds the shape. An unrecognised location falls back to the top
            // shape, not the left one.
            shape = when (value) {
                "TOP" -> TopConnectorShape(this)
                "RIGHT" -> RightConnectorShape(this)
                "BOTTOM" -> BottomConnectorShape(this)
                "LEFT" -> LeftConnectorShape(this)
                else -> TopConnectorShape(this)
            }
        }

    /**
     * The shape of the connector, which determines its visual representation and collision detection.
     */
    final override var shape: IConnectorShape = LeftConnectorShape(this)
        /**
         * The shape can only change by assigning location, so the two always stay in step.
         */
        private set

    /**
     * The position of the connector in the circuit.
     */
    override val position: PointF = PointF()

    /**
     * The offset of the connector from its default position.
     */
    override var offset: Float = 0f

    /**
     * Whether the connector is currently selected in the UI.
     */
    override var isSelected: Boolean = false

    /**
     * Initializes the connector with its location and shape.
     */
    init {
        // Assigning through the setter builds the shape for the requested location. This must run
        // after the shape initializer above, or LeftConnectorShape would overwrite it.
        this.location = location
    }

    /**
     * Accepts only an OutputConnector, and only while no output is attached, so an input has at
     * most one source.
     */
    override fun canConnectTo(connector: IConnectorBase): Boolean {
        if (connector is OutputConnector && this.output == null) {
            connector.canConnectTo(this)
            return true
        }
        return false
    }

    override fun moveTo(x: Float, y: Float) {
        // The interface default positions the shape and recomputes position. That runs before the
        // attached wire, if any, gets d().
        super<IConnector>.moveTo(x, y)
        wire?.d()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
    }

    /**
     * Names IConnector explicitly to pick the shape-based default.
     */
    override fun hitTest(x: Float, y: Float): Boolean {
        return super<IConnector>.hitTest(x, y)
    }

    /**
     * Returns early when nothing is attached, so a second disconnect has no effect.
     */
    override fun disconnect() {
        if (output == null) return

        // The output is called while the reference is still held; detach clears it afterwards.
        output?.connect(this)
        detach()
        (component.circuit as Circuit).wiresManager.removeWire(wire)

        // Dependent components are removed only when this input propagates and its component is
        // simulable.
        if (propagates && component.isSimulable) {
            component.circuit.removeComponents(component.connectedComponents)
        }
    }

    override fun detach() {
        output = null
    }
}
