/*
 * Holds one circuit dependency as an ID, a fromDevice flag and the circuit's JSON, and compares,
 * hashes and prints instances by all three fields, so they act as values in sets and maps.
 */
package com.lanvevan.garsazo.newEngine.helpers

import com.google.gson.JsonObject

class CircuitDependency(
    val circuitID: String,
    var fromDevice: Boolean,
    var circuitJson: JsonObject
) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else if (other is CircuitDependency) {
            this.circuitID == other.circuitID && this.fromDevice == other.fromDevice && this.circuitJson == other.circuitJson
        } else false
    }

    /**
     * Mixes the same three fields that equals compares, so equal dependencies always give equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = circuitID.hashCode()
        result = 31 * result + (if (fromDevice) 1 else 0)
        result = 31 * result + circuitJson.hashCode()
        return result
    }

    override fun toString(): String {
        return "CircuitDependency(circuitID=$circuitID, fromDevice=$fromDevice, circuitJson=$circuitJson)"
    }

}
