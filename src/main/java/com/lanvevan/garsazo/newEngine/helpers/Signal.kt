/*
 * A three-valued logic signal with gate operators. Z is unchanged by not but counts as not HIGH in
 * and and or, and the other gates are built from those two.
 */
package com.lanvevan.garsazo.newEngine.helpers

enum class Signal {
    LOW, HIGH, Z;

    operator fun not(): Signal {
        return when (this) {
            LOW -> HIGH
            HIGH -> LOW
            Z -> Z
        }
    }

    infix fun and(signal: Signal): Signal {
        if (this == HIGH && signal == HIGH) {
            return HIGH
        }
        return LOW
    }

    /**
     * Example: HIGH nand Z gives HIGH and Z = LOW, then not LOW = HIGH.
     */
    infix fun nand(signal: Signal): Signal {
        return !(this and signal)
    }


    infix fun or(signal: Signal): Signal {
        if (this == HIGH || signal == HIGH) {
            return HIGH
        }
        return LOW
    }

    /**
     * Z with HIGH gives LOW here, because both and terms treat Z as not HIGH.
     */
    infix fun xor(signal: Signal): Signal {
        return (this and !signal) or (!this and signal)
    }

    infix fun xnor(signal: Signal): Signal {
        return (this and signal) or (!this and !signal)
    }

    infix fun nor(signal: Signal): Signal {
        return !(this or signal)
    }

    override fun toString(): String {
        return when (this) {
            LOW -> "LOW"
            HIGH -> "HIGH"
            Z -> "Z"
        }
    }
}
