/*
 * Declares an RGB light component with three LEFT inputs and RGBLightBehavior as its behaviour.
 */
package com.lanvevan.garsazo.newEngine.components.implementation.outputs

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBaseImpl
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.behaviors.outputs.RGBLightBehavior
import com.lanvevan.garsazo.newEngine.connectors.ConnectorFactory
import com.lanvevan.garsazo.newEngine.helpers.Signal

class RGBLight(circuit: ICircuit) : IComponentBaseImpl(circuit) {
    override fun setParent(component: IComponentBase) {
        // Labels come from string resources through context, so context must be usable whenever
        // setParent runs. The order R, G, B fixes each channel's position in connectors.
        connectors.add(ConnectorFactory.createInputConnector(context.getString(R.string.cp_rgb_light_r), "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector(context.getString(R.string.cp_rgb_light_g), "LEFT", component))
        connectors.add(ConnectorFactory.createInputConnector(context.getString(R.string.cp_rgb_light_b), "LEFT", component))
    }

    override val type = "RGB_LIGHT"

    override var behaviour: IComponentBehavior = RGBLightBehavior(this)
    /**
     * Starts at Signal.LOW and, being private, is reachable only from inside this class.
     */
    private var signal: Signal = Signal.LOW

}
