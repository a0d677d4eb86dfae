/*
 * Lists four component option kinds, covering labels, note content, inputs and delay.
 */
package com.lanvevan.garsazo.simulation.helpers;

public enum ComponentOption {
    OPTION_CHANGE_LABEL,
    OPTION_SET_NOTE_CONTENT,
    OPTION_ADD_REMOVE_INPUT,
    OPTION_CHANGE_DELAY
}
