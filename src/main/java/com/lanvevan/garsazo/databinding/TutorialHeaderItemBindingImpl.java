/*
 * Shows one TutorialInfo in the header card. setTutorialInfo, reached directly or through
 * setVariable, stores the value and sets a dirty bit. The library later calls executeBindings,
 * which reads the stored value, pulls out its four fields and hands each one to a binding adapter.
 * No id table is given, so mapBindings finds the views from their tags in the layout. A long of
 * dirty bits, guarded by this object's lock, decides what a pass updates.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.garsazo.domain.entity.tutorials.Difficulty;
import com.garsazo.domain.entity.tutorials.TutorialInfo;
import com.lanvevan.garsazo.BR;
import com.lanvevan.garsazo.binding.ImageViewBindingAdaptersKt;
import com.lanvevan.garsazo.binding.TextViewBindingAdaptersKt;

public class TutorialHeaderItemBindingImpl extends TutorialHeaderItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Both are null: the layout includes no other layouts, and every bound view is found by its
    // binding tag rather than by its id.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final MaterialCardView mboundView0;

  private final ImageView mboundView1;

  private final TextView mboundView2;

  private final TextView mboundView3;

  private final TextView mboundView4;

  // State
  private long mDirtyFlags = -1L;

  public TutorialHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slots are 0 card, 1 image, 2 name, 3 difficulty and 4 summary.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TutorialHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit, so the first pass binds all four views even if no tutorial is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is a full rebind, 0x1 a new tutorialInfo.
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
    // Any other id returns false and changes nothing.
    if (BR.tutorialInfo == variableId) {
      setTutorialInfo((TutorialInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTutorialInfo(TutorialInfo TutorialInfo) {
    this.mTutorialInfo = TutorialInfo;
    synchronized(this) {
      // OR keeps a full-rebind bit that is still pending, so a set made right after invalidateAll
      // still binds everything: 0x2 | 0x1 = 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.tutorialInfo);
    // The pass reads mTutorialInfo when it runs, so when several sets come before it, only the
    // last one is shown.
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
      mDirtyFlags = 0;
    }
    TutorialInfo tutorialInfo = mTutorialInfo;
    java.lang.String tutorialInfoImageUrl = null;
    java.lang.String tutorialInfoName = null;
    Difficulty tutorialInfoDifficulty = null;
    java.lang.String tutorialInfoSummary = null;

    // Mask 0x3 accepts either bit: a new tutorial (0x1) or a full rebind (0x2). Flags of 0,
    // meaning nothing is pending, skip all four views.
    if ((dirtyFlags & 0x3L) != 0) {
        // With no tutorial the four locals stay null, and the adapters below receive null.
        if (tutorialInfo != null) {
            // read tutorialInfo.imageUrl
            tutorialInfoImageUrl = tutorialInfo.getImageUrl();
            // read tutorialInfo.name
            tutorialInfoName = tutorialInfo.getName();
            // read tutorialInfo.difficulty
            tutorialInfoDifficulty = tutorialInfo.getDifficulty();
            // read tutorialInfo.summary
            tutorialInfoSummary = tutorialInfo.getSummary();
        }
        ImageViewBindingAdaptersKt.loadImage(this.mboundView1, tutorialInfoImageUrl);
        TextViewBindingAdapter.setText(this.mboundView2, tutorialInfoName);
        TextViewBindingAdaptersKt.setDifficulty(this.mboundView3, tutorialInfoDifficulty);
        TextViewBindingAdaptersKt.setTextContent(this.mboundView4, tutorialInfoSummary);
    }
  }
}
