/*
 * Builds input and output connectors for a component, choosing the concrete class by whether the
 * component's circuit is a Circuit. In that case the labelled, located variants are created;
 * otherwise the base variants receive only the component and its adapter, propagation flag or
 * initial signal, and the label and location are not passed on. Callers get back
 * InputConnectorImpl or OutputConnectorImpl, so they need not know which variant they hold.
 */
package com.lanvevan.garsazo.newEngine.connectors

import com.lanvevan.garsazo.newEngine.Circuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.implementation.integratedCircuitComponent.helpers.InputAdapterComponent
import com.lanvevan.garsazo.newEngine.connectors.inputConnector.IcInputConnector
import com.lanvevan.garsazo.newEngine.connectors.inputConnector.IcInputConnectorBase
import com.lanvevan.garsazo.newEngine.connectors.inputConnector.InputConnector
import com.lanvevan.garsazo.newEngine.connectors.inputConnector.InputConnectorBase
import com.lanvevan.garsazo.newEngine.connectors.inputConnector.InputConnectorImpl
import com.lanvevan.garsazo.newEngine.connectors.outputConnector.OutputConnector
import com.lanvevan.garsazo.newEngine.connectors.outputConnector.OutputConnectorBase
import com.lanvevan.garsazo.newEngine.connectors.outputConnector.OutputConnectorImpl
import com.lanvevan.garsazo.newEngine.helpers.Signal

class ConnectorFactory {

    companion object {

        /**
         * Adapter inputs pair the connector with an InputAdapterComponent, and the same Circuit
         * check picks IcInputConnector or IcInputConnectorBase.
         */
        fun createAdapterInputConnector(label: String,
                                        location: String,
                                        component: IComponentBase,
                                        inputAdapterComponent: InputAdapterComponent): InputConnectorImpl {
            // A null circuit fails the is-check as well, so it also gets the base variant.
            return if (component.circuit is Circuit) {
                IcInputConnector(label, location, component, inputAdapterComponent)
            } else {
                IcInputConnectorBase(component, inputAdapterComponent)
            }
        }

        /**
         * With every default left in place, createInputConnector(component = c) on a component
         * whose circuit is a Circuit yields InputConnector("", "LEFT", c, true).
         */
        fun createInputConnector(label: String = "",
                                 location: String = "LEFT",
                                 component: IComponentBase,
                                 propagates: Boolean = true): InputConnectorImpl {
            return if (component.circuit is Circuit) {
                InputConnector(label, location, component, propagates)
            } else {
                InputConnectorBase(component, propagates)
            }
        }

        /**
         * Outputs default to the "RIGHT" side and start at Signal.LOW unless initSignal is given.
         */
        fun createOutputConnector(label: String = "",
                                  location: String = "RIGHT",
                                  component: IComponentBase,
                                  initSignal: Signal = Signal.LOW): OutputConnectorImpl {
            return if (component.circuit is Circuit) {
                OutputConnector(label, location, component, initSignal)
            } else {
                OutputConnectorBase(component, initSignal)
            }
        }
    }
}
