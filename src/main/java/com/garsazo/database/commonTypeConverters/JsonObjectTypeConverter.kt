/*
 * Lets Room keep Gson JsonObject columns as text and read them back.
 */
package com.garsazo.database.commonTypeConverters

import androidx.room.TypeConverter
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Stores a JsonObject as its compact JSON text.
 */
class JsonObjectTypeConverter {

    @TypeConverter
    fun fromJsonObject(json: JsonObject?): String? = json?.toString()

    /**
     * Null stays null; text that is not a JSON object makes asJsonObject throw.
     */
    @TypeConverter
    fun toJsonObject(json: String?): JsonObject? = json?.let { JsonParser.parseString(it).asJsonObject }
}
