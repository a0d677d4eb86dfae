/*
 * Declares what a simulation offers its components: adding, removing and listing them, adding a
 * set at once, and an Android Context.
 */
package com.lanvevan.garsazo.simulation

import android.content.Context

import com.lanvevan.garsazo.simulation.components.IComponentBase

interface ISimulation {
    /**
     * Callers that leave out isFromSave pass false.
     */
    fun addComponent(component: IComponentBase, isFromSave: Boolean = false)

    val context: Context

    fun removeComponent(component: IComponentBase)

    fun addComponents(componentSet: Set<IComponentBase>)

    val components: List<IComponentBase>
}
