/*
 * Walks a DEPENDENCIES object depth-first and passes each entry to DependencyLoader as a
 * Dependency whose export id is the entry's key. Nested DEPENDENCIES reach the loader before the
 * entry that contains them.
 */
package com.lanvevan.garsazo.ioManagers.unmarshaller

import com.google.gson.JsonObject
import com.garsazo.domain.entity.circuits.Dependency
import com.lanvevan.garsazo.ioManagers.DependencyLoader
import javax.inject.Inject

class DependenciesUnmarshaller @Inject constructor(
    private val dependencyLoader: DependencyLoader,
) {

    fun unmarshalDependencies(dependenciesJson: JsonObject) {
        dependenciesJson.keySet().forEach {

            // A value that is not a JSON object throws here, because this is a plain cast.
            val dependencyData = dependenciesJson[it] as JsonObject? ?: return@forEach
            val innerDependencies = dependencyData.get("DEPENDENCIES")?.asJsonObject
            innerDependencies?.let {
                unmarshalDependencies(it)
            }
            val dependencyTag = dependencyData.get("NAME")?.asString ?: it
            // The whole entry, including its nested DEPENDENCIES, is passed as the data.
            val nestedDependencies = dependencyData
            dependencyLoader.load(
                Dependency(
                    exportId = it,
                    name = dependencyTag,
                    data = nestedDependencies,
                ),
            )
        }
    }
}
