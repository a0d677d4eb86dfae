package com.lanvevan.garsazo.common

import androidx.lifecycle.ViewModel
import com.lanvevan.garsazo.dagger.viewModels.ViewModelFactory
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * An injected activity with a view model. The subclass sets [viewModel] in onCreate, after
 * super.onCreate has injected [viewModelFactory].
 */
abstract class BaseActivity<VM : ViewModel> : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VM>

    lateinit var viewModel: VM
}
