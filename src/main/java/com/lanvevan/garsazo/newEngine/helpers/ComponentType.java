/*
 * Component categories, covering gates, latches, flip-flops, logic, inputs, outputs, sensors, ICs,
 * dependencies and miscellaneous kinds, plus TYPE_ANY.
 */
package com.lanvevan.garsazo.newEngine.helpers;

public enum ComponentType {
    TYPE_ANY,
    TYPE_DEPENDENCY,
    TYPE_FLIP_FLOP,
    TYPE_GATE,
    TYPE_IC,
    TYPE_INPUT,
    TYPE_LATCH,
    TYPE_LOGIC,
    TYPE_MISCELLANEOUS,
    TYPE_OUTPUT,
    TYPE_SENSOR
}
