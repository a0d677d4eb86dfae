/*
 * Hosts the schematic editor's component catalogue: a three-page ViewPager kept in step with a
 * bottom navigation bar, plus an ad banner that is hidden for premium users. Item clicks arrive as
 * events from the activity-scoped ComponentsListFragmentViewModel. Event type 0 places a new
 * component into the circuit held by the shared SchematicEditorViewModel, and type 2 writes a
 * circuit dependency to a file in a background coroutine. The active tab index is kept in the view
 * model, so it survives re-creation of the view.
 */
package com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.lanvevan.garsazo.R
import com.lanvevan.garsazo.billing.BillingChecker
import com.lanvevan.garsazo.common.BaseFragment
import com.lanvevan.garsazo.databinding.FragmentComponentsListBinding
import com.lanvevan.garsazo.ioManagers.CircuitFileManager
import com.lanvevan.garsazo.ioManagers.CircuitMarshaller
import com.lanvevan.garsazo.newEngine.components.ComponentFactory
import com.lanvevan.garsazo.newEngine.components.IComponentBody
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.adapters.ComponentsListPagerAdapter
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.interafces.ComponentsListItemClickEvent
import com.lanvevan.garsazo.ui.schematicEditor.fragments.componentsListFragment.viewModel.ComponentsListFragmentViewModel
import com.lanvevan.garsazo.ui.schematicEditor.viewModel.SchematicEditorViewModel
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ComponentsListFragment : BaseFragment(), BottomNavigationView.OnNavigationItemSelectedListener {
    lateinit var viewModel: ComponentsListFragmentViewModel
    private lateinit var binding: FragmentComponentsListBinding

    @Inject
    lateinit var billingChecker: BillingChecker

    private lateinit var schematicEditorViewModel: SchematicEditorViewModel

    /**
     * Parent of every save coroutine. onDestroyView cancels only its children, so the job stays
     * active and the scope can launch saves again after the view is re-created.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * Maps a pager position to its menu id. Any position outside 0..2 falls back to the basic tab;
     * for example, 5 gives basic_components_tab.
     */
    private fun mapIdFromClickedItemPosition(clickedItemPosition: Int) =
        when (clickedItemPosition) {
            0 -> R.id.basic_components_tab
            1 -> R.id.integrated_circuits_tab
            2 -> R.id.dependencies_tab
            else -> R.id.basic_components_tab
        }

    private fun saveDependency(componentsListColumnClickedEvent: ComponentsListItemClickEvent) {
        // The row is marked busy and the list is notified before the background work starts, so
        // progress can show at once.
        componentsListColumnClickedEvent.componentItemModel.isProgress = true
        componentsListColumnClickedEvent.notifyChangeEvent.sendEvent(componentsListColumnClickedEvent.componentItemModel)
        val circuitFileManager = CircuitFileManager(context)

        scope.launch {
            // The file name is read from the item's JSON data under the key URI. If the key is
            // missing or holds JSON null, the write is skipped and sucess stays false.
            val filename = componentsListColumnClickedEvent.componentItemModel.data?.get("URI")
            var sucess = false
            try {
                if (filename?.isJsonNull == false) {
                    val file = circuitFileManager.createCircuitFile(filename.asString)
                    schematicEditorViewModel.getCircuit()?.let {
                        // The whole current circuit is marshalled, using the item's dataClass,
                        // into the text written to the new file.
                        val circuitText = CircuitMarshaller(it).marshal(componentsListColumnClickedEvent.componentItemModel.dataClass)
                        sucess = circuitFileManager.writeText(file, circuitText)
                        if (sucess) {
                            // The dependency entry is looked up by the same file name and flagged
                            // as coming from the device; a name not in the map changes nothing.
                            schematicEditorViewModel.getCircuit()?.dependencies?.get(filename.asString)?.isFromDevice = true
                            // The snackbar has to be built on the main thread, because this
                            // coroutine runs on Dispatchers.Default.
                            withContext(Dispatchers.Main) {
                                Snackbar.make(binding.content, getString(R.string.dependency_saved, file.name), Snackbar.LENGTH_SHORT).e()
                            }
                        }
                    }
                }
            } finally {
                // Also runs when leaving the screen cancels the save.
                withContext(NonCancellable + Dispatchers.Main) {
                    // The outcome is recorded here, so state ends false for a skipped, failed,
                    // thrown or cancelled save.
                    componentsListColumnClickedEvent.componentItemModel.isProgress = false
                    componentsListColumnClickedEvent.componentItemModel.state = sucess
                    componentsListColumnClickedEvent.notifyChangeEvent.sendEvent(componentsListColumnClickedEvent.componentItemModel)
                }
            }
        }
    }

    /**
     * Creates the clicked component at (0, 0) with the item's data and adds it to the current
     * circuit. Nothing happens if there is no context or circuit, or if the factory's result is
     * null or not an IComponentBody.
     */
    private fun addComponent(componentsListColumnClickedEvent: ComponentsListItemClickEvent) {
        context?.let { context ->
            val componentFactory = ComponentFactory(context)
            schematicEditorViewModel.getCircuit()?.let { circuit ->
                val component = componentFactory.createComponent(
                        circuit,
                        componentsListColumnClickedEvent.componentItemModel.id,
                        0.0f,
                        0.0f,
                        data = componentsListColumnClickedEvent.componentItemModel.data
                )
                if (component != null && component is IComponentBody) {
                    schematicEditorViewModel.getCircuit()?.addComponent(component, true)
                    // The remove action undoes the add by removing this same component instance
                    // from whatever circuit is current when the action is tapped.
                    Snackbar.make(binding.content, getString(R.string.component_added, component.type), Snackbar.LENGTH_SHORT)
                        .setAction(R.string.remove) {
                            schematicEditorViewModel.getCircuit()?.removeComponent(component)
                        }.e()
                }
            }
        }
    }

    private fun observeBillingState() {
        // A null value is treated like a non-premium user, so an ad request is made.
        billingChecker.premiumLiveData.observe(this, Observer { isPremiumUser ->
            if (isPremiumUser == true) {
                binding.componentsListAd.visibility = View.GONE
            } else {
                // The listener shows the banner and then detaches itself, so it acts at most once
                // for each load started here.
                binding.componentsListAd.adListener = object : AdListener() {
                    override fun a() {
                        binding.componentsListAd.visibility = View.VISIBLE
                        binding.componentsListAd.adListener = null
                        super.a()
                    }
                }
                val adRequest = AdRequest.Builder()
                        .b("DACE5DCA8FDED51B9548CE0250538168")
                        .build()
                binding.componentsListAd.loadAd(adRequest)
            }
        })
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // This is the inverse of mapIdFromClickedItemPosition. The pager moves only when the index
        // really changes, so the bar and the pager do not keep re-selecting each other.
        val menuItemIndex = when (item.itemId) {
            R.id.basic_components_tab -> 0
            R.id.integrated_circuits_tab -> 1
            R.id.dependencies_tab -> 2
            else -> 0
        }
        if (menuItemIndex != viewModel.getCurrentActiveIndex()) {
            viewModel.setCurrentActiveIndex(menuItemIndex)
            binding.pager.setCurrentItem(menuItemIndex, true)
        }
        // Returning true keeps the tapped item shown as selected.
        return true
    }

    override fun onAttach(context: Context) {
        // Injection must come before observeBillingState, which reads billingChecker.
        AndroidSupportInjection.inject(this)
        setHasOptionsMenu(true)
        observeBillingState()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentComponentsListBinding.inflate(inflater, container, false)
        activity!!.let {
            // Both view models come from the activity, so they are shared with its other fragments
            // and outlive this fragment's view.
            schematicEditorViewModel = ViewModelProviders.of(it).get(SchematicEditorViewModel::class.java)
            viewModel = ViewModelProviders.of(it).get(ComponentsListFragmentViewModel::class.java)
            binding.viewModel = viewModel
            with(binding.pager) {
                adapter = ComponentsListPagerAdapter(it.supportFragmentManager)
                // With three pages, a limit of 3 keeps every page alive when switching tabs.
                offscreenPageLimit = 3
            }
            binding.navigation.setOnNavigationItemSelectedListener(this)
            binding.lifecycleOwner = it
            // The saved tab is restored on both the pager and the bar before the page listener is
            // added below.
            binding.pager.currentItem = viewModel.getCurrentActiveIndex()
            binding.navigation.selectedItemId = mapIdFromClickedItemPosition(viewModel.getCurrentActiveIndex())
            binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                    val menuItmResId = mapIdFromClickedItemPosition(position)
                    if (menuItmResId != viewModel.getCurrentActiveIndex()) {
                        binding.navigation.selectedItemId = menuItmResId
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
            })
            // The observer is tied to viewLifecycleOwner, so it is removed with the view and not
            // added twice when the view is re-created. A null event matches no branch.
            viewModel.getComponentsListColumnClickedEvent().observe(viewLifecycleOwner, Observer { componentsListColumnClickedEvent ->
                // 0 adds the component, 2 saves the dependency, 1 is not handled here
                when (componentsListColumnClickedEvent?.eventType) {
                    0 ->
                        addComponent(componentsListColumnClickedEvent)
                    1 -> {

                    }
                    2 ->
                        saveDependency(componentsListColumnClickedEvent)
                }
            })
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels any saves still running when the view goes away.
        job.cancelChildren()
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The close icon and the list title are applied only while the editor view model reports
        // the component list as visible.
        if (schematicEditorViewModel.getComponentsListVisible().value == true) {
            (activity as AppCompatActivity).supportActionBar?.b(R.drawable.ic_close_white_24dp)
            (activity as AppCompatActivity).supportActionBar?.b(null)
            (activity as AppCompatActivity).supportActionBar?.a(resources.getString(R.string.components_list))
            super.onPrepareOptionsMenu(menu)
        }
    }

}
