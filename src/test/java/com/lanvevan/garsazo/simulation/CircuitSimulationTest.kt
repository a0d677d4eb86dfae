/*
 * Checks the simulation's component behaviour by building parts through the shared base class,
 * wiring a toggle button to each input, flipping those buttons and reading the output signals
 * after the simulation's queued steps have run. Most tests follow the same order: add a component,
 * call drive, then set inputs and assert with q. The tests cover gates, flip-flops, latches, the
 * hex decoder, the bulb, delay and LED. The clock test is the only one that pauses the simulation.
 * It then advances the clocks one tick at a time through the private global clock's looper.
 */
package com.lanvevan.garsazo.simulation

import android.app.NotificationManager
import android.content.Context
import com.google.gson.JsonObject
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.helpers.Signal.HIGH
import com.lanvevan.garsazo.simulation.helpers.Signal.LOW
import com.lanvevan.garsazo.simulation.helpers.Signal.Z
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CircuitSimulationTest : SimulationTestBase() {

    @Test
    fun gateTruthTables() {
        // Expected output for each gate tag, given the input levels in wiring order. XOR is true
        // on odd parity and XNOR on even parity, so three high inputs give XOR HIGH and XNOR LOW.
        val rules = mapOf<String, (List<Boolean>) -> Boolean>(
            "AND_GATE" to { it.all { high -> high } },
            "NAND_GATE" to { !it.all { high -> high } },
            "OR_GATE" to { it.any { high -> high } },
            "NOR_GATE" to { !it.any { high -> high } },
            "XOR_GATE" to { it.count { high -> high } % 2 == 1 },
            "XNOR_GATE" to { it.count { high -> high } % 2 == 0 },
            "BUFFER_GATE" to { it[0] },
            "NOT_GATE" to { !it[0] },
        )
        // Every gate is built twice, with the "IN" argument at 2 and at 3, so each rule is checked
        // for both input counts.
        for ((tag, rule) in rules) for (inputCount in listOf(2, 3)) {
            val gate = add(tag, JsonObject().apply { addProperty("IN", inputCount) })
            val toggles = drive(gate)
            // drive wires one toggle per input the component reports, so the toggle count is the
            // real input count. The buffer and NOT gate keep a single input whatever IN says.
            if (tag == "BUFFER_GATE" || tag == "NOT_GATE") assertEquals(1, toggles.size)
            else assertEquals(inputCount, toggles.size)
            // Walks all 2^n input combinations, and bit i of the counter drives toggle i. With
            // three inputs, bits = 5 gives [true, false, true].
            for (bits in 0 until (1 shl toggles.size)) {
                val values = toggles.indices.map { bits shr it and 1 == 1 }
                // Each set clicks only when the level changes and settles afterwards, so the
                // output is read once every input has propagated.
                toggles.zip(values).forEach { (toggle, high) -> toggle.set(high) }
                assertEquals("$tag $values", if (rule(values)) HIGH else LOW, gate.outputs[0].signal)
            }
        }
    }

    @Test
    fun dFlipFlop() {
        val flipFlop = add("D_FLIP_FLOP")
        // Destructures the first four toggles in input order. Set and reset act when LOW, so both
        // are raised before any clocking.
        val (set, reset, d, clock) = drive(flipFlop)
        set.set(true); reset.set(true); d.set(true)
        assertEquals(listOf(LOW, HIGH), flipFlop.q())
        // A rising clock edge captures D = HIGH into Q.
        clock.set(true)
        assertEquals(listOf(HIGH, LOW), flipFlop.q())
        // The falling edge after D drops must leave Q unchanged.
        d.set(false); clock.set(false)
        assertEquals(listOf(HIGH, LOW), flipFlop.q())
        clock.set(true)
        assertEquals(listOf(LOW, HIGH), flipFlop.q())
        // Pulling set LOW forces Q HIGH without a clock.
        clock.set(false); set.set(false)
        assertEquals(listOf(HIGH, LOW), flipFlop.q())
        // With set and reset both LOW, Q goes LOW, so reset takes priority.
        reset.set(false)
        assertEquals("reset wins over set", listOf(LOW, HIGH), flipFlop.q())
    }

    @Test
    fun jkFlipFlop() {
        val flipFlop = add("JK_FLIP_FLOP")
        val inputs = drive(flipFlop) // not preset, J, clock, K, not clear
        val clock = inputs[2]
        // Each pulse first drives the clock LOW along with the other inputs, so raising it
        // afterwards is always a rising edge. Preset and clear stay inactive at 1.
        fun pulse(j: Int, k: Int) {
            inputs.set(1, j, 0, k, 1)
            clock.set(true)
        }
        pulse(1, 0)
        assertEquals(listOf(HIGH, LOW), flipFlop.q())
        pulse(0, 0)
        assertEquals(listOf(HIGH, LOW), flipFlop.q())
        pulse(0, 1)
        assertEquals(listOf(LOW, HIGH), flipFlop.q())
        // J = K = 1 toggles Q on each edge. The next pulse toggles it back.
        pulse(1, 1)
        assertEquals(listOf(HIGH, LOW), flipFlop.q())
        pulse(1, 1)
        assertEquals(listOf(LOW, HIGH), flipFlop.q())
        // Not-preset LOW forces Q HIGH while the clock is held LOW.
        inputs.set(0, 0, 0, 0, 1)
        assertEquals("preset", listOf(HIGH, LOW), flipFlop.q())
        // When not-preset and not-clear are both LOW, the clear wins and Q ends LOW.
        inputs.set(0, 0, 0, 0, 0)
        assertEquals("clear wins over preset", listOf(LOW, HIGH), flipFlop.q())
    }

    @Test
    fun tFlipFlop() {
        val flipFlop = add("T_FLIP_FLOP")
        val inputs = drive(flipFlop) // not preset, T, clock, not clear
        val clock = inputs[2]
        // T = 1 with the clock LOW and preset and clear inactive, so the next line is a rising
        // edge that toggles Q from LOW to HIGH.
        inputs.set(1, 1, 0, 1)
        clock.set(true)
        assertEquals(listOf(HIGH, LOW), flipFlop.q())
        // A falling edge must not toggle.
        clock.set(false)
        assertEquals(listOf(HIGH, LOW), flipFlop.q())
        clock.set(true)
        assertEquals(listOf(LOW, HIGH), flipFlop.q())
        // T = 0 and the clock is driven back LOW, so the following rising edge holds Q.
        inputs.set(1, 0, 0, 1)
        clock.set(true)
        assertEquals(listOf(LOW, HIGH), flipFlop.q())
        inputs.set(0, 0, 0, 1)
        assertEquals("preset", listOf(HIGH, LOW), flipFlop.q())
        // Preset is released and clear is pulled LOW, which forces Q LOW.
        inputs.set(1, 0, 0, 0)
        assertEquals("clear", listOf(LOW, HIGH), flipFlop.q())
    }

    @Test
    fun srFlipFlopAndLatch() {
        val flipFlop = add("SR_FLIP_FLOP")
        val inputs = drive(flipFlop) // S, clock, R
        val clock = inputs[1]
        // S = 1 with the clock held LOW leaves Q untouched until an edge comes.
        inputs.set(1, 0, 0)
        assertEquals("waits for the clock", listOf(LOW, HIGH), flipFlop.q())
        clock.set(true)
        assertEquals(listOf(HIGH, LOW), flipFlop.q())
        // Setting the inputs also drops the clock, so each clock.set(true) here is a new rising
        // edge.
        inputs.set(0, 0, 0); clock.set(true)
        assertEquals("holds", listOf(HIGH, LOW), flipFlop.q())
        inputs.set(0, 0, 1); clock.set(true)
        assertEquals(listOf(LOW, HIGH), flipFlop.q())
        // S and R both HIGH on an edge put both outputs into Z.
        inputs.set(1, 0, 1); clock.set(true)
        assertEquals(listOf(Z, Z), flipFlop.q())

        val latch = add("SR_LATCH")
        // The latch has no clock input, so it follows S and R as soon as they change.
        val (set, reset) = drive(latch)
        set.set(true)
        assertEquals(listOf(HIGH, LOW), latch.q())
        set.set(false)
        assertEquals("holds", listOf(HIGH, LOW), latch.q())
        reset.set(true)
        assertEquals(listOf(LOW, HIGH), latch.q())
        set.set(true)
        assertEquals("set wins", listOf(HIGH, LOW), latch.q())
    }

    @Test
    fun sevenSegmentDecoderShowsHexDigits() {
        // Lit segment letters for hex digits 0 to F, indexed by digit. For example, 11 lights
        // "cdefg".
        val segments = listOf(
            "abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc",
            "abcdefg", "abcdfg", "abcefg", "cdefg", "adef", "bcdeg", "adefg", "aefg"
        )
        val decoder = add("SEVEN_SEGMENT_DISPLAY_DECODER")
        val inputs = drive(decoder) // 8, 4, 2, 1
        for (digit in 0..15) {
            // Inputs are ordered 8, 4, 2, 1, so the bits go most significant first. Digit 11 sets
            // 1, 0, 1, 1.
            inputs.set(digit shr 3 and 1, digit shr 2 and 1, digit shr 1 and 1, digit and 1)
            // Outputs 0 to 6 map to segments a to g. The letters of HIGH outputs are kept in
            // order.
            val lit = "abcdefg".filterIndexed { index, _ -> decoder.outputs[index].signal == HIGH }
            assertEquals("digit $digit", segments[digit], lit)
        }
    }

    @Test
    fun toggleButtonDrivesLightBulb() {
        val bulb = add("LIGHT_BULB")
        // A single toggle button, wired to the bulb's only input.
        val (toggle) = drive(bulb)
        toggle.set(true)
        assertEquals(HIGH, bulb.inputs[0].signal)
        toggle.set(false)
        assertEquals(LOW, bulb.inputs[0].signal)
        // drive adds exactly one toggle button, and set never adds more.
        assertEquals(1, simulation.components.count { it.name == "TOGGLE_BUTTON" })
    }

    /** One 50 ms tick of the global clock while paused, then every step it causes. */
    private fun tick() {
        // Uses the clock's "handler" field, read by reflection from the private globalClock, and
        // idles that handler's looper to run the clock step queued by update.
        simulation.update()
        shadowOf(looper("handler", CircuitSimulation::class.java.getDeclaredField("globalClock")
            .apply { isAccessible = true }.get(simulation))).idle()
        // Running is raised only around the empty addComponents call and settle, then lowered
        // again. This leaves the simulation paused between ticks.
        simulation.runningLiveData.value = true
        simulation.addComponents(emptySet())
        settle()
        simulation.runningLiveData.value = false
    }

    @Test
    fun clocksToggleEveryHalfPeriod() {
        val fast = add("CLOCK_200") // the name older versions saved it under
        // A PERIOD of 1000 gives a slow clock beside the 200 one.
        val slow = add("CLOCK", JsonObject().apply { addProperty("PERIOD", 1000) })
        simulation.runningLiveData.value = false
        // Twenty ticks of 50 ms, one second in all.
        val ticks = 1..20
        val signals = ticks.map { tick(); fast.outputs[0].signal to slow.outputs[0].signal }
        // The 200 clock flips every 2 ticks (100 ms), so ticks 2 and 3 read HIGH and ticks 4 and 5
        // read LOW. Tick 1 still reads LOW.
        assertEquals(ticks.map { if (it / 2 % 2 == 1) HIGH else LOW }, signals.map { it.first })
        // The 1000 clock flips every 10 ticks (500 ms), so ticks 10 to 19 read HIGH and tick 20
        // reads LOW.
        assertEquals(ticks.map { if (it / 10 % 2 == 1) HIGH else LOW }, signals.map { it.second })
    }

    @Test
    fun anOutputStillDrivesAGateInputAfterItsWireToAnotherInputIsRemoved() {
        val gate = add("OR_GATE")
        // Only input 0 is wired to the toggle.
        val (toggle) = drive(gate, 1)
        // The same output is connected to input 1 and then disconnected from it. Input 0 must keep
        // its connection.
        gate.inputs[1].connectTo(toggle.outputs[0])
        gate.inputs[1].disconnect()
        // Runs the steps queued by the disconnect before the toggle is flipped.
        settle()
        toggle.set(true)
        assertEquals(HIGH, gate.outputs[0].signal)
    }

    @Test
    fun delayForwardsItsInputOnceItHolds() {
        val delay = add("DELAY")
        val (input) = drive(delay)
        // set settles the looper, so the delay's output is read after every queued step has run.
        input.set(true)
        assertEquals(HIGH, delay.outputs[0].signal)
        input.set(false)
        assertEquals(LOW, delay.outputs[0].signal)
    }

    @Test
    fun bodyTakesItsMinimumWidthAndHeight() {
        // The cast gives access to the drawn shape's bounds.
        val sensor = add("PROXIMITY_SENSOR") as IComponentBody
        val resources = context.resources
        // Dimensions are floats in pixels, so they are compared within 0.01.
        assertEquals(resources.getDimension(R.dimen.cp_proximity_sensor_min_width), sensor.shape.bounds.width(), 0.01f)
        assertEquals(resources.getDimension(R.dimen.component_min_height), sensor.shape.bounds.height(), 0.01f)
    }

    @Test
    fun notificationLedTakesItsInputColour() {
        val led = add("NOTIFICATION_LED")
        // Inputs in order: clock, red, green, blue.
        val (clock, red, green, blue) = drive(led)
        // Red and blue HIGH with green LOW.
        listOf(red, green, blue).set(1, 0, 1)
        // The colour is taken when the clock rises.
        clock.set(true)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(
            context.getColor(R.color.NotificationMaterialMagenta),
            shadowOf(notificationManager).allNotifications.single().color
        )
        assertTrue(notificationManager.notificationChannels.single().shouldShowLights())
    }

    @Test
    fun hardwareComponentsInsideAnIntegratedCircuitUseTheRootSimulation() {
        // An integrated circuit whose parent is the root simulation. Its components are counted
        // separately.
        val integratedCircuit = IntegratedCircuit(simulation, "inner")
        add("NOTIFICATION_LED", into = integratedCircuit)
        add("MAGNETIC_FIELD_SENSOR", into = integratedCircuit)
        // add's non-null assertion would already have failed if either hardware component could
        // not be created inside the integrated circuit.
        assertEquals(2, integratedCircuit.components.size)
    }
}
