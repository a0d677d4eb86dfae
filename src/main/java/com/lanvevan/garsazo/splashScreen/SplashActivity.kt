/*
 * Shows the splash layout, starts the remote config fetch, loads demo circuits on first start,
 * bumps the app-runs count and then hands off to another screen. All of it is triggered from
 * onCreate in a fixed order. The next-screen choice is made only after the first-start and version
 * flags have been written.
 */
package com.lanvevan.garsazo.splashScreen

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.garsazo.database.prepopulation.AssetsDemoCircuitsLoader
import com.garsazo.domain.useCase.appStats.UpdateAppRunsCountUseCase
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.mainMenu.MainMenuActivity
import com.lanvevan.garsazo.migration.MigrationActivity
import com.lanvevan.garsazo.nux.FlagsManager
import com.lanvevan.garsazo.remoteConfiguration.RemoteConfigurationRepository
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

class SplashActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var flagsManager: FlagsManager

    @Inject
    lateinit var remoteConfigurationRepository: RemoteConfigurationRepository

    @Inject
    lateinit var assetsDemoCircuitsLoader: AssetsDemoCircuitsLoader


    @Inject
    lateinit var updateAppRunsCountUseCase: UpdateAppRunsCountUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        loadRemoteConfig()
        loadDemoCircuits()
        updateAppRunsCount()
        // needsMigration is read here, after loadDemoCircuits has already called
        // createFirstStartFlag and createVersionFlag.
        startNextScreen()
    }

    private fun loadRemoteConfig() {
        remoteConfigurationRepository.fetchConfig()
    }

    private fun loadDemoCircuits() {
        // The demo load is gated on the boolean from createFirstStartFlag, while createVersionFlag
        // below runs on every launch.
        if (flagsManager.createFirstStartFlag()) {
            assetsDemoCircuitsLoader.load()
        }
        flagsManager.createVersionFlag()
    }

    private fun updateAppRunsCount() {
        // The use case runs in lifecycleScope, and onCreate goes on to startNextScreen without
        // waiting for it.
        lifecycleScope.launch {
            updateAppRunsCountUseCase.execute()
        }
    }

    private fun startNextScreen() {
        val intent =
            if (flagsManager.needsMigration()) {
                Intent(this, MigrationActivity::class.java)
            } else {
                Intent(this, MainMenuActivity::class.java)
            }
        startActivity(intent)
        // Called right after startActivity so these animations apply to this particular
        // transition.
        overridePendingTransition(
            R.anim.splash_screen_layout_animation_in,
            R.anim.splash_screen_layout_animation_out
        )
        // Finishing removes the splash from the back stack, so Back on the next screen does not
        // return here.
        finish()
    }
}
