/*
 * Shows components as a grid page inside a parent fragment, using the parent's view model so
 * sibling pages share its state. initPage swaps in that view model, reports drag scrolling to its
 * scroll state, routes taps to onComponentSelected and feeds each observed item list to the
 * adapter and the empty flag.
 */
package com.lanvevan.garsazo.schematicEditor.componentsList.fragments

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.common.BaseFragment
import com.lanvevan.garsazo.databinding.ComponentsPageBinding
import com.lanvevan.garsazo.schematicEditor.componentsList.ComponentsFragmentViewModel
import com.lanvevan.garsazo.schematicEditor.componentsList.adapters.ComponentsListAdapter
import com.lanvevan.garsazo.schematicEditor.componentsList.entity.ComponentItem

class ComponentsPage : BaseFragment<ComponentsFragmentViewModel, ComponentsPageBinding>(ComponentsFragmentViewModel::class, R.layout.components_page) {

    override fun initPage(bundle: Bundle?) {
        // The view model is shared with the parent fragment hosting the pages
        val componentsFragmentViewModel = parentFragment?.let {
            // With no parent fragment the elvis branch throws, so this page only works when hosted
            // inside one.
            ViewModelProvider(it, viewModelFactory).get(ComponentsFragmentViewModel::class.java)
        } ?: throw Exception("Invalid Fragment")
        viewModel = componentsFragmentViewModel
        val recyclerView = binding.recyclerView
        // The column count is an integer resource, so it can vary by configuration through
        // resource qualifiers.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), requireContext().resources.getInteger(R.integer.componentsListColumnsCount))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                // State 1 is RecyclerView's dragging state, so expanded is true only while the
                // user drags the list.
                viewModel.scrollState().setExpanded(i == 1)
                super.onScrollStateChanged(recyclerView, i)
            }
        })
        val componentsListAdapter = ComponentsListAdapter { viewModel.onComponentSelected(it) }
        viewModel.componentItems().observe(viewLifecycleOwner, Observer<List<ComponentItem>> { list ->
            componentsListAdapter.submitList(list)
            // An empty list turns on the layout's empty state, and a non-empty one turns it off.
            binding.setIsEmpty(list.isEmpty())
        })
        recyclerView.adapter = componentsListAdapter
    }

    override fun onDestroy() {
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroy()
    }
}
