/*
 * Drawable input connector that reads its signal from at most one output. The location string
 * selects the shape, and drawing, moving and hit-testing go through IConnector's default methods
 * on that shape. Linking is handed to OutputConnector.connectTo, while disconnect detaches from
 * the output, removes the wire from the CircuitSimulation's wires manager and queues the parent
 * component to re-evaluate.
 */
package com.lanvevan.garsazo.simulation.connectors.inputConnector

import android.graphics.Canvas
import android.graphics.PointF

import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnector
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorShape
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnector
import com.lanvevan.garsazo.simulation.connectors.shapes.BottomConnectorShape
import com.lanvevan.garsazo.simulation.connectors.shapes.LeftConnectorShape
import com.lanvevan.garsazo.simulation.connectors.shapes.RightConnectorShape
import com.lanvevan.garsazo.simulation.connectors.shapes.TopConnectorShape
import com.lanvevan.garsazo.wires.Wire

open class InputConnector(
    label: String = "",
    location: String = "LEFT",
    component: IComponentBase,
    updateOnChange: Boolean = true

) : InputConnectorImpl(component, updateOnChange), IConnector {

    override var offset = 0f
    override var isHighlighted = false
    /**
     * The path of this wire is refreshed on each moveTo, and the wire is passed to the wires
     * manager on disconnect.
     */
    var wire: Wire? = null
    final override var shape: IConnectorShape = LeftConnectorShape(this)
    override val position = PointF()
    override val label = label


    final override var location = "LEFT"
        set(value) {
            field = value
            // Unknown names fall back to a top shape: setting "UP" stores "UP" but draws as TOP.
            shape = when (value) {
                "TOP" -> TopConnectorShape(this)
                "LEFT" -> LeftConnectorShape(this)
                "RIGHT" -> RightConnectorShape(this)
                "BOTTOM" -> BottomConnectorShape(this)
                else -> TopConnectorShape(this)
            }
        }

    init {
        // goes through the setter so the shape matches the location
        this.location = location
    }


    override fun draw(canvas: Canvas) {
        super<IConnector>.draw(canvas)
    }

    override fun moveTo(x: Float, y: Float) {
        super<IConnector>.moveTo(x, y)
        // This runs after the shape has moved, so the wire path uses the new position.
        wire?.updatePath()
    }

    override fun contains(x: Float, y: Float): Boolean {
        return super<IConnector>.contains(x, y)
    }

    override fun connectTo(connector: IConnectorBase): Boolean {
        // Only an OutputConnector is accepted, and only while no output is assigned; a second
        // output gets false and the existing link stays.
        if (connector is OutputConnector && connectedOutput == null) {
            connector.connectTo(this)
            return true
        }
        return false
    }

    /**
     * The output's disconnect is called with this before the reference is cleared. The wire is then
     * removed; the cast throws if the simulation is not a CircuitSimulation.
     */
    override fun disconnect() {
        // Returning early leaves the wire and the evaluation queue untouched when nothing is
        // connected.
        if (connectedOutput == null) return
        connectedOutput?.disconnect(this)
        clearOutput()

        (component.simulation as CircuitSimulation).wiresManager.removeWire(wire)

        // Queues this input's component so it evaluates without the removed driver.
        component.simulation.addComponents(setOf(parentComponent))
    }

    override fun clearOutput() {
        assignOutput(null)
    }


}
