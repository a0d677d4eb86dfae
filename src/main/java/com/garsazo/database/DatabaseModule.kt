package com.garsazo.database

import android.content.Context
import com.garsazo.database.circuits.CircuitDao
import com.garsazo.database.circuits.CircuitRepository
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsDao
import com.garsazo.database.recentCircuits.RecentCircuitsDao
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * It's a Dagger module that provides the database and DAOs
 */
@Module
abstract class DatabaseModule {

    @Binds
    abstract fun bindCircuitRepository(circuitRepository: CircuitRepository): CircuitRepositoryDomainInterface

    @Module
    companion object {

        /**
         * Provides a GarsaZoDatabase instance
         *
         * @param context Context - the context used to open the database
         */
        @JvmStatic
        @Provides
        fun provideDatabase(context: Context): GarsaZoDatabase = GarsaZoDatabase.getInstance(context)

        /**
         * It returns the DAO for the favourite circuits
         *
         * @param garsaZoDatabase The database object
         */
        @JvmStatic
        @Provides
        fun provideFavouriteCircuitsDao(garsaZoDatabase: GarsaZoDatabase): FavouriteCircuitsDao = garsaZoDatabase.favouriteCircuitsDao()

        /**
         * It returns the DAO for the recent circuits
         *
         * @param garsaZoDatabase The database object
         */
        @JvmStatic
        @Provides
        fun provideRecentCircuitsDao(garsaZoDatabase: GarsaZoDatabase): RecentCircuitsDao = garsaZoDatabase.recentCircuitsDao()

        /**
         * It returns the DAO for the circuits
         *
         * @param garsaZoDatabase The database object.
         */
        @JvmStatic
        @Provides
        fun provideCircuitDao(garsaZoDatabase: GarsaZoDatabase): CircuitDao = garsaZoDatabase.circuitDao()
    }
}
