package com.lanvevan.garsazo.application

import com.lanvevan.garsazo.dagger.DaggerApplicationComponent
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

/**
 * The application: its component, built on creation, injects every activity and fragment.
 */
class GarsaZoApp : DaggerApplication() {

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerApplicationComponent.newFactory().create(this)
}
