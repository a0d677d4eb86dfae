/*
 * A three-valued signal. The or and and operations treat Z like LOW, while not leaves Z unchanged.
 */
package com.lanvevan.garsazo.simulation.helpers

enum class Signal {

    LOW,
    HIGH,
    Z;

    fun or(signal: Signal): Signal {
        return if (signal == HIGH || this == HIGH) HIGH else LOW
    }

    fun and(signal: Signal): Signal {
        return if (signal == HIGH && this == HIGH) HIGH else LOW
    }

    fun xor(signal: Signal): Signal {
        // This is (a and not b) or (not a and b). Because and yields LOW for Z, any xor involving
        // Z gives LOW.
        return this.and(signal.not()).or(this.not().and(signal))
    }

    fun not(): Signal {
        return when (this) {
            Signal.LOW -> HIGH
            Signal.HIGH -> LOW
            Signal.Z -> Z
        }
    }

    override fun toString(): String {
        return when (this) {
            Signal.LOW -> "LOW"
            Signal.HIGH -> "HIGH"
            Signal.Z -> "Z"
        }
    }
}
