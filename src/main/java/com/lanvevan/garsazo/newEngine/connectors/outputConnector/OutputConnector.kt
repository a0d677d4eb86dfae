/*
 * Output end of a component that keeps the input connectors it feeds, the components those inputs
 * lead to, and the wires drawn to them. canConnectTo both checks a candidate and makes the link.
 * It records and attaches the input, and when the circuit is a Circuit it creates a Wire and
 * registers it with the circuit's wires manager. disconnect undoes every link at once and connect
 * undoes a single one. Reading isSimulable commits a pending signal and then refreshes every wire,
 * while moveTo keeps wire geometry in step with the connector.
 */
package com.lanvevan.garsazo.newEngine.connectors.outputConnector

import android.graphics.Canvas
import android.graphics.PointF
import com.lanvevan.garsazo.newEngine.Circuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.connectors.inputConnector.InputConnector
import com.lanvevan.garsazo.newEngine.connectors.inputConnector.InputConnectorImpl
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnector
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorShape
import com.lanvevan.garsazo.newEngine.connectors.shapes.BottomConnectorShape
import com.lanvevan.garsazo.newEngine.connectors.shapes.LeftConnectorShape
import com.lanvevan.garsazo.newEngine.connectors.shapes.RightConnectorShape
import com.lanvevan.garsazo.newEngine.connectors.shapes.TopConnectorShape
import com.lanvevan.garsazo.newEngine.helpers.Signal
import com.lanvevan.garsazo.wires.Wire
import java.util.Collections
import java.util.LinkedList

class OutputConnector(label: String, location: String, component: IComponentBase, initSignal: Signal) : OutputConnectorImpl(component, initSignal), IConnector {
    override val myComponent: IComponentBase = component
    /**
     * canConnectTo refuses any connector whose index is 1, so two outputs cannot be linked to each
     * other.
     */
    override val index: Int = 1

    // Components for which forward signal propagation occurs
    private val _targetComponents: MutableSet<IComponentBase> =
            Collections.synchronizedSet(mutableSetOf())

    override val targetComponents: Set<IComponentBase>
        get() = _targetComponents

    /**
     * Inputs currently fed by this output, in link order; disconnect empties it and hasConnectors
     * reads it.
     */
    private val _inputConnectors = Collections.synchronizedList(LinkedList<InputConnector>())
    override var positionInComponent :Float= 0.0f
    private val _wires: MutableList<Wire> = Collections.synchronizedList(mutableListOf())

    override fun moveTo(x: Float, y: Float) {
        super<IConnector>.moveTo(x, y)
        // A synchronized list still needs its lock held while iterating, so wires cannot be added
        // or removed during the position update.
        synchronized(_wires) {
            _wires.forEach {
                it.updatePosition()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        super<IConnector>.draw(canvas)
    }

    override val label: String = label
    override val isSimulable: Boolean

        get() {
            // The parent getter commits a pending signal, so wires are refreshed only on a real
            // change, and at that point signal already returns the new value.
            return if(super.isSimulable){
                synchronized(_wires) {
                    _wires.forEach {
                        it.updateState()
                    }
                }
                true
            }else{
                false
            }
        }

    override fun connect(inputConnector: InputConnectorImpl) {
        // The input's component is dropped from the target sets only when none of this component's
        // own connectors belongs to it; in every case the input is detached and removed from the
        // list.
        if (myComponent.connectors.none {
                    it.myComponent == inputConnector.myComponent
                }) {
            _targetComponents.remove(inputConnector.myComponent)
            myComponent.connectedComponents.remove(inputConnector.myComponent)
        }
        inputConnector.detach()
        _inputConnectors.remove(inputConnector)
    }

    override var location: String = "RIGHT"
        set(value) {
            field = value
            // Any value other than the four exact side names falls back to the top shape; for
            // example "left" in lower case gives TopConnectorShape.
            shape =
                when (value) {
                    "TOP" -> TopConnectorShape(this)
                    "BOTTOM" -> BottomConnectorShape(this)
                    "RIGHT" -> RightConnectorShape(this)
                    "LEFT" -> LeftConnectorShape(this)
                    else -> TopConnectorShape(this)
                }
        }
    override var isSelected: Boolean = false
    override var shape: IConnectorShape = TopConnectorShape(this)

    /**
     * This runs after shape's initializer, so the shape chosen by the setter replaces the default
     * TopConnectorShape. The "RIGHT" initializer on location sets the backing field without
     * running the setter.
     */
    init {
        this.location = location
    }

    override fun canConnectTo(connector: IConnectorBase): Boolean {
        if (connector.index == 1) {
            return false
        }
        if (connector is InputConnector) {
            if (connector.isConnected) {
                return false
            }
        }

        connector as InputConnector
        // From here on the call changes state, so a true result means the link has already been
        // made.
        this._inputConnectors.add(connector)
        // Only propagating inputs add their target to the forward-propagation set and to the
        // component's connected components.
        if (connector.isPropagates) {
            _targetComponents.add(connector.targetComponent)
            myComponent.connectedComponents.add(connector.targetComponent)
        }
        connector.attach(this)


        val circuit = myComponent.circuit
        // A wire is made only when the owning circuit is a Circuit; otherwise the link exists
        // without a wire.
        if (circuit is Circuit) {
            val wire = Wire(connector,this,myComponent.context)
            wire.updateState()
            connector.setWire(wire)
            _wires.add(wire)
            circuit.wiresManager.addWire(wire)
        }
        myComponent.circuit.removeComponents(setOf(connector.targetComponent))
        return true
    }

    override val position: PointF = PointF()
    override fun disconnect() {
        // Collects the components of every detached input so they reach removeComponents in one
        // call.
        val tempComponents = mutableSetOf<IComponentBase>()
        _inputConnectors.forEach {
            if (myComponent.connectors.none { x ->
                        x.myComponent == it.myComponent
                    }) {
                _targetComponents.remove(it.myComponent)
                myComponent.connectedComponents.remove(it.myComponent)
            }
            it.detach()
            tempComponents.add(it.myComponent)
        }
        _inputConnectors.clear()
        _wires.forEach {
            (myComponent.circuit as Circuit).wiresManager.removeWire(it)
        }
        _wires.clear()
        myComponent.circuit.removeComponents(tempComponents)
    }

    /**
     * True while at least one input is linked.
     */
    fun hasConnectors(): Boolean {
        return _inputConnectors.isNotEmpty()
    }

}
