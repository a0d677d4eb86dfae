/*
 * Lists the user's circuits from the activity-shared view model through CircuitsListAdapter and
 * shows an empty-state text when there are none. Creating a circuit is handed to the host
 * activity.
 */
package com.lanvevan.garsazo.mainMenu.fragments.userCircuitsFragment

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.common.BaseFragment
import com.lanvevan.garsazo.databinding.FragmentUserCircuitsBinding
import com.lanvevan.garsazo.mainMenu.CircuitActionsListener
import com.lanvevan.garsazo.mainMenu.CircuitsListAdapter
import com.lanvevan.garsazo.mainMenu.MainMenuActivityViewModel

/**
 * All of the user's circuits, and the button that creates a new one.
 */
class UserCircuitsFragment : BaseFragment<MainMenuActivityViewModel, FragmentUserCircuitsBinding>(MainMenuActivityViewModel::class, R.layout.fragment_user_circuits) {

    override fun init(savedInstanceState: Bundle?) {
        // Shared with the activity, like the home page's.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MainMenuActivityViewModel::class.java)
        val adapter = CircuitsListAdapter(this)
        binding.circuitsList.adapter = adapter
        // The host activity must implement CircuitActionsListener; otherwise the cast throws
        // ClassCastException when the button is tapped.
        binding.createCircuitButton.setOnClickListener {
            (requireActivity() as CircuitActionsListener).onCreateCircuit()
        }
        // viewLifecycleOwner drops this observer when the view is destroyed, so a recreated view
        // does not get a second one.
        viewModel.userCircuits.observe(viewLifecycleOwner, Observer { circuits ->
            adapter.submitList(circuits)
            // Set only when a list arrives, so before then the empty text keeps its layout
            // default.
            binding.emptyText.isVisible = circuits.isEmpty()
        })
    }
}
