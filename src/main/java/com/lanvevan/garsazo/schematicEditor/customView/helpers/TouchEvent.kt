/*
 * Represents one pointer's touch as one of four sealed cases, each carrying its position and
 * pointer id, so an exhaustive `when` must handle Down, Move, Up and Cancel.
 */
package com.lanvevan.garsazo.schematicEditor.customView.helpers

import com.garsazo.simulation.components.helpers.Point

sealed class TouchEvent {
    abstract val point: Point
    abstract val pointerId: Int

    data class Down(override val point: Point, override val pointerId: Int) : TouchEvent()
    data class Move(override val point: Point, override val pointerId: Int) : TouchEvent()
    data class Up(override val point: Point, override val pointerId: Int) : TouchEvent()
    data class Cancel(override val point: Point, override val pointerId: Int) : TouchEvent()
}
