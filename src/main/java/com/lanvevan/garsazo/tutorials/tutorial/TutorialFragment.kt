/*
 * Shows one tutorial as a grid of paragraph items taken from the view model's paragraphs LiveData.
 * It hides the back button while scrolling down and shows it while scrolling up. init gets the
 * view model and wires it to the binding. It then handles navigation events and attaches the
 * layout manager and adapter.
 */
package com.lanvevan.garsazo.tutorials.tutorial

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.common.BaseFragment
import com.lanvevan.garsazo.databinding.FragmentTutorialBinding
import com.lanvevan.garsazo.tutorials.tutorial.TutorialFragmentViewModel.Navigation.GO_BACK
import com.lanvevan.garsazo.util.observeEvent

class TutorialFragment :
  BaseFragment<TutorialFragmentViewModel, FragmentTutorialBinding>(TutorialFragmentViewModel::class, R.layout.fragment_tutorial) {

  override fun init(bundle: Bundle?) {
    // The fragment is the owner, so the view model is kept for this fragment's lifetime.
    val model = ViewModelProvider(this, viewModelFactory)[TutorialFragmentViewModel::class.java]
    viewModel = model
    binding.viewModel = model

    binding.tutorialSteps.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        when {
          // A positive dy means scrolling toward the end, and a dy of 0 changes nothing. The
          // isShown checks skip repeated hide or show calls while scrolling continues.
          dy > 0 -> if (binding.backButton.isShown) binding.backButton.hide()
          dy < 0 -> if (binding.backButton.isShown.not()) binding.backButton.show()
        }
      }
    })
    model.navigation.observeEvent(viewLifecycleOwner) {
      when (it) {
        GO_BACK -> findNavController().navigateUp()
      }
    }

    binding.tutorialSteps.apply {
      // A resource integer sets the column count, so it can vary by configuration.
      layoutManager = GridLayoutManager(context, requireContext().resources.getInteger(R.integer.tutorialStepsListColumnsCount))
    }

    val adapter = TutorialFragmentListAdapter()
    model.paragraphs.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
    binding.tutorialSteps.adapter = adapter
  }
}
