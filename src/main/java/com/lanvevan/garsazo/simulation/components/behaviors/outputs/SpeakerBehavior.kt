/*
 * Plays a tone on the device speaker while connector 0 is HIGH, using a value read as a 14-bit
 * binary number from connectors 1–14. A LOW on connector 0, or a call to update, stops the tone.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.outputs

import com.lanvevan.garsazo.apiManager.ApiTag
import com.lanvevan.garsazo.apiManager.apiFeatures.SpeakerApi
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.implementation.outputs.SpeakerComponent
import com.lanvevan.garsazo.simulation.helpers.Signal

class SpeakerBehavior(private val component: SpeakerComponent) : IComponentBehavior {
    /**
     * There is no IntegratedCircuit fallback here, so any simulation that is not a
     * CircuitSimulation makes this cast throw at construction.
     */
    private val speakerApi =
        (component.simulation as CircuitSimulation).hardwareApisManager.getApi(ApiTag.API_SPEAKER) as SpeakerApi

    private fun playBinaryValue() {
        // Connector n contributes 2^(n-1), so the value ranges from 0 to 16383. For example,
        // connectors 1, 4 and 5 HIGH give 1+8+16 = 25.
        val duration = (if (component.connectors[1].signal == Signal.HIGH) 1 else 0) +
                (if (component.connectors[2].signal == Signal.HIGH) 2 else 0) +
                (if (component.connectors[3].signal == Signal.HIGH) 4 else 0) +
                (if (component.connectors[4].signal == Signal.HIGH) 8 else 0) +
                (if (component.connectors[5].signal == Signal.HIGH) 16 else 0) +
                (if (component.connectors[6].signal == Signal.HIGH) 32 else 0) +
                (if (component.connectors[7].signal == Signal.HIGH) 64 else 0) +
                (if (component.connectors[8].signal == Signal.HIGH) 128 else 0) +
                (if (component.connectors[9].signal == Signal.HIGH) 256 else 0) +
                (if (component.connectors[10].signal == Signal.HIGH) 512 else 0) +
                (if (component.connectors[11].signal == Signal.HIGH) 1024 else 0) +
                (if (component.connectors[12].signal == Signal.HIGH) 2048 else 0) +
                (if (component.connectors[13].signal == Signal.HIGH) 4096 else 0) +
                (if (component.connectors[14].signal == Signal.HIGH) 8192 else 0)
        // The flag passed is false only when all fourteen bits are LOW.
        speakerApi.playTone(duration.toInt(), duration > 0)
    }

    override fun isActive(): Boolean {
        if ((component.connectors[0]).signal == Signal.HIGH) {
            // playTone is called again on every evaluation while connector 0 stays HIGH, not only
            // when the value changes.
            playBinaryValue()
        } else {
            speakerApi.stopTone()
        }
        return true
    }

    /**
     * Overrides the default so that update silences the speaker whatever the inputs are.
     */
    override fun update() {
        speakerApi.stopTone()
    }
}
