/*
 * Runs the circuit simulation on its own handler thread and owns the drawable components, the
 * wires and the viewport state. Work moves through a queue of component sets: addComponents
 * enqueues a set, and while running is true it schedules a step. Each step polls one set on the
 * simulation thread, works out which connected components the pending output changes reach,
 * enqueues that set, and so chains the next step. The running LiveData gates the chain and starts
 * the global clock, and dispose stops the thread, the clock, the wires and the hardware APIs.
 */
package com.lanvevan.garsazo.simulation

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.HandlerThread

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner

import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.apiManager.HardwareApisManager
import com.lanvevan.garsazo.simulation.components.Component
import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnector
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnectorImpl
import com.lanvevan.garsazo.simulation.helpers.GlobalClock
import com.lanvevan.garsazo.ui.schematicEditor.viewController.UpdateSimulationViewCallback
import com.lanvevan.garsazo.wires.WiresManager

import io.reactivex.subjects.PublishSubject

import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.LinkedBlockingDeque

import javax.inject.Inject

class CircuitSimulation @Inject constructor(override val context: Context, val hardwareApisManager: HardwareApisManager) : ISimulation {

    var viewCallback: UpdateSimulationViewCallback? = null
    var simulationName: String? = null
    var exportId: String? = null
    var isIntegratedCircuit = false
        set(isIntegrated) {
            field = isIntegrated
            integratedCircuitLiveData.postValue(this.isIntegratedCircuit)
        }

    var offsetX: Float = 0.toFloat()
    var offsetY: Float = 0.toFloat()
    /**
     * Set during a step when anything visible changed; it triggers one view refresh and is then
     * cleared.
     */
    private var pendingStep: Boolean = false
    private var canvasWidth: Int = 0
    private var canvasHeight: Int = 0
    var isPaused: Boolean = false
    /**
     * Only the move to LOADED notifies the view; other statuses change the field silently.
     */
    var status: Status = Status.NOT_LOADED
        set(status) {
            field = status

            if (status === Status.LOADED) {
                viewCallback?.let {
                    it.onSimulationUpdated()
                }
            }
        }
    var circuitId = -1L

    /**
     * Reused by every step and cleared at the end of each one, so it only holds entries for the
     * step in progress.
     */
    private val componentsBodiesToSimulateInTheNextStep = Collections.synchronizedSet(mutableSetOf<Component>())
    val runningLiveData = MutableLiveData<Boolean>()
    private val componentBodies = Collections.synchronizedList(LinkedList<IComponentBody>())
    /**
     * Emits the live synchronized list itself, so subscribers see later changes made to it.
     */
    val componentsSubject = PublishSubject.create<List<IComponentBase>>()
    private val globalClock = GlobalClock(this)
    val wiresManager = WiresManager(this)
    val integratedCircuitLiveData = MutableLiveData<Boolean>()
    var circuitName: String = ""
        set(value) {
            field = value
            circuitNameLiveData.postValue(value)
        }
    val circuitNameLiveData = MutableLiveData<String>()
    val selectedBodyLiveData = MutableLiveData<IComponentBody>()
    val selectedConnectorLiveData = MutableLiveData<IConnector>()
    var color = ContextCompat.getColor(context, R.color.colorPrimary)


    var zoom = 1f
    /**
     * Thread-safe queue shared between callers of addComponents on any thread and the simulation
     * thread that polls it; each entry is the input for one step.
     */
    private val pendingSteps = LinkedBlockingDeque<MutableSet<IComponentBase>>()

    private val outputConnectors = Collections.synchronizedSet(mutableSetOf<OutputConnectorImpl>())

    /**
     * Started in init and quit in dispose; every step runs on this thread, so steps never overlap
     * one another.
     */
    private val simulationThread = HandlerThread("SIMULATION THREAD")

    private val handler: Handler

    /**
     * Observed for the process lifetime; each switch to true restarts the step chain and the
     * clock.
     */
    private val runningObserver = Observer<Boolean> {
        if (it == true) {
            scheduleStep()
            globalClock.start()
        }
    }

    /**
     * setValue needs the main thread, so the simulation must be built there. Since the value is
     * already true when the observer is attached, LiveData delivers it once the process owner is
     * active, which kicks off the first step.
     */
    init {
        runningLiveData.value = true
        simulationThread.start()
        handler = Handler(simulationThread.looper)
        runningLiveData.observe(ProcessLifecycleOwner.get(), runningObserver)
    }

    override val components: List<IComponentBody>
        get() = componentBodies


    /**
     * Posts a task instead of running inline; one posted task consumes at most one queued set, so
     * a set is never stepped twice.
     */
    private fun scheduleStep() {

        try {
            handler.post {
                // poll returns null on an empty queue, so a task posted with nothing queued does
                // nothing.
                pendingSteps.poll()?.run {
                    val componentsToSimulateInTheNextStep = Collections.synchronizedSet(mutableSetOf<IComponentBase>())

                    // Only components that are unpowered and whose state is true take part; their
                    // output connectors with a pending change are collected for propagation.
                    forEach {
                        if (!it.isPowered && it.state) {
                            if (it is Component) componentsBodiesToSimulateInTheNextStep.add(it)
                            for (connector in it.connectors) {
                                if (connector is OutputConnectorImpl && connector.isPendingChange) {
                                    outputConnectors.add(connector)
                                }
                            }
                        }
                    }

                    // A collected connector propagates only when it, its component and its state
                    // still qualify; its connected components form the next step's set.
                    outputConnectors.forEach {
                        if (!it.isPowered && !it.component.isPowered && it.state) {
                            // Only a change whose component belongs directly to this root
                            // simulation marks the view dirty; changes inside an IntegratedCircuit
                            // propagate but do not request a redraw here.
                            if (!pendingStep && it.component.simulation is CircuitSimulation) pendingStep = true
                            componentsToSimulateInTheNextStep.addAll(it.connectedComponents)
                        }
                    }

                    // A step that touched any Component body also needs a redraw, even when no
                    // connector propagated.
                    if (!pendingStep) pendingStep = componentsBodiesToSimulateInTheNextStep.isNotEmpty()

                    componentsBodiesToSimulateInTheNextStep.forEach {
                        it.shape.reset()
                    }
                    // All three sets are cleared before the next set is enqueued, so shared state
                    // never carries over into the following step.
                    componentsBodiesToSimulateInTheNextStep.clear()
                    outputConnectors.clear()
                    clear()



                    if (pendingStep) {
                        viewCallback?.let {
                            it.onSimulationUpdated()
                        }
                        pendingStep = false
                    }

                    // Feeds the propagated set back into the queue; an empty set ends the chain
                    // until new work arrives.
                    addComponents(componentsToSimulateInTheNextStep)
                }
            }
        }
        catch (e:Exception){

        }
    }


    /**
     * Uses postValue so any thread may call it; the change reaches the observer later on the main
     * thread.
     */
    fun setRunning(shouldSimulate: Boolean) {
        runningLiveData.postValue(shouldSimulate)
    }

    fun setCanvasWidth(width: Int) {
        this.canvasWidth = width
    }

    fun setCanvasHeight(height: Int) {
        this.canvasHeight = height
    }

    /**
     * Wires are painted first and bodies in list order, so bodies cover wires and later bodies
     * cover earlier ones.
     */
    fun draw(canvas: Canvas) {
        wiresManager.draw(canvas)
        try {
            componentBodies.forEach {
                it.draw(canvas)
            }
        }
        catch (e:Exception){

        }

    }

    /**
     * Only IComponentBody instances are stored; other components are ignored here.
     */
    override fun addComponent(component: IComponentBase, moveToPosition: Boolean) {
        if (component is IComponentBody) {
            componentBodies.add(component)
            componentsSubject.onNext(componentBodies)
            // Puts the component at the simulation coordinate under the canvas centre.
            if (moveToPosition) {
                component.moveTo(screenToSimulationX(), screenToSimulationY())
            }
        }
    }

    /**
     * The component's state is set to true before it leaves the list.
     */
    override fun removeComponent(component: IComponentBase) {
        component.setState(true)
        componentBodies.remove(component)
        componentsSubject.onNext(componentBodies)
    }

    /**
     * Moving the body to the list's end makes draw paint it last, on top of the others.
     */
    fun moveToFront(component: IComponentBody) {
        componentBodies.remove(component)
        componentBodies.add(component)
    }

    /**
     * Running is cleared first so that later addComponents calls stop scheduling. After the looper
     * quits, tasks posted to the handler are no longer run.
     */
    fun dispose() {
        runningLiveData.value = false
        runningLiveData.removeObserver(runningObserver)
        handler.looper.quit()
        pendingSteps.clear()
        componentBodies.clear()
        globalClock.stop()
        this.wiresManager.clear()
        this.hardwareApisManager.stopAll()
    }

    /**
     * Forces one step whether or not running is true; the clock is started only when running is
     * off and no sets are queued.
     */
    fun update() {
        scheduleStep()

        if (runningLiveData.value != true && pendingSteps.isEmpty()) globalClock.start()
    }

    /**
     * Converts the canvas centre to simulation space; e.g. offsetX 100, canvasWidth 801 (801/2 =
     * 400 in integer division) and zoom 2 give (-100 + 400) / 2 = 150.
     */
    private fun screenToSimulationX() = (-offsetX + canvasWidth / 2) / zoom
    private fun screenToSimulationY() = (-offsetY + canvasHeight / 2) / zoom

    /**
     * The set is copied before queueing, so a caller may reuse or clear its set afterwards.
     */
    override fun addComponents(componentsToSimulate: Set<IComponentBase>) {
        if (componentsToSimulate.isNotEmpty()) {
            pendingSteps.add(componentsToSimulate.toMutableSet())
        }

        // While running is false, sets keep piling up in the queue and are stepped once running
        // turns true or update is called.
        if (runningLiveData.value == true && pendingSteps.isNotEmpty()) {
            scheduleStep()
        }

    }

    /**
     * Uses value, so it must be called on the main thread; a missing value counts as false and
     * becomes true.
     */
    fun toggleRunning() {
        runningLiveData.value = !(runningLiveData.value ?: false)
    }

    enum class Status {
        NOT_LOADED,
        LOADING,
        LOADED
    }
}
