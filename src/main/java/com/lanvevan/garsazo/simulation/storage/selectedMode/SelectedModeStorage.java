/*
 * Keeps the selected interaction mode, which is observed as a flow and changed through a
 * suspending setter that takes a Continuation.
 */
package com.lanvevan.garsazo.simulation.storage.selectedMode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SelectedModeStorage {
    Flow<InteractionMode> observeSelectedMode();

    Object setSelectedMode(InteractionMode selectedMode, Continuation<? super Unit> continuation);
}
