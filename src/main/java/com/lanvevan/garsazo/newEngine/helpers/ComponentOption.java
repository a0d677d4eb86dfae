/*
 * Options a component can offer: label change, description, note content, and adding or removing
 * inputs.
 */
package com.lanvevan.garsazo.newEngine.helpers;

public enum ComponentOption {
    OPTION_CHANGE_LABEL,
    OPTION_DESCRIPTION,
    OPTION_SET_NOTE_CONTENT,
    OPTION_ADD_REMOVE_INPUT
}
