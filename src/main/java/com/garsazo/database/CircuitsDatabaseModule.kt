/*
 * Gives Dagger one Room database for the app and hands out its four DAOs from it. Every provider
 * here is a singleton, so all the DAOs come from the same database instance and the file is opened
 * once per component. The database is built from the application context, so it does not keep an
 * activity alive.
 */
package com.garsazo.database

import android.content.Context
import androidx.room.Room
import com.garsazo.database.appDatabase.satisfactionSurvey.SatisfactionSurveyDao
import com.garsazo.database.circuits.CircuitsDao
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsDao
import com.garsazo.database.recentCircuits.RecentCircuitsDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * It's a Dagger module that provides the database and DAOs
 */
@Module
object CircuitsDatabaseModule {

    /**
     * The file name Room opens; changing it makes the app start on a new, empty database.
     */
    private const val DATABASE_NAME = "garsazo_database"

    /**
     * Provides the app's GarsaZoDatabase, stored in the file DATABASE_NAME
     *
     * @param context Context - the context used to open the database
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideRecentCircuitsDatabase(context: Context): GarsaZoDatabase =
        Room.databaseBuilder(context.applicationContext, GarsaZoDatabase::class.java, DATABASE_NAME).build()

    /**
     * Each DAO provider takes the singleton database, so the DAOs share its connection and its
     * transactions.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun providesCircuitsDao(garsaZoDatabase: GarsaZoDatabase): CircuitsDao = garsaZoDatabase.circuitsDao()

    @JvmStatic
    @Provides
    @Singleton
    fun providesFavouriteCircuitsDao(garsaZoDatabase: GarsaZoDatabase): FavouriteCircuitsDao = garsaZoDatabase.favouriteCircuitsDao()

    @JvmStatic
    @Provides
    @Singleton
    fun providesRecentCircuitsDao(garsaZoDatabase: GarsaZoDatabase): RecentCircuitsDao = garsaZoDatabase.recentCircuitsDao()

    @JvmStatic
    @Provides
    @Singleton
    fun providesSatisfactionSurveyDao(garsaZoDatabase: GarsaZoDatabase): SatisfactionSurveyDao = garsaZoDatabase.satisfactionSurveyDao()
}
