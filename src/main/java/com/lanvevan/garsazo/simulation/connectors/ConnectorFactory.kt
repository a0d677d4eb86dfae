/*
 * Builds input and output connectors for a component and picks the concrete class from the
 * component's simulation. When that simulation is a CircuitSimulation, the labelled and positioned
 * variants are returned. For any other simulation, the base variants are built from the component
 * and its behaviour flags alone, so label and location are dropped. Callers get the result through
 * the common InputConnectorImpl or OutputConnectorImpl type.
 */
package com.lanvevan.garsazo.simulation.connectors

import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.implementation.integratedCircuitComponent.helpers.InputAdapterComponent
import com.lanvevan.garsazo.simulation.connectors.inputConnector.IcInputConnector
import com.lanvevan.garsazo.simulation.connectors.inputConnector.IcInputConnectorBase
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnector
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnectorBase
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnectorImpl
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnector
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnectorBase
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnectorImpl
import com.lanvevan.garsazo.simulation.helpers.Signal

class ConnectorFactory {
    companion object {
        /**
         * Both variants keep the InputAdapterComponent, but only IcInputConnector also receives
         * the label and location strings.
         */
        fun createIcInputConnector(
            label: String,
            location: String,
            component: IComponentBase,
            inputAdapterComponent: InputAdapterComponent
        ): InputConnectorImpl = if (component.simulation is CircuitSimulation)
            IcInputConnector(label, location, component, inputAdapterComponent)
        else
            IcInputConnectorBase(
                component,
                inputAdapterComponent
            )

        /**
         * A plain input defaults to the LEFT side. A null label becomes an empty string before it
         * reaches InputConnector, and updateOnChange is passed to either variant.
         */
        fun createInputConnector(
            label: String? = "",
            location: String = "LEFT",
            component: IComponentBase,
            updateOnChange: Boolean = true
        ): InputConnectorImpl = if (component.simulation is CircuitSimulation)
            InputConnector(label ?: "", location, component, updateOnChange)
        else
            InputConnectorBase(
                component,
                updateOnChange
            )

        /**
         * Outputs default to the RIGHT side and start at Signal.LOW unless initSignal is given;
         * both variants receive initSignal.
         */
        fun createOutputConnector(
            label: String = "",
            location: String = "RIGHT",
            component: IComponentBase,
            initSignal: Signal = Signal.LOW
        ): OutputConnectorImpl = if (component.simulation is CircuitSimulation)
            OutputConnector(label, location, component, initSignal)
        else
            OutputConnectorBase(
                component,
                initSignal
            )
    }
}
