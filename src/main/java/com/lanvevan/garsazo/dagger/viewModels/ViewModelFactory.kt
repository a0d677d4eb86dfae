package com.lanvevan.garsazo.dagger.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy
import javax.inject.Inject

/**
 * Hands the injected view model to a ViewModelProvider. The view model is made on the first
 * create call, and the Lazy returns that same instance on later calls.
 */
class ViewModelFactory<T : ViewModel> @Inject constructor(
    private val viewModel: Lazy<T>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = viewModel.get() as VM
}
