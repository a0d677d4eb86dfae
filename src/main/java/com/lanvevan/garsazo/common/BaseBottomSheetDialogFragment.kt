package com.lanvevan.garsazo.common

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvevan.garsazo.dagger.viewModels.ViewModelFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * An injected bottom sheet with a view model. It injects itself in onAttach, and injects the
 * fragments it hosts through [androidInjector]. The subclass sets [viewModel].
 */
abstract class BaseBottomSheetDialogFragment<VM : ViewModel> : BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VM>

    lateinit var viewModel: VM

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
