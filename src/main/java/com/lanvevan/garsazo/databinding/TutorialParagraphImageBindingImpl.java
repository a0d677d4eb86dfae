/*
 * Fills the image paragraph layout from a Paragraph.Image. setImage stores the value, sets a dirty
 * bit and requests a rebind; executeBindings later reads the url and caption and passes them to
 * the image and caption adapters. A long of dirty bits, guarded by the instance lock, is the only
 * state shared between the setter and executeBindings. The constructor ends with invalidateAll, so
 * the first rebind runs even if no image is ever set.
 */
package com.lanvevan.garsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsazo.domain.entity.tutorials.Caption;
import com.garsazo.domain.entity.tutorials.Paragraph;
import com.lanvevan.garsazo.binding.ImageViewBindingAdaptersKt;
import com.lanvevan.garsazo.binding.TextViewBindingAdaptersKt;

public class TutorialParagraphImageBindingImpl extends TutorialParagraphImageBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final ConstraintLayout mboundView0;

  private final TextView mboundView2;

  // State
  private long mDirtyFlags = -1L; 

  public TutorialParagraphImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects three views: index 0 is the root ConstraintLayout, 1 the ImageView and
    // 2 the caption TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TutorialParagraphImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0 
      , (ImageView) bindings[1]
      );
    this.imageView.setTag(null);

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);

    
    // Attaches this binding to the root view so it can be looked up again from that view.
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
      // Only variable id 3 is accepted; any other id returns false and leaves the binding
      // unchanged.
      if (3 == variableId) {
            setImage((Paragraph.Image) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setImage(Paragraph.Image Image) {
    this.mImage = Image;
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
      // Flags are copied and cleared under the lock, so a setter that runs after this point sets
      // its bit again and is handled by the next pass rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Paragraph.Image image = mImage;
    java.lang.String imageGetUrl = null;
    Caption imageGetCaption = null;

    // Mask 0x3 matches either bit. For example, flags 0x2 straight after construction with no
    // image still pass, so both adapters receive a null url and a null caption.
    if ((dirtyFlags & 0x3L) != 0) {



                if (image != null) {
                    // read image.url
                    imageGetUrl = image.getUrl();
                    // read image.caption
                    imageGetCaption = image.getCaption();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdaptersKt.loadImage(this.imageView, imageGetUrl);
            TextViewBindingAdaptersKt.setCaption(this.mboundView2, imageGetCaption);
    }
  }

}
