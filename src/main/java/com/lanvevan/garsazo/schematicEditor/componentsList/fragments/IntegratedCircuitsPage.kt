/*
 * Shows integrated circuits as a vertical list page inside a parent fragment, using the parent's
 * view model so sibling pages share its state. After the base initPage runs, it swaps in that view
 * model, reports drag scrolling, routes taps to onIntegratedCircuitSelected and feeds each
 * observed item list to the adapter and the empty flag.
 */
package com.lanvevan.garsazo.schematicEditor.componentsList.fragments

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.common.BaseFragment
import com.lanvevan.garsazo.databinding.ComponentsPageBinding
import com.lanvevan.garsazo.schematicEditor.componentsList.ComponentsFragmentViewModel
import com.lanvevan.garsazo.schematicEditor.componentsList.adapters.IntegratedCircuitsListAdapter
import com.lanvevan.garsazo.schematicEditor.componentsList.entity.IntegratedCircuitItem

class IntegratedCircuitsPage : BaseFragment<ComponentsFragmentViewModel, ComponentsPageBinding>(ComponentsFragmentViewModel::class, R.layout.components_page) {

    override fun initPage(bundle: Bundle?) {
        super.initPage(bundle)
        // The view model is shared with the parent fragment hosting the pages
        val componentsFragmentViewModel = parentFragment?.let {
            // With no parent fragment the elvis branch throws, so this page only works when hosted
            // inside one.
            ViewModelProvider(it, viewModelFactory).get(ComponentsFragmentViewModel::class.java)
        } ?: throw Exception("Invalid Fragment")
        viewModel = componentsFragmentViewModel
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                // Expanded is true only in state 1, RecyclerView's dragging state, and false when
                // idle or settling.
                viewModel.scrollState().setExpanded(i == 1)
                super.onScrollStateChanged(recyclerView, i)
            }
        })
        val integratedCircuitsListAdapter = IntegratedCircuitsListAdapter { viewModel.onIntegratedCircuitSelected(it) }
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; each list
        // replaces the adapter contents through submitList.
        viewModel.integratedCircuitItems().observe(viewLifecycleOwner, Observer<List<IntegratedCircuitItem>> { list ->
            integratedCircuitsListAdapter.submitList(list)
            binding.setIsEmpty(list.isEmpty())
        })
        recyclerView.adapter = integratedCircuitsListAdapter
    }

    override fun onDestroy() {
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroy()
    }
}
