/*
 * Shows a Paragraph.Text's content in a single TextView. setText records the value and dirty bit
 * 0x1 and requests a rebind; executeBindings reads the content and passes it to setTextContent.
 * invalidateAll, called last in the constructor, sets bit 0x2, so the view is bound once even if
 * setText is never called. The dirty flags are only touched under the instance lock.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsazo.domain.entity.tutorials.Paragraph;
import com.lanvevan.garsazo.binding.TextViewBindingAdaptersKt;

public class TutorialParagraphTextBindingImpl extends TutorialParagraphTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // State
  private long mDirtyFlags = -1L; 

  public TutorialParagraphTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One bound view only: the TextView sits at index 0 and is also the layout root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TutorialParagraphTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0 
      , (TextView) bindings[0]
      );
    this.textView.setTag(null);

    
    setRootTag(root);
    // This must come after the view fields are assigned, because the rebind it schedules reads
    // textView.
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
      // Variable id 3 is routed to setText; other ids return false so the caller knows they were
      // not consumed.
      if (3 == variableId) {
            setText((Paragraph.Text) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setText(Paragraph.Text Text) {
    this.mText = Text;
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
      // The flags are cleared in the same locked step that reads them, so a setText racing with
      // this pass re-marks itself for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Paragraph.Text text = mText;
    java.lang.String textGetContent = null;

    // Either bit in 0x3 runs the update. For example, after setText(null) the flags hold 0x1, the
    // content stays null, and setTextContent receives null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (text != null) {
                    // read text.content
                    textGetContent = text.getContent();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdaptersKt.setTextContent(this.textView, textGetContent);
    }
  }

}
