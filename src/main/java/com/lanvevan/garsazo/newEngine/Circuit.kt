/*
 * Holds the top-level schematic: a list of drawable component bodies, a cache of
 * integrated-circuit definitions read from app files, and a queue that drives the simulation on
 * its own HandlerThread. Elements handed to removeComponents are queued as one wave, and a step is
 * posted for them. Each step polls one wave, flips the shapes of the components it stepped,
 * collects the targets of changed output connectors and feeds them back through removeComponents,
 * so a change travels one hop per step. Steps keep chaining only while simulationEnabled is true,
 * and step() runs them by hand. stop() quits the thread's looper, so steps posted after it never
 * run.
 */
package com.lanvevan.garsazo.newEngine

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonParser
import com.lanvevan.garsazo.apiManager.HardwareApisManager
import com.lanvevan.garsazo.apiManager.IHardwareApisManager
import com.lanvevan.garsazo.ioManagers.CircuitUnmarshaller
import com.lanvevan.garsazo.ioManagers.FilesHelper
import com.lanvevan.garsazo.newEngine.components.Component
import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.IComponentBody
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnector
import com.lanvevan.garsazo.newEngine.connectors.outputConnector.OutputConnectorImpl
import com.lanvevan.garsazo.newEngine.helpers.CircuitDependency
import com.lanvevan.garsazo.newEngine.helpers.GlobalClock
import com.lanvevan.garsazo.ui.schematicEditor.viewModel.SchematicEditorViewModel
import com.lanvevan.garsazo.wires.WiresManager
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.LinkedBlockingDeque

/**
 * Also serves as the render model for the editor canvas: offset, zoom and view size map the view
 * centre into world coordinates when new components are placed.
 */
class Circuit(
    private val context: Context,
    private var viewModel: SchematicEditorViewModel
) : ICircuit {

    private var offsetX: Float = 0f
    private var offsetY: Float = 0f
    private var updatePending = false
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var running: Boolean = false
    private var zoom: Float = 1f
    /**
     * Components stepped in the current pass; it is filled and cleared inside one posted step, so
     * it is empty between steps.
     */
    private val componentsBodiesToSimulateInTheNextStep: MutableSet<Component> = Collections.synchronizedSet(mutableSetOf())
    private val simulationEnabled = MutableLiveData<Boolean>()
    /**
     * Keyed by circuitID and checked first by loadDependency; dependenciesSubject is handed this
     * same map object, not a copy, so subscribers see later changes.
     */
    private val dependencies = Collections.synchronizedMap(HashMap<String, CircuitDependency>())
    private val dependenciesSubject: BehaviorSubject<Map<String, CircuitDependency>> = BehaviorSubject.create()
    /**
     * Backed by a synchronized LinkedList; iterating it still needs its lock, as draw does.
     */
    private val componentBodies: MutableList<IComponentBody> = Collections.synchronizedList(LinkedList<IComponentBody>())
    private val componentsSubject: PublishSubject<List<IComponentBase>> = PublishSubject.create()
    private val clock: GlobalClock = GlobalClock(this)
    private val wiresManager = WiresManager(this)
    private val hardwareApisManager: IHardwareApisManager = HardwareApisManager(context)

    //LiveData
    private val messageLiveData: MutableLiveData<String> = MutableLiveData()
    private val counterLiveData: MutableLiveData<Int> = MutableLiveData()
    private val flagLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val selectedBodyLiveData: MutableLiveData<IComponentBody> = MutableLiveData()
    private val selectedConnectorLiveData: MutableLiveData<IConnector> = MutableLiveData()

    /**
     * Each entry is one wave of elements; add appends and poll takes the head, so waves run oldest
     * first, one per step.
     */
    private val simulationQueue = LinkedBlockingDeque<Set<IComponentBase>>()
    /**
     * Changed output connectors collected during one step and cleared at its end.
     */
    private val outputConnectors = Collections.synchronizedSet(
        mutableSetOf<OutputConnectorImpl>()
    )
    private val simulationThread = HandlerThread("SIMULATION THREAD")
    private val simulationHandler: Handler
    /**
     * Called for each value LiveData dispatches while the process lifecycle is started; false does
     * nothing, so pausing only stops this observer from posting new steps.
     */
    private val simulationObserver = Observer<Boolean> {
        if (it == true) {
            postSimulationStep()
            clock.advance()
        }
    }

    /**
     * The thread must be started before its looper is read, because a HandlerThread has no looper
     * until it runs. The observer is tied to the process lifecycle, so every switch to true posts
     * a step and advances the clock until stop() removes it.
     */
    init {
        simulationEnabled.value = true
        simulationThread.start()
        simulationHandler = Handler(simulationThread.looper)
        simulationEnabled.observe(ProcessLifecycleOwner.get(), simulationObserver)
    }

    private fun addDependency(dependency: CircuitDependency) {
        dependencies[dependency.circuitID] = dependency
        dependenciesSubject.onNext(dependencies)
    }

    /**
     * Gives the view centre's x in world units; viewWidth / 2 is integer division. With offsetX
     * 100, viewWidth 1081 and zoom 2: (-100 + 540) / 2 = 220.
     */
    private fun getWorldX(): Float {
        return (-offsetX + viewWidth / 2) / zoom
    }

    /**
     * Same mapping for y, using offsetY and viewHeight.
     */
    private fun getWorldY(): Float {
        return (-offsetY + viewHeight / 2) / zoom
    }

    // Runs one simulation step for the next queued set of components on the simulation thread
    private fun postSimulationStep() {
        try {
            simulationHandler.post {
                // poll returns null on an empty queue, so a step posted with nothing queued does
                // nothing.
                val componentsToSimulate = simulationQueue.poll()
                componentsToSimulate?.let {
                    val componentsToSimulateInTheNextStep: MutableSet<IComponentBase> =
                        Collections.synchronizedSet(mutableSetOf())
                    // Only simulable elements count: Component instances are marked to have their
                    // shape flipped, and only output connectors reporting hasChanged are kept for
                    // propagation.
                    for (element in componentsToSimulate) {
                        if (element.isSimulable()) {
                            if (element is Component) {
                                componentsBodiesToSimulateInTheNextStep.add(element)
                            }
                            for (conn in element.getConnectors()) {
                                if (conn is OutputConnectorImpl) {
                                    if (conn.hasChanged())
                                        outputConnectors.add(conn)
                                }
                            }
                        }
                    }
                    for (conn in outputConnectors) {
                        if (conn.isSimulable()) {
                            // A refresh is requested when a propagating connector belongs to a
                            // component whose circuit is a Circuit rather than an
                            // IntegratedCircuit.
                            if (!updatePending && conn.getComponent().getCircuit() is Circuit) {
                                updatePending = true
                            }
                            // Holds the target collection's monitor while its contents are copied
                            // into the next wave.
                            synchronized(conn.getTargetComponents()) {
                                componentsToSimulateInTheNextStep.addAll(
                                    conn.getTargetComponents()
                                )
                            }
                        }
                    }
                    // Stepping any Component also forces a refresh, even when no connector
                    // propagated.
                    if (!updatePending)
                        updatePending = componentsBodiesToSimulateInTheNextStep.isNotEmpty()
                    for (component in componentsBodiesToSimulateInTheNextStep) {
                        component.getShape().flip()
                    }
                    // Clearing the shared sets and the polled wave leaves nothing over for the
                    // next step.
                    componentsBodiesToSimulateInTheNextStep.clear()
                    outputConnectors.clear()
                    (componentsToSimulate as MutableSet<IComponentBase>).clear()
                    // refresh is called from the simulation thread; resetting updatePending lets
                    // the next step start clean.
                    if (updatePending) {
                        viewModel.refresh()
                        updatePending = false
                    }
                    // Queues the gathered targets as the next wave; an empty set is dropped, which
                    // ends propagation. Example: wave {A}, where A's output changed and targets C,
                    // yields wave {C}, which gets its own step if simulation is enabled.
                    removeComponents(componentsToSimulateInTheNextStep)

                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while posting reach this catch; the runnable itself runs
            // later on the simulation thread.
            Crashlytics.log(e.message)
        }
    }


    /**
     * Returns the cached definition for the ID, or else reads <dataDir>/files/<ID> as JSON. A
     * DEPENDENCIES object, when present, is unmarshalled and merged in first, and the rest becomes
     * a local CircuitDependency that is cached and emitted. Returns null when getFile or readFile
     * gives null; Gson throws instead on malformed JSON or a root that is not an object.
     */
    fun loadDependency(integratedCircuitID: String): CircuitDependency? {
        var dependency = dependencies[integratedCircuitID]
        if (dependency != null) {
            return dependency
        }
        val path =
            StringBuilder(context.applicationInfo.dataDir).append("/files/").append(integratedCircuitID)
                .toString()
        val fileHelper = FilesHelper()
        val file = fileHelper.getFile(path)
        if (file != null) {
            val jsonString = fileHelper.readFile(file)
            if (jsonString != null) {
                val jsonTree = JsonParser().parse(jsonString)
                if (jsonTree != null) {
                    val filesObject = jsonTree.asJsonObject
                    if (filesObject != null) {
                        val jsonDependency = filesObject.getAsJsonObject("DEPENDENCIES")

                        if (jsonDependency != null) {
                            addDependencies(
                                CircuitUnmarshaller(context).unmarshallDependencies(jsonDependency)
                            )
                        }
                        // The nested definitions are already registered, so the stored JSON keeps
                        // only this circuit's own content; removing an absent key does nothing.
                        filesObject.remove("DEPENDENCIES")
                        dependency =
                            CircuitDependency(integratedCircuitID, isLocal = true, jsonCircuit = filesObject)
                        addDependency(dependency)
                        return dependency
                    }
                }
            }
        }

        return dependency
    }

    /**
     * Returns the live synchronized list, not a copy, so callers that iterate it must lock it.
     */
    override fun getComponents(): List<IComponentBody> {
        return componentBodies
    }

    /**
     * Wires are drawn first so component bodies paint over them; holding the list lock blocks adds
     * and removes during the pass.
     */
    fun draw(canvas: Canvas) {
        wiresManager.draw(canvas)
        synchronized(componentBodies) {
            for (component in componentBodies) {
                component.draw(canvas)
            }
        }
    }

    /**
     * Drops the component from every wave still queued so no pending step simulates it, then from
     * the body list, and emits the updated list.
     */
    override fun removeComponent(component: IComponentBase) {
        synchronized(simulationQueue) {
            val listToRemove: MutableList<Set<IComponentBase>> = mutableListOf()
            for (components in simulationQueue) {
                if (components.contains(component)) {
                    listToRemove.add(components)
                }
            }
            for (components in listToRemove) {
                (components as MutableSet).remove(component)
            }
        }
        synchronized(componentBodies) {
            componentBodies.remove(component)
        }
        componentsSubject.onNext(componentBodies)
    }

    /**
     * Only bodies are accepted; any other IComponentBase is ignored. With centerOnView the
     * component is moved to the world point under the view centre.
     */
    override fun addComponent(component: IComponentBase, centerOnView: Boolean) {
        if (component !is IComponentBody) return
        synchronized(componentBodies) {
            componentBodies.add(component)
        }
        componentsSubject.onNext(componentBodies)
        if (centerOnView) component.moveTo(getWorldX(), getWorldY())
    }

    /**
     * putAll overwrites entries that share an ID; the merged map is emitted once for the whole
     * batch.
     */
    fun addDependencies(newDependencies: HashMap<String, CircuitDependency>) {
        dependencies.putAll(newDependencies)
        dependenciesSubject.onNext(dependencies)

    }

    override fun getContext(): Context {
        return context
    }

    /**
     * Queues a non-empty set as the next wave and posts a step only while simulation is enabled;
     * while paused, waves pile up until step() or re-enabling runs them.
     */
    override fun removeComponents(listOfComponentsToSimulate: Set<IComponentBase>) {
        if (listOfComponentsToSimulate.isNotEmpty()) {
            simulationQueue.add(listOfComponentsToSimulate)
        }
        if (simulationEnabled.value == true && simulationQueue.isNotEmpty()) {
            postSimulationStep()
        }
    }

    fun setRunning(running: Boolean) {
        this.running = running
    }

    fun getOffsetX(): Float {
        return offsetX
    }

    fun setOffsetX(offsetX: Float) {
        this.offsetX = offsetX
    }

    fun getOffsetY(): Float {
        return offsetY
    }

    fun setOffsetY(offsetY: Float) {
        this.offsetY = offsetY
    }

    fun setViewWidth(viewWidth: Int) {
        this.viewWidth = viewWidth
    }

    fun setViewHeight(viewHeight: Int) {
        this.viewHeight = viewHeight
    }

    fun getZoom(): Float {
        return zoom
    }

    fun setZoom(zoom: Float) {
        this.zoom = zoom
    }

    fun isRunning(): Boolean {
        return running
    }

    fun getSimulationEnabled(): MutableLiveData<Boolean> {
        return simulationEnabled
    }

    /**
     * postValue may be called from any thread; the new value and the observer's reaction arrive
     * later on the main thread.
     */
    fun setSimulationEnabled(simulationEnabled: Boolean) {
        this.simulationEnabled.postValue(simulationEnabled)
    }

    fun getDependencies(): MutableMap<String, CircuitDependency> {
        return dependencies
    }

    fun getDependenciesSubject(): BehaviorSubject<Map<String, CircuitDependency>> {
        return dependenciesSubject
    }

    fun getComponentsSubject(): PublishSubject<List<IComponentBase>> {
        return componentsSubject
    }


    fun getWiresManager(): WiresManager {
        return wiresManager
    }

    fun getHardwareApisManager(): IHardwareApisManager {
        return hardwareApisManager
    }

    fun getMessageLiveData(): MutableLiveData<String> {
        return messageLiveData
    }

    fun getCounterLiveData(): MutableLiveData<Int> {
        return counterLiveData
    }

    fun getFlagLiveData(): MutableLiveData<Boolean> {
        return flagLiveData
    }

    fun getSelectedBodyLiveData(): MutableLiveData<IComponentBody> {
        return selectedBodyLiveData
    }

    fun getViewModel(): SchematicEditorViewModel {
        return viewModel
    }

    fun getSelectedConnectorLiveData(): MutableLiveData<IConnector> {
        return selectedConnectorLiveData
    }


    /**
     * The flag goes false before the observer is removed, so removeComponents stops posting steps;
     * quitting the looper then discards pending runnables before shared state is cleared. setValue
     * requires the main thread.
     */
    fun stop() {
        simulationEnabled.value = false
        simulationEnabled.removeObserver(simulationObserver)
        simulationHandler.looper.quit()
        simulationQueue.clear()
        synchronized(componentBodies) {
            componentBodies.clear()
        }
        clock.stop()
        wiresManager.clear()
        hardwareApisManager.initialize()
    }

    /**
     * A null value counts as paused, so the first toggle enables the simulation; it uses setValue,
     * so it must run on the main thread.
     */
    fun toggleSimulation() {
        val newValue: Boolean = !(simulationEnabled.value?.equals(true) ?: false)
        simulationEnabled.value = newValue
    }

    /**
     * Posts one step by hand. The clock advances here only while paused and with no wave queued at
     * call time; the queue is checked before the posted step has polled it.
     */
    fun step() {
        postSimulationStep()
        if (simulationEnabled.value?.equals(true) != true && simulationQueue.isEmpty()) {
            clock.advance()
        }
    }

}
