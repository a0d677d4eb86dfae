/*
 * Drives clock components from one background thread. A subscription to the circuit's components
 * keeps the set of clock behaviors and their longest period. advance posts a tick that moves a
 * shared counter, collects each clock due to toggle and passes them to the circuit. While
 * simulation stays enabled, each tick sleeps and then schedules the next one, and stop ends the
 * loop.
 */
package com.lanvevan.garsazo.newEngine.helpers

import android.os.Handler
import android.os.HandlerThread

import com.lanvevan.garsazo.newEngine.Circuit
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.behaviors.inputs.ClockBehavior

import java.util.Collections
import java.util.LinkedHashSet

import timber.log.Timber

class GlobalClock(val circuit: Circuit) {
    private val clockThread = HandlerThread("GLOBAL CLOCK THREAD")
    private val handler: Handler
    private var clockBehaviors: Set<ClockBehavior> =
        Collections.synchronizedSet(setOf())

    /**
     * tick counts milliseconds within one cycle, stepping by tickInterval and wrapping at
     * cycleLength.
     */
    private var tick = 0
    private var tickInterval = 50
    private var cycleLength = 5000

    init {
        circuit.getComponentsSubject().a { components ->
            val clocks = components.filter {
                it.label == "CLOCK"

            }
            // With no clocks, newMax stays Int.MIN_VALUE and becomes cycleLength, so every tick
            // resets to 0 before adding 50.
            var newMax = Int.MIN_VALUE
            clockBehaviors = clocks.map {
                (it.behavior as ClockBehavior).apply {
                    if (this.period > newMax) {
                        newMax = this.period
                    }
                }
            }.toSet()
            if (newMax != cycleLength) {
                synchronized(cycleLength) {
                    cycleLength = newMax
                }
            }
            Timber.a("NEW minimum: $tickInterval and maximum: $cycleLength")


        }
        // The thread must be started before its looper is read for the Handler.
        clockThread.start()
        handler = Handler(clockThread.looper)
    }

    fun advance() {
        if (circuit.getFlagLiveData().a() == true) return
        handler.post(object : Runnable {
            override fun run() {
                if (tick >= cycleLength) tick = 0
                tick += tickInterval
                val output = Collections.synchronizedSet(LinkedHashSet<IComponentBase>())
                synchronized(clockBehaviors) {
                    // a clock changes state every half of its period
                    clockBehaviors.forEach {
                        // Example: period 1000 gives a half of 500, so with a step of 50 this
                        // clock is due at ticks 500, 1000, 1500 and so on.
                        if (tick % (it.period / 2) == 0) {
                            output.add(it.component)
                        }
                    }
                }

                circuit.removeComponents(output)
                if (circuit.getSimulationEnabled().a() == true) {
                    // The sleep runs on the clock thread, so ticks come about every tickInterval
                    // plus the time the work takes.
                    Thread.sleep(tickInterval.toLong())
                    advance()
                }
            }
        })
    }

    fun stop() {
        handler.looper.quit()
    }
}
