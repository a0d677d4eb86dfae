/*
 * Shows the host activity's circuit dependencies as a list of integrated-circuit items and
 * forwards taps on them to the activity-scoped ComponentsListFragmentViewModel. onCreateView
 * inflates the binding and fetches the view model, then onActivityCreated runs setupRecycleView,
 * which needs both. setupRecycleView builds the adapter once, subscribes to the activity's
 * dependency stream and turns every emitted map into list items, keeping a closure that ends that
 * subscription. onDestroyView runs the closure, so each view gets its own subscription. Each click
 * event carries clickEvent, whose observer redraws the row of any item posted back.
 */
package com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.subFragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.JsonObject
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.billing.BillingChecker
import com.lanvevan.garsazo.common.BaseFragment
import com.lanvevan.garsazo.databinding.FragmentDependenciesListBinding
import com.lanvevan.garsazo.newEngine.helpers.CircuitDependency
import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.adapters.basicComponentsFragment.ComponentItemModel
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.adapters.basicComponentsFragment.DependenciesListItemAdapter
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.interafces.ComponentsListItemClickEvent
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.interafces.OnItemClickListener
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.viewModel.ComponentsListFragmentViewModel
import com.lanvevan.garsazo.util.SingleLiveEvent
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DependenciesListFragment : BaseFragment() {

    companion object {
        fun newInstance() = DependenciesListFragment()
    }

    /**
     * Obtained from the activity in onCreateView, so sibling list fragments share the same
     * instance and its itemClickEvent.
     */
    lateinit var viewModel: ComponentsListFragmentViewModel
    @Inject
    lateinit var billingChecker: BillingChecker
    private lateinit var binding: FragmentDependenciesListBinding
    private var adapter: DependenciesListItemAdapter? = null
    /**
     * Ends the current dependencies subscription; null before setupRecycleView runs and after
     * onDestroyView.
     */
    private var disposeDependencies: (() -> Unit)? = null

    private val clickEvent = SingleLiveEvent<ComponentItemModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDependenciesListBinding.inflate(inflater, container, false)
        // Scoped to the activity, not the fragment; activity!! throws if the fragment is not
        // attached.
        viewModel = ViewModelProviders.of(activity!!).get(ComponentsListFragmentViewModel::class.java)
        binding.lifecycleOwner = activity
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecycleView()
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so billingChecker is set before later lifecycle
        // callbacks.
        AndroidSupportInjection.inject(this)
        setHasOptionsMenu(true)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // Stops the subscription's callback from updating this view after it is torn down;
        // clearing the field makes a second call do nothing.
        disposeDependencies?.invoke()
        disposeDependencies = null
        super.onDestroyView()
    }

    private fun setupRecycleView() {
        binding.componentsList.setHasFixedSize(true)
        val ctx = context ?: return

        // The click listener is set only when the adapter is first created; the RecyclerView
        // binding is set on every call.
        adapter?.let {
            binding.componentsList.adapter = it
            it.notifyDataSetChanged()
        } ?: run {
            adapter = DependenciesListItemAdapter(ctx)
            adapter?.let {
                it.onItemClickListener = object : OnItemClickListener {
                    override fun onItemClick(item: ComponentItemModel) {
                        // Kind codes are 0 for a tap, 1 for a long press and 2 for a tap at an
                        // index; the index itself is not sent.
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

        // Requires the host to be SchematicEditorActivity, else the cast throws; a null
        // circuitDependencies leaves no subscription, so nothing is listed.
        val dependencies = (activity as SchematicEditorActivity).circuitDependencies
        val dependenciesSubscription = dependencies?.subscribe({ dependencyMap: Map<String, CircuitDependency> ->

            val itemList = dependencyMap.map model@{ (fileName: String, dependency: CircuitDependency) ->

                val typeChooserJson = JsonObject()
                // The circuit's ID travels with the item under the URI key, while the map key, a
                // file name, becomes the item's name.
                typeChooserJson.addProperty("URI", dependency.circuitID)

                // Any failure, such as no HEADER object, no COLOR string or a string parseColor
                // rejects, falls back to integratedCircuitPrimary; a COLOR of "#FF0000" gives
                // opaque red.
                val color: Int = try {
                    val headerObject: JsonObject = dependency.circuitJson["HEADER"].asJsonObject
                    val colorString: String = headerObject["COLOR"].asString
                    Color.parseColor(colorString)

                } catch (e: Exception) {
                    ContextCompat.getColor(ctx, R.color.integratedCircuitPrimary)
                }

                return@model ComponentItemModel("INTEGRATED_CIRCUIT", fileName, R.drawable.ic_dependency_white_24dp,
                        color, typeChooserJson = typeChooserJson, fromDevice = dependency.fromDevice)
            }

            // An empty dependency map shows the no-dependencies message; a non-empty one hides it.
            binding.noDependenciesInfo.visibility = if (itemList.isEmpty()) View.VISIBLE else View.GONE
            (adapter as DependenciesListItemAdapter).setDependencies(itemList)
        }
        ) { }
        disposeDependencies = { dependenciesSubscription?.dispose() }

        // Redraws the row of the item sent back through clickEvent. The observer is tied to this
        // view's lifecycle, as a new one is added with each view.
        clickEvent.observe(viewLifecycleOwner, Observer { event: ComponentItemModel ->
            val index = adapter?.items?.indexOf(event) ?: -1
            // indexOf gives -1 when the item is not in the list or the adapter is null, and then
            // no row is redrawn.
            if (index >= 0) adapter?.notifyItemChanged(index)
        })

    }

}
