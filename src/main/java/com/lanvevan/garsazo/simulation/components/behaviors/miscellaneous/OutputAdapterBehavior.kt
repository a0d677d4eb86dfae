package com.lanvevan.garsazo.simulation.components.behaviors.miscellaneous

import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.implementation.integratedCircuitComponent.helpers.OutputAdapterComponent

class OutputAdapterBehavior(private val component: OutputAdapterComponent) : IComponentBehavior {
    override fun isActive(): Boolean {
        // Copies the inner signal onto the output on every call. The result says whether the
        // output has a change to commit.
        component.output.signal = component.connectors[0].signal
        return component.output.isPendingChange
    }

  override fun update() {
        super.update()
    }
}
