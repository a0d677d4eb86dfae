/*
 * Binds the tutorials list screen. It wires the view model's tutorials LiveData into a grid
 * adapter and turns navigation events into a move to the tutorial preview. Clicks travel from the
 * adapter to the view model, which then emits the navigation event this fragment observes.
 */
package com.lanvevan.garsazo.tutorials.list

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.common.BaseFragment
import com.lanvevan.garsazo.databinding.FragmentTutorialsListBinding
import com.lanvevan.garsazo.util.observeEvent

class TutorialsListFragment :
    BaseFragment<TutorialsListFragmentViewModel, FragmentTutorialsListBinding>(
        TutorialsListFragmentViewModel::class,
        R.layout.fragment_tutorials_list
    ) {

    override fun init(bundle: Bundle?) {
        // Replaces the viewModel field with the instance from viewModelFactory scoped to this
        // fragment, before the binding and observers use it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(TutorialsListFragmentViewModel::class.java)
        binding.viewModel = viewModel
        val recyclerView = binding.recyclerView
        // The column count comes from R.integer.listColumnsCount, so it can vary with resource
        // qualifiers such as screen size.
        recyclerView.layoutManager =
            GridLayoutManager(
                recyclerView.context,
                requireContext().resources.getInteger(R.integer.listColumnsCount)
            )
        val adapter =
            TutorialsListAdapter(
                onTutorialClicked = viewModel::onTutorialClicked
            )
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so a
        // recreated view does not stack observers. Each emitted list is diffed by the adapter.
        viewModel.tutorials.observe(viewLifecycleOwner, Observer { tutorials -> adapter.submitList(tutorials) })
        recyclerView.adapter = adapter
        // The action carries no arguments, and the clicked tutorial reaches only selectTutorial in
        // the view model.
        observeEvent(viewModel.navigationEvent, viewLifecycleOwner) {
            findNavController().navigate(
                TutorialsListFragmentDirections.toTutorialPreviewFragment()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
