/*
 * Pushes a Paragraph.Table's content into a WebView. setTable stores the table, sets dirty bit 0x1
 * and requests a rebind; executeBindings then reads the content and calls the WebView content
 * adapter. The constructor's invalidateAll sets bit 0x2, so the first pass runs even without a
 * table. All flag reads and writes happen under the instance lock.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsazo.domain.entity.tutorials.Paragraph;
import com.lanvevan.garsazo.binding.WebViewBindingAdaptersKt;

public class TutorialParagraphTableBindingImpl extends TutorialParagraphTableBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // State
  private long mDirtyFlags = -1L; 

  public TutorialParagraphTableBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The layout has one bound view, so the bindings array holds just the WebView, at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TutorialParagraphTableBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0 
      , (WebView) bindings[0]
      );
    // The WebView is also the root here, so this tag is cleared before setRootTag stores the
    // binding on the same view.
    this.webView.setTag(null);

    
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for a full refresh and is independent of the table bit 0x1; assigning
        // rather than OR-ing drops any earlier bits, which 0x2 covers anyway.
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
      if (3 == variableId) {
            setTable((Paragraph.Table) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setTable(Paragraph.Table Table) {
    this.mTable = Table;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told that property id 3 changed before the rebind is scheduled.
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
      // Taking and clearing the flags together under the lock keeps a concurrent setTable from
      // being lost; its bit reappears for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Paragraph.Table table = mTable;
    java.lang.String tableGetContent = null;

    // Any set bit in 0x3 triggers the read. With a null table the content stays null, and
    // loadContent is still called with null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (table != null) {
                    // read table.content
                    tableGetContent = table.getContent();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            WebViewBindingAdaptersKt.loadContent(this.webView, tableGetContent);
    }
  }

}
