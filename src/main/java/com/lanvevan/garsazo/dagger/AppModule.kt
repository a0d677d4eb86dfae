/*
 * Dagger module that gives injected Context the application context, kept as one shared instance
 * per component.
 */
package com.lanvevan.garsazo.dagger

import android.content.Context
import com.lanvevan.garsazo.application.GarsaZoApp
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AppModule {

    /**
     * Dagger can only call this if GarsaZoApp is bound in the component graph.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideContext(application: GarsaZoApp): Context = application.applicationContext
}
