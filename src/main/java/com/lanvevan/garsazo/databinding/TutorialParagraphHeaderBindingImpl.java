/*
 * Shows the content text of one Paragraph.Header in the layout's single TextView, which is also
 * the root. setHeader stores the header and sets bit 0x1. The library later runs executeBindings,
 * which takes the flags under the lock, reads the header's content and sets the text. Bit 0x2, set
 * by invalidateAll, forces the same work when no header has been set.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garsazo.domain.entity.tutorials.Paragraph;
import com.lanvevan.garsazo.BR;

public class TutorialParagraphHeaderBindingImpl extends TutorialParagraphHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final TextView mboundView0;

  // State
  private long mDirtyFlags = -1L;

  public TutorialParagraphHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot, because the TextView is the whole layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TutorialParagraphHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is a full rebind, 0x1 a new header.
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
    if (BR.header == variableId) {
      setHeader((Paragraph.Header) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeader(Paragraph.Header Header) {
    this.mHeader = Header;
    synchronized(this) {
      // OR keeps any other pending bits. Two sets before a pass leave just 0x1, and only the
      // second header is bound.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.header);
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
    Paragraph.Header header = mHeader;
    java.lang.String headerContent = null;

    // Mask 0x3 runs the text update for a new header or for a full rebind; flags of 0 skip it.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null header leaves headerContent null, and that null is passed to setText.
        if (header != null) {
            // read header.content
            headerContent = header.getContent();
        }
        TextViewBindingAdapter.setText(this.mboundView0, headerContent);
    }
  }
}
