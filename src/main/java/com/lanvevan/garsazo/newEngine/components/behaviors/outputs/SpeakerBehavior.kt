/*
 * Plays a tone on the device speaker while connector 0 is HIGH and stops it otherwise, and update
 * also stops it. The tone number comes from connectors 1 to 14 read as a binary value, with
 * connector 1 as the lowest bit. While enabled, updateSound rebuilds and sends the tone on every
 * call.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.outputs

import com.lanvevan.garsazo.apiManager.apiFeatures.SpeakerApi
import com.lanvevan.garsazo.newEngine.Circuit
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.components.implementation.outputs.SpeakerComponent
import com.lanvevan.garsazo.newEngine.helpers.Signal

class SpeakerBehavior(private val component: SpeakerComponent) : IComponentBehavior {

    /**
     * Fetched once at construction, and construction throws if the circuit is not a Circuit or the
     * API is not a SpeakerApi.
     */
    private val speakerApi =
        (component.circuit as Circuit).hardwareApisManager.getApi("SPEAKER_API") as SpeakerApi

    private fun updateSound() {
        // Connector n adds 2^(n-1), giving a range of 0 to 16383. For example, connectors 1, 3 and
        // 4 HIGH give 1 + 4 + 8 = 13.
        var tone = 0
        if (component.connectors[1].signal == Signal.HIGH) {
            tone += 1
        }
        if (component.connectors[2].signal == Signal.HIGH) {
            tone += 2
        }
        if (component.connectors[3].signal == Signal.HIGH) {
            tone += 4
        }
        if (component.connectors[4].signal == Signal.HIGH) {
            tone += 8
        }
        if (component.connectors[5].signal == Signal.HIGH) {
            tone += 16
        }
        if (component.connectors[6].signal == Signal.HIGH) {
            tone += 32
        }
        if (component.connectors[7].signal == Signal.HIGH) {
            tone += 64
        }
        if (component.connectors[8].signal == Signal.HIGH) {
            tone += 128
        }
        if (component.connectors[9].signal == Signal.HIGH) {
            tone += 256
        }
        if (component.connectors[10].signal == Signal.HIGH) {
            tone += 512
        }
        if (component.connectors[11].signal == Signal.HIGH) {
            tone += 1024
        }
        if (component.connectors[12].signal == Signal.HIGH) {
            tone += 2048
        }
        if (component.connectors[13].signal == Signal.HIGH) {
            tone += 4096
        }
        if (component.connectors[14].signal == Signal.HIGH) {
            tone += 8192
        }
        // The second argument is true only for a nonzero tone, so an all LOW bus sends tone 0 with
        // false.
        speakerApi.playSound(tone, tone > 0)
    }

    override fun isActive(): Boolean {
        if (component.connectors[0].signal == Signal.HIGH) {
            updateSound()
        } else {
            speakerApi.stopSound()
        }
        // Returns true whether the sound plays or stops.
        return true
    }

    override fun update() {
        speakerApi.stopSound()
    }
}
