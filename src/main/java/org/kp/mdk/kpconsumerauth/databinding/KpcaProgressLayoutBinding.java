/*
 * Binds the kpca_progress_layout layout, a RelativeLayout root with a single ProgressBar child.
 * inflate builds the tree, and bind finds interrupt_progress_bar under the root and throws if it
 * is absent, so every instance holds a non-null progress bar.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaProgressLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar interruptProgressBar;

  private KpcaProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar interruptProgressBar) {
    this.rootView = rootView;
    this.interruptProgressBar = interruptProgressBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.kpca_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one child, the only possible break leaves id as R.id.interrupt_progress_bar, so that is
   * the only name the error can report.
   */
  @NonNull
  public static KpcaProgressLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.interrupt_progress_bar;
      ProgressBar interruptProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (interruptProgressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here after the
      // child was found.
      return new KpcaProgressLayoutBinding((RelativeLayout) rootView, interruptProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
