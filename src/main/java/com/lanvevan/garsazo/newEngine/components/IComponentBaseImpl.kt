/*
 * Provides the shared base for components: an id that stays null until setId, a position at the
 * origin, thread-synchronized connector and linked-component collections, and an empty JSON form
 * by default.
 */
package com.lanvevan.garsazo.newEngine.components

import android.content.Context
import android.graphics.PointF
import com.google.gson.JsonObject
import com.lanvevan.garsazo.newEngine.ICircuit
import com.lanvevan.garsazo.newEngine.components.behaviors.IComponentBehavior
import com.lanvevan.garsazo.newEngine.connectors.interfaces.IConnectorBase
import java.util.Collections
import java.util.LinkedHashSet
import java.util.LinkedList

abstract class IComponentBaseImpl(circuit: ICircuit) : IComponentBase {
    override val id: Int?
        get() = privateId
    override val position: PointF = PointF(0F, 0F)
    final override val circuit: ICircuit = circuit

    /**
     * With no behavior set, isSimulable returns false.
     */
    override val behavior: IComponentBehavior? = null
    private var privateId: Int? = null
    override val connectors: MutableList<IConnectorBase> = Collections.synchronizedList(LinkedList<IConnectorBase>())

    override fun isSimulable(): Boolean = behavior?.isActive() ?: false

    /**
     * Insertion order is kept and duplicates are dropped; getConnectedComponents returns this live
     * set itself.
     */
    private val linkedComponents: MutableSet<IComponentBase> = Collections.synchronizedSet(LinkedHashSet<IComponentBase>())
    override fun getConnectedComponents(): Set<IComponentBase> = linkedComponents
    override val context: Context = circuit.getContext()
    /**
     * Subclasses that need saved properties override this; by default it returns an empty JSON
     * object.
     */
    override fun toJson(): JsonObject {
        return JsonObject()
    }

    override fun setId(id: Int?){
        this.privateId = id
    }

}
