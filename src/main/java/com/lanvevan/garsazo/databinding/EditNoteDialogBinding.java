/*
 * Exposes a note-editing dialog's text field and its negative and positive buttons, set once by
 * the protected constructor from views a subclass has located. The two inflate helpers build
 * R.layout.edit_note_dialog, the shorter one using DataBindingUtil's default component.
 */
package com.lanvevan.garsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.garsazo.R;

public abstract class EditNoteDialogBinding extends ViewDataBinding {
  public final EditText editText;

  public final Button negativeButton;

  public final Button positiveButton;

  /**
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected EditNoteDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText editText, Button negativeButton, Button positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  public static EditNoteDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and becomes the parent when attachToRoot is true; the result
   * is cast to this type.
   */
  public static EditNoteDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (EditNoteDialogBinding) DataBindingUtil.inflate(inflater, R.layout.edit_note_dialog, root, attachToRoot,
        component);
  }
}
