package com.lanvevan.garsazo.common

import androidx.lifecycle.ViewModel
import com.lanvevan.garsazo.dagger.viewModels.ViewModelFactory
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

/**
 * An injected dialog with a view model. [viewModelFactory] is injected in onAttach; the subclass
 * sets [viewModel], usually scoped to its activity.
 */
abstract class BaseDialogFragment<VM : ViewModel> : DaggerDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VM>

    lateinit var viewModel: VM
}
