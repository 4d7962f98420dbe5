/*
 * Binds the edit text layout: a RelativeLayout root that holds an EditText and two ImageView
 * icons. inflate inflates the layout and passes the root to bind. bind looks up the text field,
 * then the left icon, then the right icon, and the first one missing ends the lookups with an
 * exception naming its ID. The root is exposed twice, through getRoot and through editBoxLayout.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaEdittextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout editBoxLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  private KpcaEdittextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editBoxLayout, @NonNull EditText editText,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.editBoxLayout = editBoxLayout;
    this.editText = editText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_edittext_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaEdittextLayoutBinding bind(@NonNull View rootView) {
    // Each step keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Casting the root needs no ID, so id stays unassigned until the text field lookup. Every
    // break follows an assignment to id, which is what makes reading id after the block legal
    // Java.
    missingId: {
      // The root view is also the edit box layout
      RelativeLayout editBoxLayout = (RelativeLayout) rootView;

      id = R.id.edit_text;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root is cast twice, once for editBoxLayout and once here. Both casts give the same
      // object.
      return new KpcaEdittextLayoutBinding((RelativeLayout) rootView, editBoxLayout, editText,
          leftIcon, rightIcon);
    }
    // For example, if only the right icon is missing, id holds the right icon's ID here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
