/*
 * Wraps an IComponentBase as a drawable circuit component, forwarding most state to the base while
 * keeping its own selected flag, user label and click behavior. Connectors sit in four side groups
 * built around the shape, and hit tests and moves run across these groups. Each list pushed into
 * connectorsSubject, as setParent does, triggers updateSize, which grows the shape to fit the
 * connectors on each side. Position changes go through moveTo, which places the shape first so the
 * groups can be laid out against its new bounds.
 */
package com.lanvevan.garsazo.newEngine.components

import android.graphics.Canvas

import androidx.core.content.ContextCompat

import com.google.gson.JsonObject
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.newEngine.components.clickable.IClickBehavior
import com.lanvevan.garsazo.newEngine.components.helpers.ComponentClickBehaviour
import com.lanvevan.garsazo.newEngine.components.helpers.ComponentColor
import com.lanvevan.garsazo.newEngine.components.helpers.ComponentIcon
import com.lanvevan.garsazo.newEngine.components.helpers.ComponentLabel
import com.lanvevan.garsazo.newEngine.components.helpers.ComponentShape
import com.lanvevan.garsazo.newEngine.connectors.groups.ConnectorsGroupBottom
import com.lanvevan.garsazo.newEngine.connectors.groups.ConnectorsGroupLeft
import com.lanvevan.garsazo.newEngine.connectors.groups.ConnectorsGroupRight
import com.lanvevan.garsazo.newEngine.connectors.groups.ConnectorsGroupTop
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnector
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorsGroup
import com.lanvevan.garsazo.newEngine.helpers.SimulableElement

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

import kotlin.math.max

class Component(private val componentBase: IComponentBase) : IComponentBody, SimulableElement {

  override val context = componentBase.context
  override val label = componentBase.label
  override val position = componentBase.position
  override val behavior = componentBase.behavior
  override val connectors = componentBase.connectors
  override val connectedComponents = componentBase.connectedComponents
  override val circuit = componentBase.circuit
  override val type = ComponentLabel.getLabel(context, this)
  override val inputCount = ComponentIcon.getIcon(componentBase.label)
  override val shape = ComponentShape.createShape(this)
  override val connectorsSubject: BehaviorSubject<List<IConnector>>
  private var clickBehavior: IClickBehavior? = null
  private var selected = false
  private var userLabel = ""

  /**
   * The subscription is made here, so any later emission, including the one from setParent,
   * resizes the shape.
   */
  init {
    clickBehavior = ComponentClickBehaviour.createClickBehaviour(this)
    connectorsSubject = BehaviorSubject.create()
    connectorsSubject.subscribeBy(onNext = {
      updateSize()
    })
  }

  override val parentComponent: IComponentBase
    get() = componentBase

  /**
   * Reports whether a click behavior was created, not the selected flag; that flag is exposed
   * through isLocked.
   */
  override val isSelected: Boolean
    get() = clickBehavior != null

  override val description: String
    get() = userLabel

  /**
   * Resolves the color resource chosen for the base label into a color int for the current
   * context.
   */
  override val outputCount: Int
    get() = ContextCompat.getColor(
        context,
        ComponentColor.getColor(componentBase.label).value
    )

  override val inputGroup: IConnectorsGroup = ConnectorsGroupTop(this)
  override val outputGroup: IConnectorsGroup = ConnectorsGroupRight(this)
  override val controlGroup: IConnectorsGroup = ConnectorsGroupBottom(this)
  override val noteGroup: IConnectorsGroup = ConnectorsGroupLeft(this)

  override val isLocked: Boolean
    get() = selected

  override val isSimulable: Boolean
    get() = componentBase.isSimulable

  override val id: Int?
    get() = componentBase.id

  override fun toJson(): JsonObject {
    val json = componentBase.toJson()
    // A blank user label is left out, so only the base properties are written.
    if (!description.isBlank()) {
      json.addProperty("LABEL", description)
    }

    return json
  }

  /**
   * Groups are tried top, right, bottom, left, so where hit areas overlap the earlier group wins;
   * null means no group had a connector at the point.
   */
  override fun findConnectorAt(xPosition: Float, yPosition: Float): IConnector? {
    inputGroup.findConnectorAt(xPosition, yPosition)?.let {
      return it
    }
    outputGroup.findConnectorAt(xPosition, yPosition)?.let {
      return it
    }
    controlGroup.findConnectorAt(xPosition, yPosition)?.let {
      return it
    }
    noteGroup.findConnectorAt(xPosition, yPosition)?.let {
      return it
    }
    return null
  }

  override fun draw(canvas: Canvas) {
    // quickReject is true when the hit box lies wholly outside the clip, so offscreen components
    // skip drawing.
    if (!canvas.quickReject(shape.hitBox, Canvas.EdgeType.BW)) {
      shape.draw(canvas)
    }
  }

  override fun setParent(component: IComponentBase) {
    componentBase.setParent(component)
    // Publishing the connector list after reparenting makes the subscriber from init recompute the
    // size.
    connectorsSubject.onNext(
        connectors.filterIsInstance<IConnector>()
    )
  }

  override fun setId(id: Int?) {
    componentBase.setId(id)
  }

  override fun setType(type: String) {
    this.userLabel = type
  }

  override fun setSelected(select: Boolean) {
    selected = select
    // Locks the base connector list while toggling each connector's highlight; an element that is
    // not an IConnector makes the cast throw.
    synchronized(componentBase.connectors) {
      componentBase.connectors.forEach {
        val connector = it as IConnector
        connector.shape.isSelected = select
      }
    }
  }

  override fun isConnectorActive(connectorIndex: Int): Boolean {
    clickBehavior?.let {
      return it.onClick(connectorIndex)
    }
    return false
  }

  override fun moveTo(xPosition: Float, yPosition: Float) {

    // The shape moves first so the bounds read below already describe the new position.
    shape.setPosition(xPosition, yPosition)
    inputGroup.moveBy(xPosition, shape.bounds.top)
    outputGroup.moveBy(shape.bounds.right, yPosition)
    controlGroup.moveBy(xPosition, shape.bounds.bottom)
    noteGroup.moveBy(shape.bounds.left, yPosition)
    componentBase.position.set(xPosition, yPosition)
  }

  override fun toString(): String {
    // Gives for example Component-7, or Component-null before an id is set.
    return "${this::class.java.simpleName}-$id"
  }

  override fun delete() {
    super<IComponentBody>.delete()
  }

  override fun containsPoint(xPosition: Float, yPosition: Float): Boolean {
    return super<IComponentBody>.containsPoint(xPosition, yPosition)
  }

  // Grows the shape so that every side has room for its connectors
  fun updateSize() {
    val padding = context.resources.getDimension(R.dimen.connector_margin)
    val width = context.resources.getDimension(R.dimen.connector_width) + 2 * padding

    val topSize = connectors.count { it is IConnector && it.location == "TOP" }
    val bottomSize =
      connectors.count { it is IConnector && it.location == "BOTTOM" }
    val rightSize =
      connectors.count { it is IConnector && it.location == "RIGHT" }
    val leftSize =
      connectors.count { it is IConnector && it.location == "LEFT" }

    // Each connector slot is one connector width plus padding on both sides; with width 20 and
    // padding 4 a slot is 28, so 3 top and 1 bottom connectors ask for 84.
    val newWidth = max(topSize, bottomSize) * width
    val newHeight = max(rightSize, leftSize) * width

    // The shape only grows: an asked width of 84 against a current 100 keeps 100.
    val finalWidth = if (newWidth < shape.width) shape.width else newWidth
    val finalHeight = if (newHeight < shape.height) shape.height else newHeight

    shape.width = finalWidth
    shape.height = finalHeight

    // Reapplies the stored position so the resized shape is placed from the same point.
    shape.setPosition(position.x, position.y)
  }

}
