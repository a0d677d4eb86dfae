/*
 * Bundles one gesture on a components list row: a numeric kind code, the row's item, and the
 * SingleLiveEvent the sending fragment observes to redraw that row.
 */
package com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.interafces

import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.adapters.basicComponentsFragment.ComponentItemModel
import com.lanvevan.garsazo.util.SingleLiveEvent

data class ComponentsListItemClickEvent(val type: Int,
                                        val componentItemModel: ComponentItemModel,
                                        val notifyChangeEvent: SingleLiveEvent<ComponentItemModel>)
