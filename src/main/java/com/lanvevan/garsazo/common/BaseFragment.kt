package com.lanvevan.garsazo.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.lanvevan.garsazo.dagger.viewModels.ViewModelFactory
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * An injected fragment whose view is the data-binding layout [layoutId]. The subclass sets
 * [viewModel] in [init], choosing the owner it shares the view model with.
 */
abstract class BaseFragment<VM : ViewModel, B : ViewDataBinding>(
    val viewModelClass: KClass<VM>,
    @LayoutRes private val layoutId: Int
) : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VM>

    lateinit var viewModel: VM

    lateinit var binding: B
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData in the layout's expressions is observed for as long as this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        init(savedInstanceState)
    }

    /**
     * Runs once for each view, after [binding] is inflated and viewLifecycleOwner exists.
     */
    abstract fun init(savedInstanceState: Bundle?)
}
