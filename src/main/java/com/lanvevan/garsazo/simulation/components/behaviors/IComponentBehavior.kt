package com.lanvevan.garsazo.simulation.components.behaviors

interface IComponentBehavior {
    fun isActive(): Boolean

    /**
     * Default implementation does nothing.
     */
    fun update() {}
}
