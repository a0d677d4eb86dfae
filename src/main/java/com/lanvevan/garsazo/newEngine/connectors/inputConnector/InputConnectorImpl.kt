package com.lanvevan.garsazo.newEngine.connectors.inputConnector

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IOutputConnector
import com.lanvevan.garsazo.newEngine.helpers.Signal

/**
 * Implementation of an input connector that can connect to an output connector.
 *
 * This abstract class provides basic functionality for connecting to an output connector
 * and propagating signal changes through the circuit.
 *
 * @property component The component that owns this input connector.
 * @property propagates Whether changes should propagate through the circuit.
 */
abstract class InputConnectorImpl(
    component: IComponentBase,
    val propagates: Boolean
) : IConnectorBase {

    /**
     * The output connector this input is connected to, or null if not connected.
     */
    protected var output: IOutputConnector? = null

    /**
     * The index of this input connector (always 0 for input connectors).
     */
    override val index: Int = 0

    /**
     * The component that owns this input connector.
     */
    override val component: IComponentBase = component

    /**
     * The component this connector refers to; the owning component unless overridden.
     */
    open val targetComponent: IComponentBase
        get() = component

    /**
     * The current signal of this input connector.
     * Returns the signal of the connected output connector, or LOW if not connected.
     */
    override var signal: Signal = Signal.LOW
        get() = output?.signal ?: Signal.LOW
        set(value) {
            // The getter never returns this stored value. Reads follow the attached output, or LOW
            // when nothing is attached.
            field = value
        }

    /**
     * Delegates to the connected output connector, or false if there is none.
     */
    override val isConnected: Boolean
        get() = output?.isConnected == true

    /**
     * Attaches the specified output connector to this input connector.
     *
     * @param outputConnector The output connector to attach.
     */
    open fun attach(outputConnector: IOutputConnector) {
        // Replaces any previous output without calling it, so only the latest attachment is kept.
        output = outputConnector
    }

    /**
     * Disconnects this input connector from its current output connector.
     * If this input connector causes changes to propagate, removes the connected components from the circuit.
     */
    open fun disconnect() {
        if (output == null) return

        // Called before the reference is cleared; swapping these two lines would make this a
        // no-op.
        output?.connect(this)
        output = null

        // Component removal happens only for propagating inputs on simulable components. Otherwise
        // only the link is dropped.
        if (propagates && component.isSimulable) {
            component.circuit.removeComponents(component.connectedComponents)
        }
    }

    /**
     * Detaches the output connector from this input connector.
     */
    open fun detach() {
        // Unlike disconnect, this only clears the reference. The output is not called and no
        // components are removed.
        output = null
    }

    /**
     * The output connector this input is connected to, or null if not connected.
     */
    open val connectedOutput: IOutputConnector?
        get() = output

    /**
     * Whether an output connector is attached to this input connector.
     */
    open val hasOutput: Boolean
        get() = output != null

    /**
     * Returns the string representation of this input connector.
     *
     * @return A string representation of this input connector.
     */
    override fun toString(): String = "${javaClass.simpleName}-${hashCode()}"
}
