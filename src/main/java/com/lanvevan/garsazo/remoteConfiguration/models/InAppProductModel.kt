/*
 * Describes one in-app product as read from remote JSON by Gson, with value equality over its sku,
 * type and highlight fields.
 */
package com.lanvevan.garsazo.remoteConfiguration.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection even though they are vals with default values.
 */
class InAppProductModel {
    @SerializedName("sku")
    val sku: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("highlight")
    private val highlight = false

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else if (other !is InAppProductModel) false else sku == other.sku && type == other.type && highlight == other.highlight
    }

    /**
     * Uses the usual 31-multiplier fold over the same fields equals compares; for example null
     * sku, null type and highlight true give 0, then 0, then 31·0+1 = 1.
     */
    override fun hashCode(): Int {
        var result = sku?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (if (highlight) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "InAppProductModel(sku=$sku, type=$type, highlight=$highlight)"
    }


}
