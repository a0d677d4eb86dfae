/*
 * Holds one entry of a components list: tag, display name, icon, resolved color int, type and
 * optional JSON arguments, plus flags read by the list rows. Icon and type default to lookups by
 * tag, while color has no default, so the two factory methods resolve it from the tag through
 * ComponentColor and ContextCompat. createFromResource reads the name from a string resource, and
 * createFromName takes it as given. Equality, hash and string form are written by hand over every
 * property, including the mutable flags.
 */
package com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.adapters.basicComponentsFragment

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import com.lanvevan.garsazo.newEngine.components.helpers.ComponentColor
import com.lanvevan.garsazo.newEngine.components.helpers.ComponentIcon
import com.lanvevan.garsazo.newEngine.helpers.ComponentType
import com.lanvevan.garsazo.newEngine.helpers.ComponentTypeHelper

class ComponentItemModel (
    val tag: String,
    name: String,
    val icon: Int = ComponentIcon.getIcon(tag),
    val color: Int,
    private val type: ComponentType = ComponentTypeHelper.getType(tag),
    val arguments: JsonObject? = null,
    val isNew: Boolean = false,
    var fromDevice: Boolean = true,
    var saveInProgress: Boolean = false,
    val availableInIC: Boolean = true
) {

    /**
     * Only this class can assign name; nothing here reassigns it after construction.
     */
    var name: String = name
        private set

    companion object {
        fun createFromResource(
            context: Context,
            tag: String,
            @StringRes nameRes: Int,
            arguments: JsonObject? = null,
            isNew: Boolean = false,
            fromDevice: Boolean = true,
            availableInIC: Boolean = true
        ): ComponentItemModel {
            // ComponentColor gives a color resource for the tag, and ContextCompat resolves that
            // resource to the actual color int stored in the model.
            val color = ContextCompat.getColor(context, ComponentColor.getColor(tag).resId)
            val name = context.getString(nameRes)
            return ComponentItemModel(
                tag = tag,
                name = name,
                color = color,
                arguments = arguments,
                isNew = isNew,
                fromDevice = fromDevice,
                availableInIC = availableInIC
            )
        }

        fun createFromName(
            context: Context,
            tag: String,
            name: String,
            arguments: JsonObject? = null,
            isNew: Boolean = false,
            fromDevice: Boolean = true,
            availableInIC: Boolean = true
        ) =
            ComponentItemModel(
                tag = tag,
                name = name,
                color = ContextCompat.getColor(context, ComponentColor.getColor(tag).resId),
                arguments = arguments,
                isNew = isNew,
                fromDevice = fromDevice,
                availableInIC = availableInIC
            )
    }


    /**
     * Equal only when the runtime classes match and all ten properties match; arguments are
     * compared with JsonObject's own equals, and two null arguments count as equal.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        javaClass != other?.javaClass -> false
        else -> {
            other as ComponentItemModel
            tag == other.tag
                    && name == other.name
                    && icon == other.icon
                    && color == other.color
                    && type == other.type
                    && arguments == other.arguments
                    && isNew == other.isNew
                    && fromDevice == other.fromDevice
                    && saveInProgress == other.saveInProgress
                    && availableInIC == other.availableInIC
        }
    }

    /**
     * Combines properties in the same order as equals with the usual multiply-by-31 step; booleans
     * add 1 or 0 and null arguments add 0, so equal models always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + icon
        result = 31 * result + color
        result = 31 * result + type.hashCode()
        result = 31 * result + (arguments?.hashCode() ?: 0)
        result = 31 * result + (if (isNew) 1 else 0)
        result = 31 * result + (if (fromDevice) 1 else 0)
        result = 31 * result + (if (saveInProgress) 1 else 0)
        result = 31 * result + (if (availableInIC) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ComponentItemModel(tag=$tag, name=$name, icon=$icon, color=$color, type=$type, arguments=$arguments, isNew=$isNew, fromDevice=$fromDevice, saveInProgress=$saveInProgress, availableInIC=$availableInIC)"
    }
}
