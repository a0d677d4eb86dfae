/*
 * Shows dependencies as a vertical list page inside a parent fragment, using the parent's view
 * model so sibling pages share its state. After the base initPage runs, it swaps in that view
 * model, reports drag scrolling, wires an adapter with two callbacks and feeds each observed
 * dependency list to the adapter and the empty flag.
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
import com.lanvevan.garsazo.schematicEditor.componentsList.adapters.DependenciesListAdapter
import com.lanvevan.garsazo.schematicEditor.componentsList.entity.DependencyItem

class DependenciesPage : BaseFragment<ComponentsFragmentViewModel, ComponentsPageBinding>(ComponentsFragmentViewModel::class, R.layout.components_page) {

    override fun initPage(arguments: Bundle?) {
        super.initPage(arguments)
        // The view model is shared with the parent fragment hosting the pages
        val vm = parentFragment?.let {
            ViewModelProvider(it, viewModelFactory).get(ComponentsFragmentViewModel::class.java)
        } ?: throw Exception("Invalid Fragment")
        // Replaces the base view model; the listener and adapter lambdas read viewModel when they
        // fire, so they reach this shared instance.
        viewModel = vm
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, action: Int) {
                // State 1 is RecyclerView's dragging state; idle or settling reports not expanded.
                viewModel.scrollState().setExpanded(action == 1)
                super.onScrollStateChanged(recyclerView, action)
            }
        })
        // The first callback gets the whole tapped item, while the second passes only the item's
        // id to the option handler.
        val adapter = DependenciesListAdapter(
            { viewModel.onDependencySelected(it) },
            { viewModel.onDependencyOptionSelected(it.id) }
        )
        viewModel.dependencyItems().observe(viewLifecycleOwner, Observer<List<DependencyItem>> { list ->
            adapter.submitList(list)
            binding.setIsEmpty(list.isEmpty())
        })
        recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        // Removes the scroll listener so it stops reporting to the shared view model.
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroy()
    }
}
