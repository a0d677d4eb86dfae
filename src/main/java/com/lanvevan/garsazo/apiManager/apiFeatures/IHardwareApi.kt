package com.lanvevan.garsazo.apiManager.apiFeatures

/**
 * A piece of phone hardware that a component drives or reads; stop releases it.
 */
interface IHardwareApi {
    fun stop()
}
