/*
 * Shows the component palette and sends taps on it to the right view model. It builds an Epoxy
 * controller and attaches it to the list view. Three LiveData lists from this fragment's own view
 * model feed the controller. Tapping a component adds it through the schematic editor view model,
 * while tapping save on a dependency stores it through this fragment's view model by its export
 * id.
 */
package com.lanvevan.garsazo.ui.componentsList

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.common.BaseFragment
import com.lanvevan.garsazo.dagger.viewModels.ViewModelFactory
import com.lanvevan.garsazo.databinding.FragmentComponentsBinding
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.viewModel.ComponentsListFragmentViewModel
import com.lanvevan.garsazo.ui.schematicEditor.viewModel.SchematicEditorViewModel
import javax.inject.Inject

class ComponentsListFragment : BaseFragment<ComponentsListFragmentViewModel, FragmentComponentsBinding>
    (ComponentsListFragmentViewModel::class, R.layout.fragment_components) {

    lateinit var schematicEditorViewModel: SchematicEditorViewModel

    @Inject
    lateinit var schematicEditorViewModelFactory: ViewModelFactory<SchematicEditorViewModel>

    override fun init(savedInstanceState: Bundle?) {
        val epoxyController = EpoxyControllerComponentsList()
        viewModel = ViewModelProvider(this, viewModelFactory).get(ComponentsListFragmentViewModel::class.java)
        // Scoped to the activity rather than to this fragment, so it is the same instance other
        // fragments of that activity get; it is assigned before the listener below can fire.
        schematicEditorViewModel = ViewModelProvider(requireActivity(), schematicEditorViewModelFactory).get(SchematicEditorViewModel::class.java)
        binding.viewModel = viewModel

        binding.componentsList.adapter = epoxyController.adapter
        // This first build runs with all three lists still empty, so nothing, not even a header,
        // shows until an observer delivers data.
        epoxyController.requestModelBuild()
        epoxyController.setOnClickListener(object : EpoxyControllerComponentsList.OnClickListener {
            override fun onComponentClicked(componentInfo: EpoxyControllerComponentsList.ComponentInfo) {
                schematicEditorViewModel.addComponent(componentInfo)
            }

            override fun onExportIdClicked(exportId: String) {
                viewModel.saveDependencyToDatabase(exportId)
            }

        })

        // Bound to viewLifecycleOwner so the observers stop with the view; each delivery replaces
        // one list in the controller and triggers a rebuild.
        viewModel.basicComponentsList.observe(viewLifecycleOwner, Observer { list ->
            epoxyController.setBasicComponentsList(list)
        })
        viewModel.integratedCircuitsList.observe(viewLifecycleOwner, Observer { list ->
            epoxyController.setIntegratedCircuitsList(list)
        })

        viewModel.dependenciesList.observe(viewLifecycleOwner, Observer { list ->
            epoxyController.setDependenciesList(list)
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
