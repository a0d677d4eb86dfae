/*
 * Enumerates exactly four constants: VIEW, EDIT, REMOVE and CONNECT.
 */
package com.lanvevan.garsazo.ui.schematicEditor.helpers.modes;

public enum Mode {
    VIEW,
    EDIT,
    REMOVE,
    CONNECT
}
