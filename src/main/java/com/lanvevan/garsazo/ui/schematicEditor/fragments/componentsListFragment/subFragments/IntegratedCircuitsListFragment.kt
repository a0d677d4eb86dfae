/*
 * Lists the integrated circuits that ComponentsListFragmentViewModel returns for the file URI held
 * by SchematicEditorViewModel, and forwards taps on them to the shared itemClickEvent. Both view
 * models are taken from the activity in onCreateView, which then calls setupRecycleView before
 * returning the root view, so the list is built while the view is being created. setupRecycleView
 * builds the adapter once with the fetched data and wires the three click kinds. Each click event
 * carries clickEvent, whose observer redraws the row of any item posted back.
 */
package com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.subFragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.lanvevan.garsazo.common.BaseFragment
import com.lanvevan.garsazo.databinding.FragmentIntegratedCircuitsListBinding
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.adapters.basicComponentsFragment.ComponentItemAdapter
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.adapters.basicComponentsFragment.ComponentItemModel
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.interafces.ComponentsListItemClickEvent
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.interafces.OnItemClickListener
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.viewModel.ComponentsListFragmentViewModel
import com.lanvevan.garsazo.ui.schematicEditor.viewModel.SchematicEditorViewModel
import com.lanvevan.garsazo.util.SingleLiveEvent
import dagger.android.support.AndroidSupportInjection

class IntegratedCircuitsListFragment : BaseFragment() {

    companion object {
        fun newInstance() = IntegratedCircuitsListFragment()
    }

    lateinit var viewModel: ComponentsListFragmentViewModel
    /**
     * Supplies the file URI that selects which integrated circuits are listed.
     */
    lateinit var schematicEditorViewModel: SchematicEditorViewModel
    private lateinit var binding: FragmentIntegratedCircuitsListBinding
    private var adapter: ComponentItemAdapter? = null

    private val clickEvent = SingleLiveEvent<ComponentItemModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentIntegratedCircuitsListBinding.inflate(inflater, container, false)

        viewModel = ViewModelProviders.of(activity!!).get(ComponentsListFragmentViewModel::class.java)
        // Both view models must be set before setupRecycleView runs below.
        schematicEditorViewModel = ViewModelProviders.of(activity!!).get(SchematicEditorViewModel::class.java)

        binding.lifecycleOwner = activity
        setupRecycleView()
        return binding.root
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private fun setupRecycleView() {
        binding.componentsList.setHasFixedSize(true)
        val ctx = context ?: return
        // The value from fileUri.a() is cast to String?; a null is passed to getIntegratedCircuits
        // as an empty string.
        val uri: String? = schematicEditorViewModel.fileUri.a() as String?
        val data = viewModel.getIntegratedCircuits(uri ?: "")
        data.sortedBy { it.name }

        // The fetched data reaches only a newly built adapter; an existing one is reattached and
        // redrawn with its own items.
        adapter?.let {
            binding.componentsList.adapter = it
            it.notifyDataSetChanged()
        } ?: run {
            adapter = ComponentItemAdapter(ctx, data)
            adapter?.let {
                it.onItemClickListener = object : OnItemClickListener {
                    override fun onItemClick(item: ComponentItemModel) {
                        // Codes 0, 1 and 2 mark tap, long press and tap at an index; the index is
                        // not forwarded.
                        viewModel.itemClickEvent.a(ComponentsListItemClickEvent(0,
                                item, clickEvent))
                    }

                    override fun onItemLongClick(item: ComponentItemModel) {
                        viewModel.itemClickEvent.a(ComponentsListItemClickEvent(1,
                                item, clickEvent))
                    }

                    override fun onItemClickAt(item: ComponentItemModel, index: Int) {
                        viewModel.itemClickEvent.a(ComponentsListItemClickEvent(2,
                                item, clickEvent))
                    }
                }

                binding.componentsList.adapter = it
            }
        }

        clickEvent.observe(viewLifecycleOwner, Observer { event: ComponentItemModel ->
            val position = adapter?.items?.indexOf(event) ?: return@Observer
            adapter?.let {
                val holderId = it.getItemId(position) ?: return@Observer
                it.notifyItemChanged(holderId.toInt())
            }
        })

    }

}
