/*
 * Binds the schematic editor screen's views to a SchematicEditorViewModel and sends its button
 * clicks to the SchematicEditorActivity or the view model. Two things set a bit in mDirtyFlags and
 * request a rebind: setting a variable, or a change in one of the five observed LiveData.
 * executeBindings then takes and clears the bits. It re-reads only the values whose groups are
 * dirty, moves those LiveData registrations to the current instances and updates the views that
 * depend on them. Every click listener is a numbered OnClickListener that calls back into
 * _internalCallbackOnClick, which picks the action by that number.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lanvevan.garsazo.BR;
import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.binding.ViewBindingAdaptersKt;
import com.lanvevan.garsazo.generated.callback.OnClickListener;
import com.lanvevan.garsazo.simulation.CircuitSimulation;
import com.lanvevan.garsazo.simulation.components.IComponentBody;
import com.lanvevan.garsazo.simulation.helpers.ComponentOption;
import com.lanvevan.garsazo.simulation.helpers.ComponentOptionsManager;
import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity;
import com.lanvevan.garsazo.ui.schematicEditor.customView.SchematicEditor;
import com.lanvevan.garsazo.ui.schematicEditor.helpers.modes.Mode;
import com.lanvevan.garsazo.ui.schematicEditor.viewModel.SchematicEditorViewModel;
import com.lanvevan.garsazo.util.LoadingIndicator;

/**
 * Implements OnClickListener.Listener so each numbered OnClickListener below can route its click
 * back here with its source id.
 */
public class ActivitySchematicEditorBindingImpl extends ActivitySchematicEditorBinding
    implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the views that no expression touches are looked up by id, into slots 14 to 16; the
    // other slots are found through the tags the layout gives bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 14);
    sViewsWithIds.put(R.id.schematic_editor, 15);
    sViewsWithIds.put(R.id.fragment_components_list, 16);
  }

  // views
  private final CoordinatorLayout mboundView0;

  private final ProgressBar mboundView1;

  private final Button mboundView2;

  private final Button mboundView3;

  /**
   * Run/pause button; its icon follows the simulation's running state and its click goes to
   * startStopSimulation.
   */
  private final ImageButton mboundView4;

  private final Button mboundView5;

  private final Button mboundView6;

  private final Button mboundView7;

  private final Button mboundView8;

  /**
   * Shows the selected body's type name, and no text while nothing is selected.
   */
  private final TextView mboundView10;

  private final Button mboundView11;

  private final Button mboundView12;

  private final Button mboundView13;

  // listeners
  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback4;

  private final View.OnClickListener mCallback5;

  private final View.OnClickListener mCallback6;

  private final View.OnClickListener mCallback7;

  private final View.OnClickListener mCallback8;

  private final View.OnClickListener mCallback9;

  private final View.OnClickListener mCallback10;

  // State
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root once and fills an array of 17 slots, which the private constructor
   * casts to their view types.
   */
  public ActivitySchematicEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slots 0 root, 1 progress, 2-4 zoom in / zoom out / run-pause, 5-8 the modes, 9 select, 10
    // the selected component's label, 11-13 its options; by id 14 toolbar, 15 editor, 16 the
    // components sheet.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivitySchematicEditorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five observed fields: 0 viewModel.loadingIndicator, 1 viewModel.circuitSimulation.runningLiveData,
    // 2 viewModel.mode, 3 viewModel.isSaving, 4 viewModel.circuitSimulation.selectedBodyLiveData.
    super(bindingComponent, root, 5
      , (LinearLayout) bindings[16]
      , (SchematicEditor) bindings[15]
      , (Button) bindings[9]
      , (Toolbar) bindings[14]
      );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Clear the tag mapBindings used to locate this view; the same is done for each bound view
    // below.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (Button) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (Button) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ImageButton) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (Button) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (Button) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (Button) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (Button) bindings[8];
    this.mboundView8.setTag(null);
    // selectModeButton was already cast and stored by the superclass constructor, so only its tag
    // is cleared here.
    this.selectModeButton.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (Button) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (Button) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (Button) bindings[13];
    this.mboundView13.setTag(null);
    // Tags the root with this binding so the binding can later be looked up from the root view.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Each listener holds this binding and a source id from 1 to 10; a click calls
    // _internalCallbackOnClick with that id, and the ids follow the order in which executeBindings
    // attaches them.
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 4);
    mCallback5 = new OnClickListener(this, 5);
    mCallback6 = new OnClickListener(this, 6);
    mCallback7 = new OnClickListener(this, 7);
    mCallback8 = new OnClickListener(this, 8);
    mCallback9 = new OnClickListener(this, 9);
    mCallback10 = new OnClickListener(this, 10);
    // Sets the full-rebind bit so the first executeBindings pass reads every value and attaches
    // the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigning instead of OR-ing loses nothing, because 0x100 is part of every mask tested in
    // executeBindings.
    synchronized(this) {
        // 0x1-0x10 the observed fields, 0x20 activity, 0x40 viewModel, 0x80
        // componentOptionsManager, 0x100 a full rebind.
        mDirtyFlags = 0x100L;
    }
    // requestRebind schedules an executeBindings pass instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any bit counts as pending, including one set by a LiveData change that has not been bound
    // yet.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Routes a variable to its typed setter by BR id and returns false for ids this layout does not
   * declare; a wrong object type for a known id fails with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.activity == variableId) {
      setActivity((SchematicEditorActivity) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((SchematicEditorViewModel) variable);
    }
    else if (BR.componentOptionsManager == variableId) {
      setComponentOptionsManager((ComponentOptionsManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(SchematicEditorActivity Activity) {
    // The lambdas read the activity when clicked; nothing else depends on it.
    this.mActivity = Activity;
  }

  @Override
  public void setViewModel(SchematicEditorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 is in every group mask, so a new view model makes the next pass re-read all five
      // LiveData and move their registrations to the new instances.
      mDirtyFlags |= 0x40L;
    }
    // Tells observers of this binding's viewModel property that it changed.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setComponentOptionsManager(ComponentOptionsManager ComponentOptionsManager) {
    this.mComponentOptionsManager = ComponentOptionsManager;
    synchronized(this) {
      // 0x80 dirties only the selected-body group, the only group that asks the manager which
      // options apply.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.componentOptionsManager);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-value changes mark a field dirty, which is what a LiveData change reports
    // (BR._all); other property ids are ignored.
    if (fieldId != BR._all) {
      return false;
    }
    // Each observed field has its own bit, 0x1 << localFieldId.
    switch (localFieldId) {
      case 0 :
      case 1 :
      case 2 :
      case 3 :
      case 4 :
        synchronized(this) {
          mDirtyFlags |= 1L << localFieldId;
        }
        // Returning true makes the base class request a rebind.
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change that arrives during this pass
      // sets fresh bits and triggers another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The variables are copied to locals once so the whole pass works on the same instances even
    // if a setter runs meanwhile.
    SchematicEditorViewModel viewModel = mViewModel;
    ComponentOptionsManager componentOptionsManager = mComponentOptionsManager;
    CircuitSimulation viewModelCircuitSimulation = null;
    MutableLiveData<LoadingIndicator> viewModelLoadingIndicator = null;
    boolean viewModelLoadingIndicatorInProgress = false;
    MutableLiveData<Boolean> viewModelCircuitSimulationRunningLiveData = null;
    boolean viewModelCircuitSimulationRunning = false;
    MutableLiveData<Mode> viewModelMode = null;
    Mode viewModelModeGetValue = null;
    MutableLiveData<Boolean> viewModelIsSaving = null;
    boolean viewModelIsSavingGetValue = false;
    MutableLiveData<IComponentBody> viewModelCircuitSimulationSelectedBodyLiveData = null;
    IComponentBody viewModelCircuitSimulationSelectedBody = null;
    String viewModelCircuitSimulationSelectedBodyTypeName = null;
    boolean changeLabelAvailable = false;
    boolean addRemoveInputAvailable = false;

    // circuitSimulation is read on every pass but is not observed itself; only its two LiveData
    // are, and they are re-registered only when their groups are dirty.
    if (viewModel != null) {
        // read viewModel.circuitSimulation
        viewModelCircuitSimulation = viewModel.getCircuitSimulation();
    }
    // 0x141 means the loading indicator changed, the view model was replaced, or a full rebind.
    // After setViewModel the flags are 0x40, which hits all five group masks, so every group runs.
    // After only the mode LiveData changes, the flags are 0x4, so only the 0x144 blocks run.
    if ((dirtyFlags & 0x141L) != 0) {
        if (viewModel != null) {
            // read viewModel.loadingIndicator
            viewModelLoadingIndicator = viewModel.getLoadingIndicator();
        }
        // A null LiveData drops the observer in slot 0. LiveData updates reach onFieldChange only
        // once a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, viewModelLoadingIndicator);
        // The progress bar shows only while the current value is an InProgressResource; a null
        // LiveData or null value counts as not in progress.
        viewModelLoadingIndicatorInProgress = viewModelLoadingIndicator != null
            && viewModelLoadingIndicator.getValue() instanceof LoadingIndicator.InProgressResource;
    }
    if ((dirtyFlags & 0x142L) != 0) {
        if (viewModelCircuitSimulation != null) {
            // read viewModel.circuitSimulation.runningLiveData
            viewModelCircuitSimulationRunningLiveData = viewModelCircuitSimulation.getRunningLiveData();
        }
        updateLiveDataRegistration(1, viewModelCircuitSimulationRunningLiveData);
        if (viewModelCircuitSimulationRunningLiveData != null) {
            // safeUnbox maps a null value to false, so a simulation that has posted no state yet
            // shows the play icon.
            viewModelCircuitSimulationRunning = ViewDataBinding.safeUnbox(viewModelCircuitSimulationRunningLiveData.getValue());
        }
    }
    if ((dirtyFlags & 0x144L) != 0) {
        if (viewModel != null) {
            // read viewModel.mode
            viewModelMode = viewModel.getMode();
        }
        updateLiveDataRegistration(2, viewModelMode);
        if (viewModelMode != null) {
            // A null mode leaves all four mode buttons unselected below.
            viewModelModeGetValue = viewModelMode.getValue();
        }
    }
    if ((dirtyFlags & 0x148L) != 0) {
        if (viewModel != null) {
            // read viewModel.isSaving
            viewModelIsSaving = viewModel.isSaving();
        }
        updateLiveDataRegistration(3, viewModelIsSaving);
        if (viewModelIsSaving != null) {
            viewModelIsSavingGetValue = ViewDataBinding.safeUnbox(viewModelIsSaving.getValue());
        }
    }
    // 0x1d0 means the selected body changed, the options manager was replaced, the view model was
    // replaced, or a full rebind.
    if ((dirtyFlags & 0x1d0L) != 0) {
        if (viewModelCircuitSimulation != null) {
            // read viewModel.circuitSimulation.selectedBodyLiveData
            viewModelCircuitSimulationSelectedBodyLiveData = viewModelCircuitSimulation.getSelectedBodyLiveData();
        }
        updateLiveDataRegistration(4, viewModelCircuitSimulationSelectedBodyLiveData);
        if (viewModelCircuitSimulationSelectedBodyLiveData != null) {
            viewModelCircuitSimulationSelectedBody = viewModelCircuitSimulationSelectedBodyLiveData.getValue();
        }
        // With nothing selected the type name stays null and the label shows no text.
        if (viewModelCircuitSimulationSelectedBody != null) {
            // read viewModel.circuitSimulation.selectedBodyLiveData.typeName
            viewModelCircuitSimulationSelectedBodyTypeName = viewModelCircuitSimulationSelectedBody.getTypeName();
        }
        // The body is passed to isOptionAvailable even when null. Without a manager, both options
        // stay false and their buttons get setVisible(false).
        if (componentOptionsManager != null) {
            changeLabelAvailable = componentOptionsManager.isOptionAvailable(ComponentOption.OPTION_CHANGE_LABEL, viewModelCircuitSimulationSelectedBody);
            addRemoveInputAvailable = componentOptionsManager.isOptionAvailable(ComponentOption.OPTION_ADD_REMOVE_INPUT, viewModelCircuitSimulationSelectedBody);
        }
    }
    // View updates run after all reads, so each group writes values computed in this same pass.
    if ((dirtyFlags & 0x141L) != 0) {
        ViewBindingAdaptersKt.setVisible(this.mboundView1, viewModelLoadingIndicatorInProgress);
    }
    if ((dirtyFlags & 0x142L) != 0) {
        // Uses the platform pause drawable while running and the play drawable otherwise.
        this.mboundView4.setImageDrawable(viewModelCircuitSimulationRunning
            ? getDrawableFromResource(this.mboundView4, android.R.drawable.ic_media_pause)
            : getDrawableFromResource(this.mboundView4, android.R.drawable.ic_media_play));
    }
    if ((dirtyFlags & 0x144L) != 0) {
        // At most one of the four buttons is selected, matching VIEW, EDIT, CONNECT or REMOVE; any
        // other value, or null, selects none.
        this.mboundView5.setSelected(viewModelModeGetValue == Mode.VIEW);
        this.mboundView6.setSelected(viewModelModeGetValue == Mode.EDIT);
        this.mboundView7.setSelected(viewModelModeGetValue == Mode.CONNECT);
        this.mboundView8.setSelected(viewModelModeGetValue == Mode.REMOVE);
    }
    if ((dirtyFlags & 0x148L) != 0) {
        this.selectModeButton.setSelected(viewModelIsSavingGetValue);
    }
    if ((dirtyFlags & 0x1d0L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView10, viewModelCircuitSimulationSelectedBodyTypeName);
        ViewBindingAdaptersKt.setVisible(this.mboundView11, changeLabelAvailable);
        // Add-input and remove-input share one availability check, so they appear and disappear
        // together.
        ViewBindingAdaptersKt.setVisible(this.mboundView12, addRemoveInputAvailable);
        ViewBindingAdaptersKt.setVisible(this.mboundView13, addRemoveInputAvailable);
    }
    // The lambdas read the activity and view model when clicked, so the listeners are set once.
    if ((dirtyFlags & 0x100L) != 0) {
        // Only the full-rebind bit attaches them: on the first pass after construction and after
        // any later invalidateAll.
        this.mboundView2.setOnClickListener(mCallback1);
        this.mboundView3.setOnClickListener(mCallback2);
        this.mboundView4.setOnClickListener(mCallback3);
        this.mboundView5.setOnClickListener(mCallback4);
        this.mboundView6.setOnClickListener(mCallback5);
        this.mboundView7.setOnClickListener(mCallback6);
        this.mboundView8.setOnClickListener(mCallback7);
        this.mboundView11.setOnClickListener(mCallback8);
        this.mboundView12.setOnClickListener(mCallback9);
        this.mboundView13.setOnClickListener(mCallback10);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // The variables are read at click time, so a click acts on the most recently set activity and
    // view model.
    SchematicEditorActivity activity = mActivity;
    SchematicEditorViewModel viewModel = mViewModel;
    // A click before its target is set does nothing.
    switch(sourceId) {
      // Id 1 zooms in, 2 zooms out and 3 runs or pauses; 4 to 7 set the four modes; 8 to 10 are
      // the selected component's label, add-input and remove-input options.
      case 1: {
        if (activity != null) activity.zoomIn(callbackArg_0);
        break;
      }
      case 2: {
        if (activity != null) activity.zoomOut(callbackArg_0);
        break;
      }
      case 3: {
        if (activity != null) activity.startStopSimulation(callbackArg_0);
        break;
      }
      case 4: {
        if (viewModel != null) viewModel.setMode(Mode.VIEW);
        break;
      }
      case 5: {
        if (viewModel != null) viewModel.setMode(Mode.EDIT);
        break;
      }
      case 6: {
        if (viewModel != null) viewModel.setMode(Mode.CONNECT);
        break;
      }
      case 7: {
        if (viewModel != null) viewModel.setMode(Mode.REMOVE);
        break;
      }
      case 8: {
        if (activity != null) activity.changeComponentLabel(callbackArg_0);
        break;
      }
      case 9: {
        if (activity != null) activity.optionAddInput(callbackArg_0);
        break;
      }
      case 10: {
        if (activity != null) activity.optionRemoveInput(callbackArg_0);
        break;
      }
    }
  }
}
