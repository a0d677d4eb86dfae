/*
 * Gets a view model owned by this fragment and feeds its plans into ProPlansAdapter. A tapped plan
 * is passed, with the host activity, to the billing repository.
 */
package com.lanvevan.garsazo.mainMenu.fragments.proFragment

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.billing.PlayStoreBillingRepository
import com.lanvevan.garsazo.common.BaseFragment
import com.lanvevan.garsazo.databinding.FragmentProBinding
import com.lanvevan.garsazo.mainMenu.fragments.proFragment.viewModel.ProFragmentViewModel
import javax.inject.Inject

/**
 * The plans pro is sold in; a tap on one starts its purchase.
 */
class ProFragment : BaseFragment<ProFragmentViewModel, FragmentProBinding>(ProFragmentViewModel::class, R.layout.fragment_pro) {

    @Inject
    lateinit var playStoreBillingRepository: PlayStoreBillingRepository

    override fun init(savedInstanceState: Bundle?) {
        // Scoped to this fragment, not the activity, so the plans live only as long as the
        // fragment does.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProFragmentViewModel::class.java)
        val adapter = ProPlansAdapter { item ->
            playStoreBillingRepository.launchBillingFlow(requireActivity(), item.plan)
        }
        binding.plansList.adapter = adapter
        viewModel.plans.observe(viewLifecycleOwner, Observer { plans ->
            adapter.submitList(plans)
            // Before the first emission this never runs, so the empty-plans text keeps its layout
            // default.
            binding.noPlansText.isVisible = plans.isEmpty()
        })
    }
}
