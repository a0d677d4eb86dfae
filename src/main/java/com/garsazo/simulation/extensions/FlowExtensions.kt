/*
 * Returns a flow's first list, or an empty list when the flow completes without emitting.
 */
package com.garsazo.simulation.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

suspend fun <T> Flow<List<T>>.firstOrEmpty(): List<T> {
    return firstOrNull() ?: emptyList()
}
