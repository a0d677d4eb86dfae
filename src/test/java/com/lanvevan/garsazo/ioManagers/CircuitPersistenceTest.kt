/*
 * Tests saving circuits to JSON with CircuitMarshaller and loading them back with
 * CircuitUnmarshaller, using the simulation, loader, factory and circuit storage from
 * SimulationTestBase. A round trip is judged by describe, which reduces a circuit to component
 * rows sorted by index plus a set of wires. Other tests store an integrated circuit in the
 * database and check it is copied into the outer circuit's DEPENDENCIES and still simulates after
 * the stored copy is deleted. The last tests load the bundled demo assets and import a circuit
 * file into storage.
 */
package com.lanvevan.garsazo.ioManagers

import com.garsazo.domain.entity.circuits.Circuit
import com.garsazo.domain.entity.circuits.Dependency
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanvevan.garsazo.ioManagers.externalIO.CircuitFileImport
import com.lanvevan.garsazo.ioManagers.marshaller.CircuitMarshaller
import com.lanvevan.garsazo.ioManagers.marshaller.ComponentMarshaller
import com.lanvevan.garsazo.ioManagers.unmarshaller.CircuitUnmarshaller
import com.lanvevan.garsazo.ioManagers.unmarshaller.DependenciesUnmarshaller
import com.lanvevan.garsazo.simulation.CircuitSimulation
import com.lanvevan.garsazo.simulation.SimulationTestBase
import com.lanvevan.garsazo.simulation.components.Component
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.implementation.inputs.Clock
import com.lanvevan.garsazo.simulation.helpers.Signal.HIGH
import com.lanvevan.garsazo.simulation.helpers.Signal.LOW
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CircuitPersistenceTest : SimulationTestBase() {

    /**
     * Uses the current loader, so after the loader is reassigned the new one decides which
     * dependencies get embedded.
     */
    private fun marshal(circuit: CircuitSimulation) = CircuitMarshaller(ComponentMarshaller(), loader).marshalCircuit(circuit)

    /**
     * Loads into a fresh simulation and settles it, so signals have propagated before any
     * assertion reads them.
     */
    private fun unmarshal(json: JsonObject) = newSimulation().also {
        runBlocking { CircuitUnmarshaller(DependenciesUnmarshaller(loader), factory).unmarshallCircuit(json, it) }
        settle(it)
    }

    private fun asset(name: String) = context.assets.open("demo/$name").reader().readText()

    /** Each component by ID: tag, position, label and input count; and each wire. */
    private fun describe(circuit: CircuitSimulation) = circuit.components.map {
        // Sorting rows by index and collecting wires into a set make the comparison ignore
        // component and wire order. A wire is [component index, input number, source index, output
        // number]; for example, the clock feeding XOR input 3 gives [gate index, 3, clock index,
        // 0]. Unconnected inputs are dropped by mapIndexedNotNull.
        listOf(it.index, it.name, it.position.x, it.position.y, (it as Component).customLabel, it.inputs.size)
    }.sortedBy { it[0] as Int } to circuit.components.flatMap { component ->
        component.inputs.mapIndexedNotNull { input, connector ->
            connector.getOutput()?.let { listOf(component.index, input, it.component.index, it.component.outputs.indexOf(it)) }
        }
    }.toSet()

    /**
     * Returns the first component with that tag, and throws NoSuchElementException if there is
     * none.
     */
    private fun CircuitSimulation.first(tag: String) = components.first { it.name == tag }

    @Test
    fun circuitRoundTripsThroughJson() {
        val toggle = add("TOGGLE_BUTTON", x = 10f, y = 20f)
        // IN is set to 4, and input 3 is wired below, so the input count saved in describe must
        // survive the round trip.
        val gate = add("XOR_GATE", JsonObject().apply { addProperty("IN", 4) }, x = 150f, y = 40f)
        val bulb = add("LIGHT_BULB", JsonObject().apply { addProperty("LABEL", "sum") }, x = 300f, y = 40f)
        add("CLOCK", JsonObject().apply { addProperty("PERIOD", 500) }, x = 10f, y = 120f)
        gate.inputs[0].connectTo(toggle.outputs[0])
        gate.inputs[3].connectTo(simulation.first("CLOCK").outputs[0])
        bulb.inputs[0].connectTo(gate.outputs[0])
        // The toggle is switched on before saving; the HIGH check after loading shows its state is
        // restored.
        toggle.set(true)

        val json = marshal(simulation)
        val loaded = unmarshal(json)
        assertEquals(describe(simulation), describe(loaded))
        // Three inputs are wired (toggle to gate, clock to gate, gate to bulb), so the wire set
        // has 3 entries and 3 + 1 is 4.
        assertEquals(4, describe(loaded).second.size + 1)
        assertEquals(HIGH, loaded.first("TOGGLE_BUTTON").outputs[0].signal)
        assertEquals(500, (((loaded.first("CLOCK")) as Component).parentComponent as Clock).period)

        // With HEADER removed, all four components still load.
        json.remove("HEADER")
        assertEquals(4, unmarshal(json).components.size)
    }

    @Test
    fun integratedCircuitFromTheDatabaseSimulatesAndTravelsInsideTheCircuit() {
        val inner = newSimulation()
        val gate = add("XOR_GATE", into = inner)
        val (a, b) = List(2) { add("TOGGLE_BUTTON", into = inner) }
        gate.inputs[0].connectTo(a.outputs[0])
        gate.inputs[1].connectTo(b.outputs[0])
        add("LIGHT_BULB", into = inner).inputs[0].connectTo(gate.outputs[0])
        // Marking the inner simulation as integrated makes the marshaller write the IC tag in its
        // header, which is checked next.
        inner.isIntegratedCircuit = true
        val icJson = marshal(inner)
        assertEquals("IC", icJson["HEADER"].asJsonObject["TAG"].asString)
        val id = runBlocking {
            circuits.insertCircuit(Circuit(0, "xor-ic", true, "Xor", null, icJson, Date(), Date()))
        }

        // On the live simulation, drive(ic) supplies the toggles and the bulb is wired here. On a
        // reloaded circuit, the toggles and that wire come from the saved JSON. Each pair must
        // light the bulb as XOR: 1 and 0 give HIGH, 1 and 1 give LOW.
        fun checkXor(circuit: CircuitSimulation) {
            val ic = circuit.first("INTEGRATED_CIRCUIT")
            assertEquals(2 to 1, ic.inputs.size to ic.outputs.size)
            val toggles = if (circuit == simulation) drive(ic) else circuit.components.filter { it.name == "TOGGLE_BUTTON" }
            val bulb = circuit.first("LIGHT_BULB")
            if (circuit == simulation) bulb.inputs[0].connectTo(ic.outputs[0])
            for ((x, y) in listOf(1 to 0, 1 to 1, 0 to 1, 0 to 0)) {
                toggles.set(x, y)
                assertEquals("$x xor $y", if (x != y) HIGH else LOW, bulb.inputs[0].signal)
            }
        }
        add("LIGHT_BULB")
        // CID refers to the circuit just inserted, by its database id.
        add("INTEGRATED_CIRCUIT", JsonObject().apply { addProperty("CID", id) })
        checkXor(simulation)

        val outer = marshal(simulation)
        // The marshalled outer circuit carries the IC's JSON unchanged, keyed by its export id.
        assertEquals(icJson, outer["DEPENDENCIES"].asJsonObject["xor-ic"])
        // With the stored circuit deleted and a fresh loader built, the reload can resolve the IC
        // only from the embedded DEPENDENCIES copy.
        runBlocking { circuits.deleteCircuit(id) }
        loader = DependencyLoader(circuits)
        checkXor(unmarshal(outer))
        // Idling the main looper lets the loader publish its dependencies, which should then list
        // only the embedded IC.
        shadowOf(context.mainLooper).idle()
        assertEquals(listOf("xor-ic"), loader.observeDependencies().value!!.map { it.exportId })
    }

    @Test
    fun demoCircuitsLoad() {
        // The demo circuit names its integrated circuit by the file the older version wrote it to.
        loader.load(Dependency("demo-ic.slij", "My component", JsonParser.parseString(asset("demo-ic.slij")).asJsonObject))
        val demo = unmarshal(JsonParser.parseString(asset("demo.slj")).asJsonObject)
        assertEquals(12, demo.components.size)
        assertEquals(
            listOf(200, 500),
            demo.components.filter { it.name == "CLOCK" }.map { ((it as Component).parentComponent as Clock).period }
        )
        assertTrue(demo.components.any { (it as Component).customLabel == "Hi, I am a custom label" })
        // Toggle 42205099 drives the pin of the inner toggle "two", 47218170 that of the pulse button "one";
        // the three bulbs show "1", "2" and "1 and 2".
        val ids = listOf(42205099, 47218170, 67293601, 77103046, 83946375)
        val (two, one, bulbOne, bulbTwo, bulbBoth) = ids.map { id -> demo.components.first { it.index == id } }
        fun bulbs() = listOf(bulbOne, bulbTwo, bulbBoth).map { it.inputs[0].signal }
        two.set(true)
        assertEquals(listOf(LOW, HIGH, LOW), bulbs())
        one.set(true)
        assertEquals(listOf(HIGH, HIGH, HIGH), bulbs())

        val speaker = unmarshal(JsonParser.parseString(asset("speaker_demo.slj")).asJsonObject)
        assertEquals(9, speaker.components.size)
        assertEquals(6, speaker.components.count { it.name == "CLOCK" })
        assertEquals(8, speaker.first("SPEAKER").inputs.count { it.hasOutput() })
    }

    @Test
    fun circuitFileIsImportedIntoTheDatabase() = runBlocking {
        val file = File(context.cacheDir, "demo-ic.slij").apply { writeText(asset("demo-ic.slij")) }
        // The stored name is the file name without its extension, as the assertion below shows.
        val circuit = CircuitFileImport(context).importFile(file)!!
        val stored = circuits.getCircuit(circuits.insertCircuit(circuit))!!
        assertEquals("demo-ic" to true, stored.name to stored.isIntegratedCircuit)
        // Compared as parsed JSON elements, so formatting differences in the file text do not
        // matter.
        assertEquals(JsonParser.parseString(asset("demo-ic.slij")), stored.circuitData)
        // A file that was never written and has no circuit extension yields null.
        assertEquals(null, CircuitFileImport(context).importFile(File(context.cacheDir, "notes.txt")))
    }
}
