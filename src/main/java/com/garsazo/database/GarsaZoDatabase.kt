/*
 * Declares the Room schema: four tables, the converters that let dates, JSON objects and survey
 * enums be stored as columns, and one DAO getter per table family. Room implements the abstract
 * getters, and the version number has to be raised whenever an entity's columns change.
 */
package com.garsazo.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.garsazo.database.appDatabase.satisfactionSurvey.SatisfactionSurveyDao
import com.garsazo.database.circuits.CircuitEntity
import com.garsazo.database.circuits.CircuitsDao
import com.garsazo.database.commonTypeConverters.DateTypeConverter
import com.garsazo.database.commonTypeConverters.JsonObjectTypeConverter
import com.garsazo.database.commonTypeConverters.SatisfactionSurveyTypeConverters
import com.garsazo.database.favoriteCircuits.FavouriteCircuitEntity
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsDao
import com.garsazo.database.recentCircuits.RecentCircuitEntity
import com.garsazo.database.recentCircuits.RecentCircuitsDao
import com.garsazo.database.satisfactionSurvey.SatisfactionSurveyEntity

/**
 * The app's Room database: circuits, their favourite and recent marks, and survey results.
 */
@Database(
    entities = [
        RecentCircuitEntity::class,
        FavouriteCircuitEntity::class,
        CircuitEntity::class,
        SatisfactionSurveyEntity::class,
    ],
    version = 3,
)
/**
 * These converters apply to every entity and DAO of this database; without a matching converter,
 * Room cannot store a column of that type.
 */
@TypeConverters(DateTypeConverter::class, JsonObjectTypeConverter::class, SatisfactionSurveyTypeConverters::class)
abstract class GarsaZoDatabase : RoomDatabase() {

    /**
     * CircuitsDatabaseModule calls each of these getters once and shares the result as a
     * singleton.
     */
    abstract fun circuitsDao(): CircuitsDao

    abstract fun favouriteCircuitsDao(): FavouriteCircuitsDao

    abstract fun recentCircuitsDao(): RecentCircuitsDao

    abstract fun satisfactionSurveyDao(): SatisfactionSurveyDao
}
