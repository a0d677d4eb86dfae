/*
 * Binds a TutorialInfo to a card in the tutorials list. setInfo stores the info, sets dirty bit
 * 0x1 and requests a rebind; executeBindings then reads difficulty, name, summary and image url
 * and sends each to its view's adapter. invalidateAll sets bit 0x2, and the constructor calls it,
 * so the first pass always runs. The two bits are kept under the instance lock and are the only
 * state shared between the setter and the binding pass.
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
import com.lanvevan.garsazo.binding.ImageViewBindingAdaptersKt;
import com.lanvevan.garsazo.binding.TextViewBindingAdaptersKt;

public class TutorialsListItemBindingImpl extends TutorialsListItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final MaterialCardView mboundView0;

  // State
  private long mDirtyFlags = -1L; 

  public TutorialsListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five views are collected: 0 is the root MaterialCardView, 1 the icon, 2 the title, 3 the
    // difficulty and 4 the subtitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TutorialsListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array slots are passed in the parent constructor's parameter order, not in index order, so
    // reordering either side would put the wrong view in a field.
    super(bindingComponent, root, 0 
      , (TextView) bindings[3]
      , (ImageView) bindings[1]
      , (TextView) bindings[4]
      , (TextView) bindings[2]
      );
    this.difficultyView.setTag(null);
    this.iconView.setTag(null);

    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);

    this.subtitleView.setTag(null);
    this.titleView.setTag(null);

    
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Id 3 is the only variable accepted; the cast throws ClassCastException if the value is not
      // a TutorialInfo.
      if (3 == variableId) {
            setInfo((TutorialInfo) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setInfo(TutorialInfo Info) {
    this.mInfo = Info;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
      // Reading and zeroing the flags in one locked step means a setInfo arriving during this pass
      // leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TutorialInfo info = mInfo;
    Difficulty infoGetDifficulty = null;
    java.lang.String infoGetName = null;
    java.lang.String infoGetSummary = null;
    java.lang.String infoGetImageUrl = null;

    // Both flag bits fall inside 0x3. With a null info, all four locals stay null and every
    // adapter below is called with null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (info != null) {
                    // read info.difficulty
                    infoGetDifficulty = info.getDifficulty();
                    // read info.name
                    infoGetName = info.getName();
                    // read info.summary
                    infoGetSummary = info.getSummary();
                    // read info.imageUrl
                    infoGetImageUrl = info.getImageUrl();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // Difficulty, icon and subtitle go through the project's own adapters, while the title
            // uses the androidx TextViewBindingAdapter.setText.
            TextViewBindingAdaptersKt.setDifficulty(this.difficultyView, infoGetDifficulty);
            ImageViewBindingAdaptersKt.loadImage(this.iconView, infoGetImageUrl);
            TextViewBindingAdaptersKt.setTextContent(this.subtitleView, infoGetSummary);
            TextViewBindingAdapter.setText(this.titleView, infoGetName);
    }
  }

}
