/*
 * Gives simulation tests a Robolectric application, a database-backed dependency loader and a
 * component factory, and drives circuits by idling the private handler looper of each simulation.
 * add creates a component with the factory inside runBlocking and puts it into the chosen
 * simulation or circuit. drive wires toggle buttons to a component's inputs. The set helpers click
 * those buttons and settle. q reads a component's output signals. Every simulation made through
 * newSimulation is disposed after the test, and then the database is closed.
 */
package com.lanvevan.garsazo.simulation

import android.os.Handler
import com.garsazo.database.CircuitsDatabaseModule
import com.garsazo.database.circuits.CircuitsStorage
import com.google.gson.JsonObject
import com.lanvevan.garsazo.AppRun
import com.lanvevan.garsazo.apiManager.HardwareApisManager
import com.lanvevan.garsazo.ioManagers.DependencyLoader
import com.lanvevan.garsazo.simulation.components.ComponentFactory
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.helpers.Signal.HIGH
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Simulations built as the editor builds them, with components from ComponentFactory, in a process
 * with no screen: their clocks tick only when a test ticks them.
 */
abstract class SimulationTestBase {

    /**
     * The process is started as the application is obtained, before the database below is opened
     * from it.
     */
    protected val context = RuntimeEnvironment.getApplication().also { AppRun.startProcess() }
    protected val database = CircuitsDatabaseModule.provideRecentCircuitsDatabase(context)
    protected val circuits = CircuitsStorage(CircuitsDatabaseModule.providesCircuitsDao(database))
    /**
     * This is a var, and factory is a getter that builds a new ComponentFactory on each read, so a
     * factory always uses the loader current at that moment.
     */
    protected var loader = DependencyLoader(circuits)
    protected val factory get() = ComponentFactory(loader)
    private val simulations = mutableListOf<CircuitSimulation>()
    /**
     * Declared after simulations because initializers run in order. Placed earlier, newSimulation
     * would add to a list that does not yet exist.
     */
    protected val simulation = newSimulation()

    protected fun newSimulation() = CircuitSimulation(context, HardwareApisManager(context)).also { simulations += it }

    @After
    fun tearDown() {
        simulations.forEach { it.dispose() }
        database.close()
    }

    /**
     * The non-null assertion fails the test when the factory returns null for a tag. The component
     * goes into the target simulation or circuit, which defaults to the root simulation.
     */
    protected fun add(
        tag: String,
        arguments: JsonObject? = null,
        into: ISimulation = simulation,
        x: Float = 0f,
        y: Float = 0f,
    ): IComponentBase = runBlocking { factory.create(into, tag, x, y, arguments)!! }.also { into.addComponent(it) }

    /**
     * Reads a private Handler field by reflection and returns that handler's looper. Idling the
     * looper runs the owner's queued work.
     */
    protected fun looper(field: String, owner: Any = simulation) =
        (owner.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(owner) as Handler).looper

    /** Runs every queued step of the simulation thread. */
    protected fun settle(circuit: CircuitSimulation = simulation) = shadowOf(looper("handler", circuit)).idle()

    /** Toggle buttons wired to the first inputs of the component. */
    protected fun drive(component: IComponentBase, count: Int = component.inputs.size) = List(count) { index ->
        (add("TOGGLE_BUTTON", into = component.simulation) as IComponentBody)
            .also { component.inputs[index].connectTo(it.outputs[0]) }
    }.also { settle(component.simulation as CircuitSimulation) }

    /**
     * Clicks only when the button's output differs from the wanted level, so asking for the
     * current level does nothing.
     */
    protected fun IComponentBase.set(high: Boolean) {
        if ((outputs[0].signal == HIGH) != high) {
            (this as IComponentBody).handleClick(0)
            // handleClick(0) and then handleClick(1) are sent as a pair. settle afterwards runs
            // the queued steps so that callers see the propagated level.
            handleClick(1)
            settle(simulation as CircuitSimulation)
        }
    }

    /**
     * Pairs toggles with values in order: 1 means HIGH and any other number LOW. zip ignores
     * whatever is left over on the longer side. set(1, 0, 1) raises the first and third toggles.
     */
    protected fun List<IComponentBase>.set(vararg values: Int) = zip(values.toList()).forEach { (toggle, value) ->
        toggle.set(value == 1)
    }

    /**
     * Output signals in output order. The tests read flip-flops as [Q, not Q].
     */
    protected fun IComponentBase.q() = outputs.map { it.signal }
}
