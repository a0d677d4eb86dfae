/*
 * Checks the three-valued and, or, xor and not of Signal over every pair of LOW, HIGH and Z.
 */
package com.lanvevan.garsazo.simulation.helpers

import com.lanvevan.garsazo.simulation.helpers.Signal.HIGH
import com.lanvevan.garsazo.simulation.helpers.Signal.LOW
import com.lanvevan.garsazo.simulation.helpers.Signal.Z
import org.junit.Assert.assertEquals
import org.junit.Test

class SignalTest {

    /**
     * Nine results in a-major order, so the result for (a, b) sits at index 3·a + b with LOW = 0,
     * HIGH = 1 and Z = 2.
     */
    private fun table(op: (Signal, Signal) -> Signal) =
        listOf(LOW, HIGH, Z).flatMap { a -> listOf(LOW, HIGH, Z).map { b -> op(a, b) } }

    @Test
    fun `three-valued rules of and, or, xor and not`() {
        //                  b: LOW   HIGH  Z      for a = LOW, HIGH, Z
        assertEquals(listOf(LOW, LOW, LOW, LOW, HIGH, LOW, LOW, LOW, LOW), table(Signal::and))
        // For or, Z with HIGH gives HIGH, while Z with LOW or with Z gives LOW.
        assertEquals(listOf(LOW, HIGH, LOW, HIGH, HIGH, HIGH, LOW, HIGH, LOW), table(Signal::or))
        assertEquals(listOf(LOW, HIGH, LOW, HIGH, LOW, LOW, LOW, LOW, LOW), table(Signal::xor))
        // not swaps LOW and HIGH and keeps Z.
        assertEquals(listOf(HIGH, LOW, Z), listOf(LOW, HIGH, Z).map { it.not() })
    }
}
