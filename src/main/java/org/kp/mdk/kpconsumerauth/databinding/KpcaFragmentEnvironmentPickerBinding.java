/*
 * Binds the environment-picker layout, whose root is a ConstraintLayout. inflate builds the layout
 * and passes its root to bind, which finds ten children by id in alphabetical order of their id
 * names and builds the binding only if all are present. Otherwise a NullPointerException names the
 * first missing id in that order, not the first in the layout.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentEnvironmentPickerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView kpcaApiUrl;

  @NonNull
  public final AppBarLayout kpcaAppBarLayoutEnv;

  @NonNull
  public final TextView kpcaCurrentEnvText;

  @NonNull
  public final TextView kpcaEnglishWebUrl;

  /**
   * The binding only holds this RecyclerView; nothing here sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView kpcaEnvPickerRecyclerView;

  @NonNull
  public final LinearLayout kpcaEnvUrls;

  @NonNull
  public final TextView kpcaInterruptUrl;

  @NonNull
  public final TextView kpcaOauthBaseUrl;

  @NonNull
  public final TextView kpcaSpanishWebUrl;

  @NonNull
  public final MaterialToolbar kpcaTopAppBarEnv;

  /**
   * Private, so instances come only from bind after all ten lookups succeed, and every field is
   * therefore non-null. Several parameters share the TextView type, so the argument order in bind
   * must match this list exactly.
   */
  private KpcaFragmentEnvironmentPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView kpcaApiUrl, @NonNull AppBarLayout kpcaAppBarLayoutEnv,
      @NonNull TextView kpcaCurrentEnvText, @NonNull TextView kpcaEnglishWebUrl,
      @NonNull RecyclerView kpcaEnvPickerRecyclerView, @NonNull LinearLayout kpcaEnvUrls,
      @NonNull TextView kpcaInterruptUrl, @NonNull TextView kpcaOauthBaseUrl,
      @NonNull TextView kpcaSpanishWebUrl, @NonNull MaterialToolbar kpcaTopAppBarEnv) {
    this.rootView = rootView;
    this.kpcaApiUrl = kpcaApiUrl;
    this.kpcaAppBarLayoutEnv = kpcaAppBarLayoutEnv;
    this.kpcaCurrentEnvText = kpcaCurrentEnvText;
    this.kpcaEnglishWebUrl = kpcaEnglishWebUrl;
    this.kpcaEnvPickerRecyclerView = kpcaEnvPickerRecyclerView;
    this.kpcaEnvUrls = kpcaEnvUrls;
    this.kpcaInterruptUrl = kpcaInterruptUrl;
    this.kpcaOauthBaseUrl = kpcaOauthBaseUrl;
    this.kpcaSpanishWebUrl = kpcaSpanishWebUrl;
    this.kpcaTopAppBarEnv = kpcaTopAppBarEnv;
  }

  /**
   * Returns the ConstraintLayout passed to bind, the view a caller adds to a hierarchy when
   * inflate did not attach it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentEnvironmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentEnvironmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so it returns the ConstraintLayout root instead of
    // the parent; when attachToParent is true the root is added by hand and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.kpca_fragment_environment_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentEnvironmentPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves with the failing id. For example, if
    // kpca_env_urls and kpca_top_app_bar_env are both absent, the five lookups before
    // kpca_env_urls pass, the sixth breaks, and only kpca_env_urls is reported.
    missingId: {
      id = R.id.kpca_api_url;
      TextView kpcaApiUrl = ViewBindings.findChildViewById(rootView, id);
      if (kpcaApiUrl == null) {
        break missingId;
      }

      id = R.id.kpca_app_bar_layout_env;
      AppBarLayout kpcaAppBarLayoutEnv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaAppBarLayoutEnv == null) {
        break missingId;
      }

      id = R.id.kpca_current_env_text;
      TextView kpcaCurrentEnvText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaCurrentEnvText == null) {
        break missingId;
      }

      id = R.id.kpca_english_web_url;
      TextView kpcaEnglishWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (kpcaEnglishWebUrl == null) {
        break missingId;
      }

      // findChildViewById searches all descendants of the root, so views nested in inner
      // containers such as the app bar are found from the root directly.
      id = R.id.kpca_env_picker_recycler_view;
      RecyclerView kpcaEnvPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kpcaEnvPickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.kpca_env_urls;
      LinearLayout kpcaEnvUrls = ViewBindings.findChildViewById(rootView, id);
      if (kpcaEnvUrls == null) {
        break missingId;
      }

      id = R.id.kpca_interrupt_url;
      TextView kpcaInterruptUrl = ViewBindings.findChildViewById(rootView, id);
      if (kpcaInterruptUrl == null) {
        break missingId;
      }

      id = R.id.kpca_oauth_base_url;
      TextView kpcaOauthBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (kpcaOauthBaseUrl == null) {
        break missingId;
      }

      id = R.id.kpca_spanish_web_url;
      TextView kpcaSpanishWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (kpcaSpanishWebUrl == null) {
        break missingId;
      }

      id = R.id.kpca_top_app_bar_env;
      MaterialToolbar kpcaTopAppBarEnv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaTopAppBarEnv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type fails with a
      // ClassCastException only after all ten children have been found.
      return new KpcaFragmentEnvironmentPickerBinding((ConstraintLayout) rootView, kpcaApiUrl,
          kpcaAppBarLayoutEnv, kpcaCurrentEnvText, kpcaEnglishWebUrl, kpcaEnvPickerRecyclerView,
          kpcaEnvUrls, kpcaInterruptUrl, kpcaOauthBaseUrl, kpcaSpanishWebUrl, kpcaTopAppBarEnv);
    }
    // The numeric id becomes its full resource name for the message; an id unknown to the
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
