/*
 * Shows the progress of the legacy file migration and then opens the main menu. onCreate builds
 * the view model, binds the layout and observes migrationStatus. It asks the view model to migrate
 * only after WRITE_EXTERNAL_STORAGE is granted.
 */
package com.lanvevan.garsazo.migration

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.common.BaseActivity
import com.lanvevan.garsazo.databinding.ActivityMigrationBinding
import com.lanvevan.garsazo.mainMenu.MainMenuActivity

class MigrationActivity : BaseActivity<MigrationActivityViewModel>() {

    /**
     * finish removes this screen, so going back from the main menu does not return here.
     */
    private fun goToMainMenu() {
        startActivity(Intent(this, MainMenuActivity::class.java))
        finish()
    }

    lateinit var binding: ActivityMigrationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MigrationActivityViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_migration)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        viewModel.migrationStatus.observe(this, Observer {
            when (it) {
                is FilesStorageMigration.MigrationStatus.InProgress -> {
                    binding.migrationProgressLabel.text = baseContext.getString(R.string.progress_percentage, it.progress)
                    // Animates the bar from its current value to the new percentage over 200 ms
                    // instead of jumping.
                    ObjectAnimator.ofInt(binding.migrationProgressBar, "progress", it.progress)
                            .setDuration(200)
                            .start()
                }
                FilesStorageMigration.MigrationStatus.Done -> goToMainMenu()
                is FilesStorageMigration.MigrationStatus.Fail -> {
                    // On failure the error text replaces the info text and the screen stays open,
                    // unlike Done.
                    binding.infoText.text = it.message
                    viewModel.loading.value = true
                }
            }
        })

        // Leaves for the main menu at any time, whatever the migration status.
        binding.continueButton.setOnClickListener {
            goToMainMenu()
        }

        runWithPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            viewModel.migrate()
        }
    }
}
