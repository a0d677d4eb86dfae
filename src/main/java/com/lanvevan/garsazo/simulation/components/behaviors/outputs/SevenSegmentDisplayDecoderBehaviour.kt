/*
 * Decodes a 4-bit value on connectors 0–3, with connector 0 as the most significant bit, into
 * seven segment outputs a–g on connectors 4–10. Every segment is recomputed on every call.
 */
package com.lanvevan.garsazo.simulation.components.behaviors.outputs

import com.lanvevan.garsazo.simulation.components.IComponentBase
import com.lanvevan.garsazo.simulation.components.behaviors.IComponentBehavior

class SevenSegmentDisplayDecoderBehaviour(private val component: IComponentBase) :
    IComponentBehavior {
    override fun isActive(): Boolean {
        // Each segment is a sum of products built from Signal's not/and/or/xor. For example, input
        // 0000 leaves every term of g LOW because each term needs d1, d2 or d3 HIGH, while a goes
        // HIGH through d2.not().and(d0.not()).
        val d3 = component.connectors[0].signal
        val d2 = component.connectors[1].signal
        val d1 = component.connectors[2].signal
        val d0 = component.connectors[3].signal
        val a = component.connectors[4]
        val b = component.connectors[5]
        val c = component.connectors[6]
        val d = component.connectors[7]
        val e = component.connectors[8]
        val f = component.connectors[9]
        val g = component.connectors[10]
        a.signal = ((d3.not().and(d2).and(d0)).or(d3.and(d2.not()).and(d1.not())).or(d2.not().and(d0.not())).or(d3.not().and(d1))).or(d3.and(d0.not())).or(d2.and(d1))
        b.signal = d3.not().and((d1.xor(d0.not()))).or(d3.and(d1.not().and(d0))).or(d2.not().and(d1.not())).or(d2.not().and(d0.not()))
        c.signal = ((((d2.not().and(d1.not())).or(d2.not().and(d0))).or(d1.not().and(d0))).or(d3.not().and(d2))).or(d3.and(d2.not()))
        d.signal = (((((d2.not().and(d1.not())).and(d0.not())).or(d2.not().and(d1).and(d0))).or(d3.not().and(d1).and(d0.not()))).or(d2.and(d1.not()).and(d0))).or(d3.and(d1.not())).or(d3.and(d2).and(d0.not()))
        e.signal = ((((d2.not().and(d0.not())).or(d1.and(d0.not()))).or(d3.and(d2))).or(d3.and(d1)))
        f.signal = (((d3.not().and(d2).and(d1.not())).or(d1.not().and(d0.not())).or(d2.and(d0.not())).or(d3.and(d1))).or(d3.and(d2.not())))
        g.signal = ((d3.not().and(d2).and(d0.not()).or(d2.and(d1.not()).and(d0))).or(d2.not().and(d1))).or(d3.and(d1)).or(d3.and(d2.not()))
        // Returns true even when no output changed.
        return true
    }

    override fun update() {
        super.update()
    }
}
