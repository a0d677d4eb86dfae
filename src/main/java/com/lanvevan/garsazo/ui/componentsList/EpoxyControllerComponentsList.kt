/*
 * Builds the palette list from three lists: basic components, integrated circuits and
 * dependencies, each preceded by a header only when that list is non-empty. The setters replace
 * one list and request a rebuild, and buildModels then reads all three current lists. A tap on a
 * row is converted by addComponentToSimulation into a ComponentInfo, a tag plus JSON arguments,
 * and handed to the single listener. Dependency rows also carry a save action that reports only
 * the export id. Until setOnClickListener is called, every tap is silently dropped.
 */
package com.lanvevan.garsazo.ui.componentsList

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.google.gson.JsonObject
import com.lanvevan.garsazo.BasicComponentBindingModel_
import com.lanvevan.garsazo.ComponentSectionHeaderBindingModel_
import com.lanvevan.garsazo.DependencyComponentBindingModel_
import com.lanvevan.garsazo.IntegratedCircuitComponentBindingModel_
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.ui.componentsList.entity.BasicComponent
import com.lanvevan.garsazo.ui.componentsList.entity.DependencyComponent
import com.lanvevan.garsazo.ui.componentsList.entity.IntegratedCircuitComponent

class EpoxyControllerComponentsList : EpoxyController() {
    private var basicComponents: List<BasicComponent> = emptyList()
    private var integratedCircuits: List<IntegratedCircuitComponent> = emptyList()
    private var dependencies: List<DependencyComponent> = emptyList()
    private var onClickListener: OnClickListener? = null

    /**
     * Takes Any; an object of any type other than the three handled ones leaves properComponent
     * null, and nothing is reported.
     */
    internal fun addComponentToSimulation(clickedItem: Any) {
        var properComponent: ComponentInfo? = null
        when (clickedItem) {
            is BasicComponent -> {
                properComponent =
                    ComponentInfo(clickedItem.tag, clickedItem.arguments)
            }
            is IntegratedCircuitComponent -> {
                // Integrated circuits carry no arguments of their own; the result is the tag
                // "INTEGRATED_CIRCUIT" with the circuitId stored under the key "CID".
                val jsonObject = JsonObject().apply {
                    addProperty("CID", clickedItem.circuitId)
                }
                properComponent = ComponentInfo("INTEGRATED_CIRCUIT", jsonObject)
            }
            is DependencyComponent -> {
                val jsonObject = JsonObject().apply {
                    addProperty("EID", clickedItem.exportId)
                }
                // Uses the same tag as an integrated circuit, so the receiver can tell the two
                // apart only by whether the arguments hold "EID" or "CID".
                properComponent = ComponentInfo("INTEGRATED_CIRCUIT", jsonObject)
            }
        }
        properComponent?.let {
            onClickListener?.onComponentClicked(properComponent)
        }
    }

    override fun buildModels() {
        if (basicComponents.isNotEmpty()) {
            ComponentSectionHeaderBindingModel_()
                .id("headerBasicComponents")
                .name(R.string.header_basic_components)
                .addTo(this)
        }
        // The id is "bc" plus the position found by indexOf, so the third entry gets "bc2"; ids
        // follow list position, not content.
        basicComponents.forEach { basicComponent: BasicComponent ->
            BasicComponentBindingModel_()
                .id("bc" + basicComponents.indexOf(basicComponent))
                .item(basicComponent)
                .onClick(View.OnClickListener {
                    addComponentToSimulation(basicComponent)
                })
                .addTo(this)
        }
        if (integratedCircuits.isNotEmpty()) {
            ComponentSectionHeaderBindingModel_()
                .id("headerIntegratedCircuits")
                .name(R.string.header_integrated_circuits)
                .addTo(this)
        }
        // The id comes from circuitId, so circuitId 12 gives "ic12" wherever the row sits; Epoxy
        // needs ids to be unique within one build.
        integratedCircuits.forEach { integratedCircuit: IntegratedCircuitComponent ->
            IntegratedCircuitComponentBindingModel_()
                .id("ic" + integratedCircuit.circuitId)
                .item(integratedCircuit)
                .onClick(View.OnClickListener {
                    addComponentToSimulation(integratedCircuit)
                })
                .addTo(this)
        }
        if (dependencies.isNotEmpty()) {
            ComponentSectionHeaderBindingModel_()
                .id("headerDependencies")
                .name(R.string.header_dependencies)
                .addTo(this)
        }
        dependencies.forEach { dependency ->
            DependencyComponentBindingModel_()
                .id("dc" + dependency.exportId)
                .item(dependency)
                .onClick(View.OnClickListener {
                    addComponentToSimulation(dependency)
                })
                .onSave(View.OnClickListener {
                    onClickListener?.onExportIdClicked(dependency.exportId)
                })
                .addTo(this)
        }
    }

    /**
     * arguments is nullable because a basic component's arguments are passed through as they are.
     */
    data class ComponentInfo(val tag: String, val arguments: JsonObject?)

    /**
     * Each setter replaces the whole list rather than merging, then schedules a rebuild of all
     * sections.
     */
    fun setBasicComponentsList(basicComponents: List<BasicComponent>) {
        this.basicComponents = basicComponents
        requestModelBuild()
    }

    fun setDependenciesList(dependencies: List<DependencyComponent>) {
        this.dependencies = dependencies
        requestModelBuild()
    }

    fun setIntegratedCircuitsList(integratedCircuits: List<IntegratedCircuitComponent>) {
        this.integratedCircuits = integratedCircuits
        requestModelBuild()
    }

    /**
     * Only one listener is kept; calling this again replaces the previous one.
     */
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onComponentClicked(componentInfo: ComponentInfo)
        fun onExportIdClicked(exportID: String)
    }
}
