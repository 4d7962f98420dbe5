/*
 * Gives typed access to the views of the kpca_unknown_interrupt_fragment layout under its
 * LinearLayout root. Either inflate overload, or bind on a tree inflated elsewhere, yields a
 * binding. bind checks five ids in a set order and throws on the first absent one, so a built
 * binding holds no null view.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaUnknownInterruptFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * This is an ImageView despite its name; bind casts the view found under
   * kpca_clipboard_icon_container to that class.
   */
  @NonNull
  public final ImageView kpcaClipboardIconContainer;

  @NonNull
  public final TextView kpcaInterruptMessage;

  /**
   * Looked up before unknownInterruptAppbarLayout, so if both are absent the message names
   * unknown_interrupt_appbar.
   */
  @NonNull
  public final MaterialToolbar unknownInterruptAppbar;

  @NonNull
  public final AppBarLayout unknownInterruptAppbarLayout;

  private KpcaUnknownInterruptFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull ImageView kpcaClipboardIconContainer,
      @NonNull TextView kpcaInterruptMessage, @NonNull MaterialToolbar unknownInterruptAppbar,
      @NonNull AppBarLayout unknownInterruptAppbarLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.kpcaClipboardIconContainer = kpcaClipboardIconContainer;
    this.kpcaInterruptMessage = kpcaInterruptMessage;
    this.unknownInterruptAppbar = unknownInterruptAppbar;
    this.unknownInterruptAppbarLayout = unknownInterruptAppbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Yields a detached tree with the root's layout_ attributes dropped; the caller must add getRoot
   * to a container for it to show.
   */
  @NonNull
  public static KpcaUnknownInterruptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaUnknownInterruptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the call returns the LinearLayout itself. Attaching is done afterwards,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.kpca_unknown_interrupt_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaUnknownInterruptFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.done_button;
      MaterialButton doneButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.kpca_clipboard_icon_container;
      ImageView kpcaClipboardIconContainer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (kpcaClipboardIconContainer == null) {
        break missingId;
      }

      id = R.id.kpca_interrupt_message;
      TextView kpcaInterruptMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kpcaInterruptMessage == null) {
        break missingId;
      }

      id = R.id.unknown_interrupt_appbar;
      MaterialToolbar unknownInterruptAppbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (unknownInterruptAppbar == null) {
        break missingId;
      }

      id = R.id.unknown_interrupt_appbar_layout;
      AppBarLayout unknownInterruptAppbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (unknownInterruptAppbarLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups, so a root of another
      // type passes every check above and then throws ClassCastException.
      return new KpcaUnknownInterruptFragmentBinding((LinearLayout) rootView, doneButton,
          kpcaClipboardIconContainer, kpcaInterruptMessage, unknownInterruptAppbar,
          unknownInterruptAppbarLayout);
    }
    // id holds whichever of the five was assigned last before the break, and getResourceName
    // renders it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
