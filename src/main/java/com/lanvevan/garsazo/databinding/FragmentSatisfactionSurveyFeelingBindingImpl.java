/*
 * Turns the two buttons of the survey feeling layout into answers for the dialog view model: the
 * first sends POSITIVE to onFeelingAnswered and the second sends NEGATIVE. The constructor maps
 * the root and buttons, makes one click callback per button with source ids 1 and 2, and schedules
 * a full rebind, which is the only pass that attaches them. setViewModel only stores the model and
 * raises a bit that executeBindings does not test, so each click uses the model current at that
 * time.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsazo.domain.useCase.userSatisfaction.entity.SatisfactionSurveyAnswer;
import com.lanvevan.garsazo.BR;
import com.lanvevan.garsazo.dialogs.satisfactionSurveyDialog.SatisfactionSurveyDialogViewModel;
import com.lanvevan.garsazo.generated.callback.OnClickListener;

public class FragmentSatisfactionSurveyFeelingBindingImpl extends FragmentSatisfactionSurveyFeelingBinding
    implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Nothing is looked up by id and no layouts are included, so the root and both buttons come
    // from their layout tags.
    sViewsWithIds = null;
  }

  // views
  private final LinearLayout mboundView0;

  private final Button mboundView1;

  private final Button mboundView2;

  // listeners
  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  // State
  private long mDirtyFlags = -1L;

  public FragmentSatisfactionSurveyFeelingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root, 1 and 2 the two answer buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentSatisfactionSurveyFeelingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (Button) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (Button) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Replaces the all-ones start value with only the full-rebind bit, then schedules the pass
    // that sets both click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is a full rebind, 0x1 a new viewModel.
        mDirtyFlags = 0x2L;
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
      setViewModel((SatisfactionSurveyDialogViewModel) variable);
    }
    else {
      // Returns false for any other id, so the caller learns this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(SatisfactionSurveyDialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // ORing keeps a pending full-rebind bit, so calling this before the first pass still leaves
      // 0x3, whose 0x2 bit attaches the listeners.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are taken and cleared under the lock; bits set by another thread after this wait
      // for the next pass.
      mDirtyFlags = 0;
    }
    // The lambdas read the view model when clicked, so the listeners are set once.
    if ((dirtyFlags & 0x2L) != 0) {
      // Example: the first pass sees 0x2 and sets both listeners. Later a new view model leaves
      // only 0x1, and since 0x1 & 0x2 is 0, no listener is touched.
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    SatisfactionSurveyDialogViewModel viewModel = mViewModel;
    // A click before the view model is set does nothing.
    if (viewModel == null) {
      return;
    }
    // sourceId is the id given when each callback was built; ids other than 1 and 2 give no
    // answer.
    switch(sourceId) {
      case 1: {
        viewModel.onFeelingAnswered(SatisfactionSurveyAnswer.POSITIVE);
        break;
      }
      case 2: {
        viewModel.onFeelingAnswered(SatisfactionSurveyAnswer.NEGATIVE);
        break;
      }
    }
  }
}
