/*
 * Keeps the tutorial screen's progress bar, error text and back button in step with a
 * TutorialFragmentViewModel. The loading and error LiveData of the view model are observed as
 * local fields 0 and 1; a change to either sets one dirty bit through onFieldChange, and
 * setViewModel sets another. executeBindings masks those bits to re-read and reapply only the
 * affected views. The back button gets a callback that calls goBack on whatever model is set at
 * click time, while the steps list is only mapped by id and handed to the base class.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanvevan.garsazo.BR;
import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.binding.ViewBindingAdaptersKt;
import com.lanvevan.garsazo.tutorials.tutorial.TutorialFragmentViewModel;
import com.lanvevan.garsazo.generated.callback.OnClickListener;
import com.lanvevan.garsazo.util.UiError;

public class FragmentTutorialBindingImpl extends FragmentTutorialBinding
    implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The list is the only view found by id, at slot 4; the other four views come from their
    // layout tags.
    sViewsWithIds.put(R.id.tutorial_steps, 4);
  }

  // views
  private final CoordinatorLayout mboundView0;

  private final ProgressBar mboundView1;

  private final TextView mboundView2;

  // listeners
  private final View.OnClickListener mCallback1;

  // State
  private long mDirtyFlags = -1L;

  public FragmentTutorialBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slots 0 root, 1 progress, 2 error text, 3 back button; the list, found by id, 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentTutorialBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed fields: 0 viewModel.loading, 1 viewModel.error.
    super(bindingComponent, root, 2
      , (FloatingActionButton) bindings[3]
      , (RecyclerView) bindings[4]
      );
    // backButton was assigned by the base constructor from slot 3, so its tag can be cleared here.
    this.backButton.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 loading changed, 0x2 error changed, 0x4 a new viewModel, 0x8 a full rebind.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((TutorialFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(TutorialFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Example: a new view model sets 0x4, which lies in both masks 0xd and 0xe, so the next pass
      // re-reads loading and error and re-registers both observers. Because 0x4 & 0x8 is 0, the
      // click listener is left alone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids are the slots passed to updateLiveDataRegistration, 0 for loading and 1 for
    // error; any other id returns false and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelError((MutableLiveData<UiError>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
    // LiveData changes are reported with BR._all. Returning true makes the base class request a
    // rebind, while any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelError(MutableLiveData<UiError> ViewModelError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TutorialFragmentViewModel viewModel = mViewModel;
    MutableLiveData<Boolean> viewModelLoading = null;
    Boolean viewModelLoadingGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
    MutableLiveData<UiError> viewModelError = null;
    UiError viewModelErrorGetValue = null;
    boolean viewModelErrorInstanceOfUiErrorError = false;
    java.lang.String viewModelErrorMessage = null;

    // 0xd is 0x1 | 0x4 | 0x8, so loading is re-read when it changed, on a new view model or on a
    // full rebind. A lone error change skips it, since 0x2 & 0xd is 0.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            // read viewModel.loading
            viewModelLoading = viewModel.getLoading();
        }
        // This also runs with a null view model, which drops the observer from any earlier loading
        // LiveData. The LiveData is observed only while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, viewModelLoading);
        if (viewModelLoading != null) {
            // read viewModel.loading.getValue()
            viewModelLoadingGetValue = viewModelLoading.getValue();
        }
        // safeUnbox turns a null Boolean into false, so the progress bar gets false with no view
        // model, no LiveData or no value yet.
        androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
    }
    // 0xe is 0x2 | 0x4 | 0x8, the error counterpart of the loading mask.
    if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
            // read viewModel.error
            viewModelError = viewModel.getError();
        }
        updateLiveDataRegistration(1, viewModelError);
        if (viewModelError != null) {
            // read viewModel.error.getValue()
            viewModelErrorGetValue = viewModelError.getValue();
        }
        // instanceof is false for null, so a null value, like any UiError other than
        // UiError.Error, leaves the message null and hides the text.
        viewModelErrorInstanceOfUiErrorError = viewModelErrorGetValue instanceof UiError.Error;
        if (viewModelErrorInstanceOfUiErrorError) {
            // read ((UiError.Error) viewModel.error.getValue()).message
            viewModelErrorMessage = ((UiError.Error) viewModelErrorGetValue).getMessage();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        ViewBindingAdaptersKt.setVisible(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, viewModelErrorMessage);
        ViewBindingAdaptersKt.setVisible(this.mboundView2, viewModelErrorInstanceOfUiErrorError);
    }
    // The lambda reads the view model when clicked, so the listener is set once.
    if ((dirtyFlags & 0x8L) != 0) {
        // Attached only on a full rebind (0x8), which invalidateAll sets at construction.
        this.backButton.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Copied to a local so the null check and the call see the same model; sourceId is not checked
    // because there is only one callback.
    TutorialFragmentViewModel viewModel = mViewModel;
    // A click before the view model is set does nothing.
    if (viewModel != null) {
        viewModel.goBack();
    }
  }
}
