/*
 * Runs the schematic editor screen. It binds a SchematicEditorViewModel and its circuitSimulation
 * to the layout, loads the circuit named in saved state or in the launch extras, and turns
 * LiveData changes into redraws, options-menu rebuilds and bottom-sheet states. Menu items, back
 * presses and layout click handlers lead to the save, color, print, screenshot, exit and
 * input-editing flows, several of them through dialogs. The flag isSaving is shared state: while
 * it is true the editor is not editable, the options menu is empty, and back or up only clear the
 * flag.
 */
package com.lanvevan.garsazo.ui.schematicEditor

import android.animation.LayoutTransition
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerClickListener
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.billing.PremiumFeature
import com.lanvevan.garsazo.billing.SuperUser
import com.lanvevan.garsazo.billing.checkPremiumFeature
import com.lanvevan.garsazo.common.BaseActivity
import com.lanvevan.garsazo.databinding.ActivitySchematicEditorBinding
import com.lanvevan.garsazo.dialogs.ChangeComponentLabelDialog
import com.lanvevan.garsazo.dialogs.ExitSchematicEditorConfirmDialog
import com.lanvevan.garsazo.dialogs.SaveCircuitAsDialog
import com.lanvevan.garsazo.mainMenu.MainMenuActivity
import com.lanvevan.garsazo.simulation.components.IComponentBody
import com.lanvevan.garsazo.simulation.connectors.ConnectorFactory
import com.lanvevan.garsazo.simulation.connectors.interfaces.IConnector
import com.lanvevan.garsazo.simulation.helpers.ComponentOption
import com.lanvevan.garsazo.simulation.helpers.ComponentOptionsManager
import com.lanvevan.garsazo.simulation.helpers.PreviewImageGenerator
import com.lanvevan.garsazo.ui.schematicEditor.helpers.modes.Mode
import com.lanvevan.garsazo.ui.schematicEditor.viewController.UpdateSimulationViewCallback
import com.lanvevan.garsazo.ui.schematicEditor.viewModel.SchematicEditorViewModel
import com.lanvevan.garsazo.util.observeDialogResult
import com.lanvevan.garsazo.util.snackbarFactory.SnackbarFactory
import com.lanvevan.garsazo.util.snackbarFactory.SnackbarMessage
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class SchematicEditorActivity : BaseActivity<SchematicEditorViewModel>() {
    private lateinit var binding: ActivitySchematicEditorBinding
    /**
     * Controls the components-list sheet; its state callback drives isProcessing and isSaving in
     * the view model.
     */
    private lateinit var componentsListBottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Passed to the layout binding; the input option handlers below create their own
     * ComponentOptionsManager instances instead of using this one.
     */
    private val componentOptionsManager = ComponentOptionsManager()
    @Inject
    lateinit var previewImageGenerator: PreviewImageGenerator
    @Inject
    lateinit var superUser: SuperUser


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model must exist before the binding is created, because the next lines hand it
        // to the layout.
        viewModel =
                ViewModelProvider(this, viewModelFactory).get(SchematicEditorViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_schematic_editor)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The layout's LiveData is observed for as long as this activity lives.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.componentOptionsManager = componentOptionsManager
        binding.activity = this
        binding.selectModeButton.setOnClickListener { enterSelectMode() }
        binding.toolbar.layoutTransition =
                LayoutTransition().apply { disableTransitionType(LayoutTransition.DISAPPEARING) }
        binding.schematicEditor.circuit = viewModel.circuitSimulation

        componentsListBottomSheetBehavior =
                BottomSheetBehavior.from(binding.fragmentComponentsList)
        // Expanding the sheet sets isProcessing; collapsing it clears both isProcessing and
        // isSaving, which also ends select mode. Every other state only clears isProcessing.
        componentsListBottomSheetBehavior.setBottomSheetCallback(object :
                        BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> viewModel.isProcessing.value = true
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        viewModel.isProcessing.value = false
                        viewModel.isSaving.value = false
                    }
                    else -> viewModel.isProcessing.value = false
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Keeps the editor's bottom edge at the sheet's top edge while the sheet slides,
                // so the sheet does not cover the schematic.
                binding.schematicEditor.bottom = bottomSheet.top
            }
        })

        // Saved state takes precedence. The block's last expression is an if without an else, so
        // it yields Unit, never null, and the launch extras are not read after a recreation. A
        // stored id of -1 means the circuit was never saved, so nothing is loaded.
        savedInstanceState?.run {
            val id = getLong("CIRCUIT_ID", -1)
            if (id >= 0) viewModel.loadCircuit(id)
        } ?: run {
            val extras = intent.extras
            // Falls back to -1 when there are no extras or no CIRCUIT_ID key. In that case, if
            // extras exist, NEW_CIRCUIT_OR_IC (default false) sets whether the simulation starts
            // running.
            val circuitId = extras?.getLong("CIRCUIT_ID", -1) ?: -1
            if (circuitId != -1L) viewModel.loadCircuit(circuitId)
            else if (extras != null) {
                val isSimulationCircuit = extras.getBoolean("NEW_CIRCUIT_OR_IC", false)
                viewModel.setSimulationRunning(isSimulationCircuit)
            }
        }

        // The toolbar title is set in onPrepareOptionsMenu, so a name change has to rebuild the
        // menu.
        viewModel.circuitSimulation.circuitNameLiveData.observe(this, Observer { invalidateOptionsMenu() })

        viewModel.mode.observe(this, Observer {
            // A null mode falls back to VIEW.
            binding.schematicEditor.mode = it ?: Mode.VIEW
        })
        // The simulation calls this when it changes; the redraw is posted, so it may be called off
        // the main thread.
        viewModel.circuitSimulation.viewCallback = object : UpdateSimulationViewCallback {
            override fun onSimulationUpdated() {
                invalidateSchematic()
            }
        }
        // The info sheet shows while a component is selected.
        val componentInfoBottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.component_info)!!)
        // Together with the hidden-state callback below, this forms a two-way link: a selection
        // expands the sheet and clearing it hides the sheet, while hiding the sheet by hand clears
        // the selection.
        viewModel.circuitSimulation.selectedBodyLiveData.observe(this, Observer {
            componentInfoBottomSheetBehavior.state =
                    if (it != null) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
            invalidateSchematic()
        })
        viewModel.snackbarMessage.observe(this, Observer<SnackbarMessage> {
            SnackbarFactory.show(it, binding.root)
        })
        viewModel.circuitSimulation.runningLiveData.observe(this, Observer {
            invalidateOptionsMenu()
        })
        // The premium checks read the pro status; observing it keeps its value current.
        viewModel.isProUser.observe(this, Observer { })
        // Any value other than true, including null, leaves the editor editable.
        viewModel.isSaving.observe(this, Observer {
            binding.schematicEditor.isEditable = it != true
            invalidateOptionsMenu()
        })

        componentInfoBottomSheetBehavior.apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        viewModel.clearSelectedComponent()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

            })
        }
    }


    /**
     * Opens a circle-wheel picker seeded with the circuit's current color, with density 10 and no
     * text field for the color value. Cancel does nothing; the positive button writes the chosen
     * color back to circuitSimulation.color.
     */
    private fun showChangeColorDialog() {
        val dialogBuilder = ColorPickerDialogBuilder.with(this)
        dialogBuilder.setTitle(resources.getString(R.string.change_color))
        dialogBuilder.setNegativeButton(
                resources.getString(R.string.cancel),
                DialogInterface.OnClickListener { _, _ -> })
        dialogBuilder.initialColor(viewModel.circuitSimulation.color)
        dialogBuilder.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
        dialogBuilder.density(10)
        dialogBuilder.showColorEdit(false)
        dialogBuilder.setPositiveButton(
                resources.getString(R.string.set_color),
                object : ColorPickerClickListener {
                    override fun onClick(
                            dialog: DialogInterface?,
                            selectedColor: Int,
                            allColors: Array<Int?>?
                    ) {
                        viewModel.circuitSimulation.color = selectedColor
                    }
                })
        val dialog = dialogBuilder.build()
        dialog.show()
    }

    private fun confirmExit() {
        // When the simulation is not paused, the screen closes without asking. Otherwise a dialog
        // asks whether to save first.
        if (!viewModel.circuitSimulation.isPaused) {
            returnToMainMenu()
        } else {
            val exitSchematicEditorConfirmDialog = ExitSchematicEditorConfirmDialog()
            exitSchematicEditorConfirmDialog.result.observeDialogResult(this) {
                if (it) {
                    saveCircuit()
                    // For a circuit that was never saved, saveCircuit has only opened the Save As
                    // dialog, so the screen stays open for it. A declined prompt skips saving and
                    // leaves at once.
                    if (viewModel.circuitSimulation.circuitId == -1L) return@observeDialogResult
                }
                returnToMainMenu()
            }
            exitSchematicEditorConfirmDialog.show(
                    supportFragmentManager,
                    exitSchematicEditorConfirmDialog.tag
            )
        }
    }

    /**
     * As the task root, the activity starts the main menu and finishes so that the app does not
     * simply close. The back handling still runs in both cases.
     */
    private fun returnToMainMenu() {
        if (isTaskRoot) {
            startActivity(Intent(this, MainMenuActivity::class.java))
            finish()
        }
        super.onBackPressed()
    }

    private fun enterSelectMode() {
        // Entering select mode is the same as raising isSaving: the observer locks editing and
        // clears the menu, and back, up or collapsing the components sheet lowers it again.
        viewModel.isSaving.value = true

    }

    private fun saveScreenshot() {
        // Renders the circuit at size 2048. When that returns null, nothing is written.
        val bmp = previewImageGenerator.renderBitmap(viewModel.circuitSimulation, 2048)
        if (bmp != null) {
            val contentValues = ContentValues().apply {
                put(
                        MediaStore.MediaColumns.DISPLAY_NAME,
                        "sls-" + (viewModel.circuitSimulation.simulationName
                                ?: viewModel.circuitSimulation.circuitName)
                )
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                // RELATIVE_PATH puts the PNG in a Pictures subfolder named after the app.
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/" + getString(R.string.app_name))
            }
            // If the MediaStore insert or the stream opening returns null, the image is silently
            // skipped. For PNG the quality argument 100 is ignored because the format is lossless.
            contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
            )?.also { uri ->
                contentResolver.openOutputStream(uri)?.use { outStream ->
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream)
                }
            }
        }
    }


    private fun saveCircuit() {
        // A circuitId of -1 marks a circuit that has no stored record yet, so it must first get a
        // name through Save As.
        if (viewModel.circuitSimulation.circuitId != -1L) {
            viewModel.saveCircuit()
        } else {
            showSaveAsDialog()
        }
    }

    private fun showSaveAsDialog() {
        val saveCircuitAsDialog = SaveCircuitAsDialog()
        saveCircuitAsDialog.show(supportFragmentManager, saveCircuitAsDialog.tag)
    }

    private fun invalidateSchematic() {
        binding.schematicEditor.postInvalidate()
    }

    override fun onBackPressed() {
        // Each back press undoes one layer, in this order: select/saving mode, then the selected
        // component, then the selected connector. Only when none of these is active does it move
        // on to the exit flow.
        if (viewModel.isSaving.value == true) {
            viewModel.isSaving.value = false
            return
        }
        if (viewModel.circuitSimulation.selectedBodyLiveData.value != null) {
            viewModel.clearSelectedComponent()
            return
        }
        val selectedConnector = viewModel.circuitSimulation.selectedConnectorLiveData.value
        // The selected connector is posted as null only when its component is an IComponentBody;
        // otherwise the press is still consumed with no change.
        if (selectedConnector != null) {
            // Deselect the component that owns the selected connector
            (selectedConnector.component as? IComponentBody)?.let {
                it.isSelected = false
                viewModel.circuitSimulation.selectedConnectorLiveData.postValue(null)
            }
            return
        }
        confirmExit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up leaves select/saving mode the way back does, but it skips the selection checks
            // and goes straight to the exit flow.
            android.R.id.home -> {
                if (viewModel.isSaving.value == true) {
                    viewModel.isSaving.value = false
                } else {
                    confirmExit()
                }
            }
            R.id.miSave -> saveCircuit()
            R.id.miSaveAs -> showSaveAsDialog()
            R.id.miChangeColor -> showChangeColorDialog()
            R.id.miPrint -> binding.schematicEditor.print()
            R.id.miScreenshot -> saveScreenshot()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu is rebuilt from scratch every time it is invalidated, so leftover items from
        // the other menu resource cannot remain.
        menu.clear()
        // While isSaving is true the menu stays empty and the title is not updated.
        if (viewModel.isSaving.value == true) return super.onPrepareOptionsMenu(menu)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        // A blank name, such as that of a new circuit, shows the not_saved string as the title.
        supportActionBar?.title = if (viewModel.circuitSimulation.circuitName.isBlank())
            getString(R.string.not_saved) else viewModel.circuitSimulation.circuitName
        // Integrated circuits get their own menu resource and a subtitle; the subtitle is cleared
        // otherwise so it does not stay from an earlier build.
        if (viewModel.circuitSimulation.isIntegratedCircuit) {
            menuInflater.inflate(R.menu.schematic_editor_ic_menu, menu)
            supportActionBar?.subtitle = resources.getString(R.string.integrated_circuit)
        } else {
            menuInflater.inflate(R.menu.schematic_editor_menu, menu)
            supportActionBar?.subtitle = null
        }
        // Print and screenshot are both shown and enabled only for a super user. The safe calls
        // cover a menu resource that lacks these items.
        menu.findItem(R.id.miPrint)?.isEnabled = superUser.isSuperUser
        menu.findItem(R.id.miPrint)?.isVisible = superUser.isSuperUser
        menu.findItem(R.id.miScreenshot)?.isEnabled = superUser.isSuperUser
        menu.findItem(R.id.miScreenshot)?.isVisible = superUser.isSuperUser
        return super.onPrepareOptionsMenu(menu)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // This may store -1 for an unsaved circuit; onCreate skips loading for any negative id.
        outState.putLong("CIRCUIT_ID", viewModel.circuitSimulation.circuitId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Click handler named from the layout. The dialog is created fresh on each click and shown
     * under its own tag.
     */
    fun changeComponentLabel(view: View) {
        val changeComponentLabelDialog = ChangeComponentLabelDialog()
        changeComponentLabelDialog.show(
                supportFragmentManager,
                changeComponentLabelDialog.tag
        )
    }

    /**
     * Adds an input only when a body is selected, it has a parent component, and that body offers
     * the add/remove-input option.
     */
    fun optionAddInput(view: View) {
        val componentBody = viewModel.circuitSimulation.selectedBodyLiveData.value
        val component = viewModel.circuitSimulation.selectedBodyLiveData.value?.parentComponent
        if (componentBody != null && component != null && ComponentOptionsManager().isOptionAvailable(
                        ComponentOption.OPTION_ADD_REMOVE_INPUT,
                        componentBody
                )
        ) {
            // runBlocking holds the main thread until checkPremiumFeature returns. A gate with
            // more than two inputs counts as extended, so a gate with 3 inputs passes true.
            runBlocking {
                val isExtended = component.inputs.size > 2
                checkPremiumFeature(
                        this@SchematicEditorActivity,
                        PremiumFeature.EXTENDABLE_GATES, isExtended, viewModel.isProUser.value == false, supportFragmentManager
                ) {
                    // Inputs are capped at 10: at 9 a tenth is added, at 10 the click does
                    // nothing.
                    if (component.inputs.size < 10) {
                        val inputConnector =
                                ConnectorFactory.createInputConnector(
                                        component = component,
                                        location = "LEFT"
                                )
                        component.addConnector(inputConnector)
                        // Publishes the full connector list so the body can lay out the new pin,
                        // then registers the connector's component with the simulation and
                        // redraws.
                        componentBody.connectorsSubject.onNext(
                                component.connectors.filterIsInstance<IConnector>().toList()
                        )
                        viewModel.circuitSimulation.addComponents(setOf(inputConnector.component))
                        invalidateSchematic()
                    }
                }
            }
        }
    }

    fun optionRemoveInput(view: View) {
        val componentBody = viewModel.circuitSimulation.selectedBodyLiveData.value
        val component = viewModel.circuitSimulation.selectedBodyLiveData.value?.parentComponent

        // The same availability checks as for adding apply, plus a floor of two inputs: a gate
        // with 3 inputs drops to 2, and at 2 nothing happens.
        if (componentBody != null && component != null && ComponentOptionsManager().isOptionAvailable(
                        ComponentOption.OPTION_ADD_REMOVE_INPUT,
                        componentBody
                ) && component.inputs.size > 2
        ) {
            // The most recently added input, the last in the list, is removed first.
            val inputConnector =
                    component.inputs.last()
            component.removeConnector(inputConnector)
            // The updated connector list is published and the connector's component is passed to
            // addComponents, in the same order as when adding, before the redraw.
            componentBody.connectorsSubject.onNext(
                    component.connectors.filterIsInstance<IConnector>().toList()
            )
            viewModel.circuitSimulation.addComponents(setOf(inputConnector.component))
            invalidateSchematic()
        }
    }

    companion object {
    }

    fun startStopSimulation(view: View) {
        // Toggling goes through checkPremiumFeature for SIMULATION_CONTROLS, given whether the
        // user is known not to be pro. A null isProUser value counts as not known to be non-pro,
        // because only an explicit false passes true.
        runBlocking {
            checkPremiumFeature(
                    this@SchematicEditorActivity,
                    PremiumFeature.SIMULATION_CONTROLS, viewModel.isProUser.value == false, supportFragmentManager
            ) {
                viewModel.circuitSimulation.toggleRunning()
            }
        }

    }

    fun zoomIn(view: View) {
        // The factors are multipliers passed to animateZoom: values above 1 zoom in and values
        // below 1 zoom out.
        binding.schematicEditor.animateZoom(ZOOM_IN_FACTOR)
    }

    fun zoomOut(view: View) {
        binding.schematicEditor.animateZoom(ZOOM_OUT_FACTOR)
    }
}

/**
 * These two factors are not reciprocals: 1.3 × 0.7 = 0.91.
 */
private const val ZOOM_OUT_FACTOR = .7f
private const val ZOOM_IN_FACTOR = 1.3f
