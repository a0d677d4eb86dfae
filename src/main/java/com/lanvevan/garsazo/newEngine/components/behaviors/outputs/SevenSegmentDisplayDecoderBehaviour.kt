/*
 * Decodes the four input connectors 0 to 3 into seven outputs on connectors 4 to 10. Each output
 * is rewritten on every call as a product of sums built with Signal's not, or, xnor and and.
 * Because the outputs are reassigned unconditionally, isActive always returns true rather than
 * tracking changes. Any edit to one expression changes only that connector, but each factor must
 * stay a sum: a single LOW factor forces its output LOW.
 */
package com.lanvevan.garsazo.newEngine.components.behaviors.outputs

import com.lanvevan.garsazo.newEngine.components.IComponentBase
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior

class SevenSegmentDisplayDecoderBehaviour(private val component: IComponentBase) :
    IComponentBehavior {
    override fun isActive(): Boolean {

        // The inputs are read once up front, so every output below uses the same snapshot.
        val in0 = component.connectors[0].signal
        val in1 = component.connectors[1].signal
        val in2 = component.connectors[2].signal
        val in3 = component.connectors[3].signal

        // Connectors 4 to 10 each get one segment of the decoded four inputs
        component.connectors[4].signal =
            (in0.not().or(in1).or(in3)).and(in0.or(in1.not()).or(in2.not()))
                .and(in1.not().or(in3.not())).and(in0.not().or(in2)).and(in0.or(in3.not()))
                .and(in1.or(in2))
        // With all inputs LOW, in0.not() is HIGH and LOW xnor LOW is HIGH, so every factor here is
        // HIGH and connector 5 goes HIGH.
        component.connectors[5].signal =
            (in0.not().or(in2.xnor(in3.not()))).and(in0.or(in2.xnor(in3)))
                .and(in1.not().or(in2.not())).and(in1.not().or(in3.not()))
        component.connectors[6].signal =
            (in1.not().or(in2.not())).and(in1.not().or(in3)).and(in2.not().or(in3))
                .and(in0.not().or(in1)).and(in0.or(in1.not()))
        component.connectors[7].signal =
            (in1.not().or(in2.not()).or(in3.not())).and(in1.not().or(in2).or(in3))
                .and(in0.not().or(in2).or(in3.not()))
                .and(in1.or(in2.not()).or(in3)).and(in0.or(in2.not()))
                .and(in0.or(in1).or(in3.not()))
        // Whenever in0 and in1 are both LOW, the factor in0.or(in1) forces connector 8 LOW
        // regardless of in2 and in3.
        component.connectors[8].signal = (in1.not().or(in3.not())).and(in2.or(in3.not()))
            .and(in0.or(in1)).and(in0.or(in2))
        component.connectors[9].signal =
            (in0.not().or(in1).or(in2.not())).and(in2.not().or(in3.not()))
                .and(in1.or(in3.not())).and(in0.or(in2)).and(in0.or(in1.not()))
        component.connectors[10].signal =
            (in0.not().or(in1).or(in3.not())).and(in1.or(in2.not()).or(in3))
                .and(in1.not().or(in2)).and(in0.or(in2)).and(in0.or(in1.not()))
        return true
    }
}
