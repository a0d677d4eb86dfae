/*
 * Wraps an IComponentBase as a drawable, clickable element of the simulation. Most state passes
 * straight through to the base, while this class adds a shape, label, icon, click behavior and
 * four connector groups. Connector layout is reactive: addLinkedComponent pushes the current
 * IConnector list into connectorsSubject, and its subscriber resizes the shape to fit the side
 * with the most connectors. moveTo keeps the shape, the four groups and the base position in step,
 * and getConnectorAt hit-tests the groups in a fixed order. Property declaration order matters,
 * because the shape and click factories receive this while the object is still being built.
 */
package com.lanvevan.garsazo.simulation.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.simulation.ISimulation
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.simulation.components.clickable.IClickBehavior
import com.lanvevan.garsazo.simulation.components.helpers.ComponentClickBehaviour
import com.lanvevan.garsazo.simulation.components.helpers.ComponentColor
import com.lanvevan.garsazo.simulation.components.helpers.ComponentIcon
import com.lanvevan.garsazo.simulation.components.helpers.ComponentLabel
import com.lanvevan.garsazo.simulation.components.helpers.ComponentShape
import com.lanvevan.garsazo.simulation.components.shapes.IComponentShape
import com.lanvevan.garsazo.simulation.connectors.groups.ConnectorsGroupBottom
import com.lanvevan.garsazo.simulation.connectors.groups.ConnectorsGroupLeft
import com.lanvevan.garsazo.simulation.connectors.groups.ConnectorsGroupRight
import com.lanvevan.garsazo.simulation.connectors.groups.ConnectorsGroupTop
import com.lanvevan.garsazo.simulation.connectors.inputConnector.InputConnectorImpl
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnector
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorBase
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorsGroup
import com.lanvevan.garsazo.simulation.connectors.outputConnector.OutputConnectorImpl
import com.lanvevan.garsazo.simulation.helpers.SimulableElement
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class Component(val componentBase: IComponentBase) : SimulableElement, IComponentBody {
    private var highlighted = false

    override val isClickable: Boolean
        get() = clickBehavior != null

    override var isSelected: Boolean
        get() = highlighted
        set(value) {
            // The flag is stored locally, and the highlight is then pushed to each connector's
            // shape.
            highlighted = value
            // Locks on the same list object that other code may mutate. Entries that are not an
            // IConnector are skipped.
            synchronized(componentBase.connectors) {
                for (connector in componentBase.connectors) {
                    (connector as? IConnector)?.shape?.setHighlighted(value)
                }
            }
        }

    /**
     * Callback from component click
     */
    override fun handleClick(id: Int): Boolean = clickBehavior?.handleClick(id) ?: false

    override val state: Boolean
        get() = componentBase.state

    override fun setState(value: Boolean) {
        // Writes draggable, which is what isPowered reads. After setState(true), isPowered returns
        // true while state still returns componentBase.state.
        draggable = value
    }

    override val color: Int
        get() =
            ContextCompat.getColor(context, ComponentColor.getColor(name).first)

    override val isPowered: Boolean
        get() = draggable

    override var index: Int?
        get() = componentBase.index
        set(value) {
            componentBase.index = value
        }

    /**
     * These values are read from the base once, when the component is constructed.
     */
    override val context: Context = componentBase.context
    override val name: String = componentBase.name
    override val position: PointF = componentBase.position
    override val behavior: IComponentBehavior? = componentBase.behavior

    /**
     * List of [IConnectorBase]
     */
    override val connectors: List<IConnectorBase> = componentBase.connectors

    override val inputs: List<InputConnectorImpl> = componentBase.inputs

    /**
     * List of [OutputConnectorImpl]
     */
    override val outputs: List<OutputConnectorImpl> = componentBase.outputs

    override val connectedComponents: MutableSet<IComponentBase> = componentBase.connectedComponents

    override val simulation: ISimulation = componentBase.simulation

    /**
     * Starts from the base's isPowered, and afterwards only setState changes it.
     */
    private var draggable: Boolean = componentBase.isPowered

    /**
     * Computed once from the context and this component. typeName falls back to it whenever
     * customLabel is empty.
     */
    override val label: String = ComponentLabel.build(context, this)

    override val iconResource: Int = ComponentIcon.getIconResource(name)
    /**
     * Property initializers run top to bottom, so anything these factories read through this must
     * be declared above them. clickBehavior is still null while the shape is created, so
     * isClickable would read false during that call.
     */
    override val shape: IComponentShape = ComponentShape.create(this)

    private val clickBehavior: IClickBehavior? = ComponentClickBehaviour.create(this)

    /**
     * An empty string means no custom label. toJson writes LABEL only when the label is not blank,
     * so a label made only of spaces is shown by typeName but is not saved.
     */
    var customLabel = ""

    override val parentComponent: IComponentBase
        get() = componentBase

    /**
     * The name shown for this component: the custom label (a saved LABEL or an integrated
     * circuit's name) or, without one, the type's display name. Setting it sets the custom label.
     */
    override var typeName: String
        get() = customLabel.ifEmpty { label }
        set(value) {
            customLabel = value
        }
    /**
     * Being a BehaviorSubject, it replays the latest connector list to any new subscriber.
     */
    override val connectorsSubject = BehaviorSubject.create<List<IConnector>>()

    init {
        // The subscription is made in init, after shape exists, so layoutConnectors can use the
        // shape. Each emission recomputes its size, and the returned disposable is not kept.
        connectorsSubject.subscribeBy {
            layoutConnectors()
        }
    }

    /**
     * Each group receives this component. moveTo positions the groups and getConnectorAt searches
     * them.
     */
    override val topGroup: IConnectorsGroup = ConnectorsGroupTop(this)
    override val rightGroup: IConnectorsGroup = ConnectorsGroupRight(this)
    override val bottomGroup: IConnectorsGroup = ConnectorsGroupBottom(this)
    override val leftGroup: IConnectorsGroup = ConnectorsGroupLeft(this)

    override fun addLinkedComponent(component: IComponentBase) {
        componentBase.addLinkedComponent(component)
        // Emits only the entries that are IConnector. The subscriber then runs layoutConnectors
        // synchronously on the calling thread before this method returns.
        connectorsSubject.onNext(connectors.filter { it is IConnector }.map { it as IConnector }.toList())
    }

    override fun addConnector(connector: IConnectorBase) {
        // Forwards to the base without emitting, so the shape size only updates on the next
        // addLinkedComponent.
        componentBase.addConnector(connector)
    }

    override fun removeConnector(connector: IConnectorBase) {
        componentBase.removeConnector(connector)
    }

    /**
     * Grows the shape so that the connectors on every side fit
     */
    fun layoutConnectors() {
        // One connector slot is the connector width plus a margin on each side. With a width of 10
        // and a margin of 2, each slot is 14. With 3 top and 2 bottom connectors, xSpace becomes
        // 42, and with a minWidth of 60 the width stays at 60.
        val connectorSize: Float =
            context.resources.getDimension(R.dimen.connector_width).plus(
                2 * context.resources.getDimension(R.dimen.connector_margin)
            )

        // Connectors whose location is none of these four strings are not counted.
        val topConnectors = componentBase.connectors.filter { it is IConnector && it.location == "TOP" }.size
        val bottomConnectors = componentBase.connectors.filter { it is IConnector && it.location == "BOTTOM" }.size

        val rightConnectors = componentBase.connectors.filter { it is IConnector && it.location == "RIGHT" }.size
        val leftConnectors = componentBase.connectors.filter { it is IConnector && it.location == "LEFT" }.size

        val xSpace = maxOf(topConnectors, bottomConnectors) * connectorSize
        val ySpace = maxOf(rightConnectors, leftConnectors) * connectorSize

        // Connectors only ever enlarge the shape beyond its minimum width and height.
        val width = if (xSpace < shape.minWidth) shape.minWidth else xSpace
        val height = if (ySpace < shape.minHeight) shape.minHeight else ySpace
        shape.setWidth(width)
        shape.setHeight(height)
        // Reapplies the stored position after resizing, so the shape sits at the same point with
        // its new size.
        shape.setPosition(position.x, position.y)
    }

    override fun moveTo(x: Float, y: Float) {
        // The shape moves first so its bounds are current when the groups are placed. The top and
        // bottom groups go on those edges at x, and the left and right groups at y. The base
        // position is updated last, so later layoutConnectors calls use the new point.
        shape.setPosition(x, y)
        topGroup.moveTo(x, shape.bounds.top)
        rightGroup.moveTo(shape.bounds.right, y)
        bottomGroup.moveTo(x, shape.bounds.bottom)
        leftGroup.moveTo(shape.bounds.left, y)
        componentBase.position.set(x, y)
    }

    override fun toJson(): JsonObject {
        val json = componentBase.toJson()
        if (customLabel.isNotBlank()) {
            // Gson's addProperty replaces any LABEL member that the base JSON already contained.
            json.addProperty("LABEL", customLabel)
        }
        return json
    }

    override fun getConnectorAt(x: Float, y: Float): IConnector? {
        // Groups are searched in the order topGroup, rightGroup, bottomGroup, leftGroup. Where
        // they overlap, the first match wins.
        return topGroup.findConnector(x, y) ?: rightGroup.findConnector(x, y)
        ?: bottomGroup.findConnector(x, y) ?: leftGroup.findConnector(x, y)
    }

    /**
     * Produces, for example, "Component-3", or "Component-null" while index is unset.
     */
    override fun toString(): String = "${Component::class.java.simpleName}-$index"

    override fun draw(canvas: Canvas) {
        // Skips drawing when the selection bounds lie entirely outside the canvas clip.
        if (canvas.quickReject(shape.selectionBounds, Canvas.EdgeType.BW)) return
        shape.draw(canvas)
    }

}
