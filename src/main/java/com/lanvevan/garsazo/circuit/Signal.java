package com.lanvevan.garsazo.circuit;

/**
 * Signal levels as ints.
 */
public class Signal {
    public static final int LOW = 0;
    public static final int HIGH = 1;
    public static final int X = 2;// unknown
    public static final int NULL = 3;// non linked, floating, High Impedance
}
