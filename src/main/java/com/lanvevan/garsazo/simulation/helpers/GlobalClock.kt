/*
 * Runs clock components on their own handler thread. Each tick adds the minimum step to a counter,
 * collects the clocks whose half period divides the counter, and passes them to the circuit.
 * Whenever the circuit publishes a new component list, the set of clock behaviors and the maximum
 * period are rebuilt. While the simulation reports running, start() sleeps and then posts itself
 * again. stop() quits the looper, and after that, posted ticks no longer run.
 */
package com.lanvevan.garsazo.simulation.helpers

import android.os.Handler
import android.os.HandlerThread

import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.behaviors.inputs.ClockBehavior

import java.util.Collections

import timber.log.Timber

class GlobalClock(val circuit: CircuitSimulation) {

    private var clockBehaviors: Set<ClockBehavior> = Collections.synchronizedSet(setOf())
    private val clockThread = HandlerThread("GLOBAL CLOCK THREAD")
    private val handler: Handler
    private var maximum = 5000
    private var minimum = 50
    private var tick = 0

    init {
        circuit.componentsSubject.subscribe { componentsList: List<IComponentBase> ->
            val clocks = componentsList.filter { it.name == "CLOCK" }
            // With no clocks, max stays at Int.MIN_VALUE, so the wrap check resets the counter on
            // every tick.
            var max = Int.MIN_VALUE
            val behaviors = clocks.map {
                val behavior = it.behavior as ClockBehavior
                if (behavior.period > max) {
                    max = behavior.period
                }
                behavior
            }.toSet()
            clockBehaviors = behaviors
            maximum = max
            Timber.d("NEW minimum: $minimum and maximum: $maximum")
        }
        clockThread.start()
        handler = Handler(clockThread.looper)
    }

    fun start() {
        // While the circuit is an integrated circuit, no tick is posted.
        if (circuit.isIntegratedCircuit) return
        handler.post {
            // Wrap the tick counter once it reaches the longest clock period
            if (tick >= maximum) {
                tick = 0
            }
            tick += minimum
            val components = Collections.synchronizedSet(mutableSetOf<IComponentBase>())
            synchronized(clockBehaviors) {
                clockBehaviors.forEach {
                    // A clock toggles every half of its period
                    if (tick % (it.period / 2) == 0) {
                        components.add(it.component)
                    }
                }
            }
            circuit.addComponents(components)
            // Schedule the next tick while the simulation is running
            if (circuit.runningLiveData.value == true) {
                // The sleep runs on the clock thread, so it spaces ticks by minimum milliseconds
                // without blocking the caller of start().
                Thread.sleep(minimum.toLong())
                start()
            }
        }
    }

    fun stop() {
        handler.looper.quit()
    }
}
