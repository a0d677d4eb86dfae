package com.garsazo.database.prepopulation

import android.content.Context
import com.garsazo.database.circuits.CircuitsStorage
import com.garsazo.database.favoriteCircuits.FavouriteCircuitEntity
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsStorage
import com.garsazo.database.recentCircuits.RecentCircuitEntity
import com.garsazo.database.recentCircuits.RecentCircuitsStorage
import com.lanvevan.garsazo.ioManagers.externalIO.CircuitFileImport
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Puts the demo circuits shipped in assets/demo into the database, each one also a recent and a
 * favourite circuit. The demo project goes in first, so that it is circuit 1, which the onboarding
 * screen opens at its end. A demo keeps its file name as its export id: the demo project names its
 * integrated circuit by the file name "demo-ic.slij".
 */
class AssetsDemoCircuitsLoader @Inject constructor(
    private val context: Context,
    private val circuitsStorage: CircuitsStorage,
    private val favouriteCircuitsStorage: FavouriteCircuitsStorage,
    private val recentCircuitsStorage: RecentCircuitsStorage
) {
    private val scope = CoroutineScope(Dispatchers.IO)

    fun load(): Job = scope.launch {
        val circuitImport = CircuitFileImport(context)
        context.assets.list(DEMO_DIRECTORY)?.sortedBy { it != DEMO_PROJECT }?.forEach { fileName ->
            val circuit = context.assets.open("$DEMO_DIRECTORY/$fileName").use {
                circuitImport.importFromStream(fileName, it)
            } ?: return@forEach
            val id = circuitsStorage.insertCircuit(circuit.copy(externalId = fileName))
            recentCircuitsStorage.saveRecentCircuit(RecentCircuitEntity(id))
            favouriteCircuitsStorage.addFavouriteCircuit(FavouriteCircuitEntity(id))
        }
    }

    private companion object {
        const val DEMO_DIRECTORY = "demo"
        const val DEMO_PROJECT = "demo.slj"
    }
}
