/*
 * Shows the recently opened circuits in a recycler list that is resubmitted on every emission of
 * the view model's stream, with an empty-state text when there are none.
 */
package com.lanvevan.garsazo.homePageFragments.recentCircuitsFragment

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.common.BaseFragment
import com.lanvevan.garsazo.databinding.FragmentCircuitsListBinding
import com.lanvevan.garsazo.mainMenu.CircuitsListAdapter

/**
 * The home page's list of the circuits opened last.
 */
class RecentCircuitsFragment : BaseFragment<RecentCircuitsFragmentViewModel, FragmentCircuitsListBinding>(RecentCircuitsFragmentViewModel::class, R.layout.fragment_circuits_list) {

    override fun init(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, viewModelFactory).get(RecentCircuitsFragmentViewModel::class.java)
        val adapter = CircuitsListAdapter(this)
        binding.circuitsList.adapter = adapter
        // The list layout is shared with the favourites tab, so each fragment sets its own empty
        // text.
        binding.emptyText.setText(R.string.no_recent_circuits)
        viewModel.recentCircuits.observe(viewLifecycleOwner, Observer { circuits ->
            adapter.submitList(circuits)
            // The empty list is still submitted, so any old rows are cleared when the text
            // appears.
            binding.emptyText.isVisible = circuits.isEmpty()
        })
    }
}
