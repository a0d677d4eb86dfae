package com.lanvevan.garsazo.mainMenu

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.garsazo.domain.entity.circuits.CircuitMinimal
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.common.BaseActivity
import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity

/**
 * The main menu: home, the user's circuits, tutorials and pro, one tab each. Opening or creating
 * a circuit starts the editor.
 */
class MainMenuActivity : BaseActivity<MainMenuActivityViewModel>(), CircuitActionsListener {

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MainMenuActivityViewModel::class.java)
        setContentView(R.layout.activity_main_menu)
        navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        bottomNavigation.setupWithNavController(navController)
        setupActionBarWithNavController(navController, AppBarConfiguration(bottomNavigation.menu))
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onCircuitOpened(circuit: CircuitMinimal) {
        startActivity(Intent(this, SchematicEditorActivity::class.java).putExtra(CIRCUIT_ID, circuit.id))
    }

    override fun onCreateCircuit() {
        startActivity(
            Intent(this, SchematicEditorActivity::class.java)
                .putExtra(CIRCUIT_ID, -1L)
                .putExtra(NEW_CIRCUIT_OR_IC, true)
        )
    }

    override fun onCircuitRenamed(circuitId: Long, circuitName: String) {
        viewModel.renameCircuit(circuitId, circuitName)
    }

    companion object {
        /** The editor's extra: the id of the circuit to open, -1 for a new one. */
        const val CIRCUIT_ID = "CIRCUIT_ID"
        /** The editor's extra for a new circuit: true starts its simulation running. */
        const val NEW_CIRCUIT_OR_IC = "NEW_CIRCUIT_OR_IC"
    }
}
