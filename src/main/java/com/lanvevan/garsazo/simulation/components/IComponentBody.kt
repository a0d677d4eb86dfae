/*
 * Declares a component's body in the editor, which adds moving, hit testing, drawing, selection,
 * click handling and four side-named connector groups to IComponentBase.
 */
package com.lanvevan.garsazo.simulation.components

import android.graphics.Canvas

import com.lanvevan.garsazo.simulation.components.shapes.IComponentShape
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnector
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnectorsGroup
import com.lanvevan.garsazo.simulation.helpers.SimulableElement

import io.reactivex.subjects.BehaviorSubject

interface IComponentBody : SimulableElement, IComponentBase {

    fun moveTo(x: Float, y: Float)

    /**
     * Hit testing depends only on the shape; colour and icon are not consulted here.
     */
    fun containsPoint(x: Float, y: Float): Boolean = shape.containsPoint(x, y)

    fun getConnectorAt(x: Float, y: Float): IConnector?

    fun draw(canvas: Canvas)

    val color: Int

    val iconResource: Int

    val isClickable: Boolean

    fun handleClick(id: Int): Boolean

    var isSelected: Boolean

    /**
     * Because this is a BehaviorSubject, it replays its latest connector list to each new
     * subscriber, so one that subscribes late still gets the current list.
     */
    val connectorsSubject: BehaviorSubject<List<IConnector>>

    val parentComponent: IComponentBase

    val label: String

    var typeName: String

    val topGroup: IConnectorsGroup

    val rightGroup: IConnectorsGroup

    val bottomGroup: IConnectorsGroup

    val leftGroup: IConnectorsGroup

    val shape: IComponentShape
}
