package com.lanvevan.garsazo.simulation.connectors.inputConnector

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.simulation.connectors.interfaces.IOutputConnector
import com.lanvevan.garsazo.simulation.helpers.Signal

abstract class InputConnectorImpl(
    override val component: IComponentBase,
    private val updateOnChange: Boolean

) : IConnectorBase {

    private var output: IOutputConnector? = null
    /**
     * Every input reports index 0.
     */
    override val index: Int = 0

    /**
     * The getter ignores the backing field: an input with no output always reads LOW.
     */
    override var signal = Signal.LOW
        get() = connectedOutput?.signal ?: Signal.LOW

    /**
     * False when no output is assigned; otherwise the output's own isRisingEdge is used.
     */
    override val isRisingEdge: Boolean
        get() = connectedOutput?.isRisingEdge ?: false

    open fun setOutput(outputConnector: IOutputConnector) {
        output = outputConnector
    }

    open val parentComponent: IComponentBase
        get() = component

    protected fun assignOutput(connector: IOutputConnector?) {
        output = connector
    }

    open fun getOutput(): IOutputConnector? {
        return output
    }

    /**
     * Does nothing without an output. The output's disconnect is called before the reference is
     * dropped. This input's component is then queued to evaluate without it.
     */
    override fun disconnect() {
        if (output == null) return
        output?.disconnect(this)
        output = null

        component.simulation.addComponents(setOf(parentComponent))

    }


    protected val connectedOutput: IOutputConnector?
        get() = output

    fun isUpdateOnChange(): Boolean {
        return updateOnChange
    }

    open fun hasOutput(): Boolean {
        return this.output != null
    }

    open fun clearOutput() {
        output = null
    }

    override fun toString(): String {
        // The name comes from the hash code, so two instances can print the same text.
        return "${javaClass.simpleName}-${hashCode()}"
    }
}
