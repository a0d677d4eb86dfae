/*
 * Defines the public surface of the tutorial image paragraph binding: an ImageView handle and the
 * held Paragraph.Image, with the setter left to the concrete subclass. Both inflate methods end in
 * ViewDataBinding.inflateInternal with R.layout.tutorial_paragraph_image. The three-argument form
 * supplies DataBindingUtil's default component, so callers need not pick one.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsazo.domain.entity.tutorials.Paragraph;
import com.lanvevan.garsazo.R;

public abstract class TutorialParagraphImageBinding extends ViewDataBinding {
  public final ImageView imageView;

  /**
   * Holds the last value passed to setImage, and getImage returns it unchanged; it stays null
   * until a setter assigns it.
   */
  protected Paragraph.Image mImage;

  protected TutorialParagraphImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setImage(Paragraph.Image image);

  public Paragraph.Image getImage() {
    return mImage;
  }

  public static TutorialParagraphImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialParagraphImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_paragraph_image, root, attachToRoot, component);
  }
}
