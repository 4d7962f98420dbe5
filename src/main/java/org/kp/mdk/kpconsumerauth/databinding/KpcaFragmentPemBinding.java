package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mdk.kpconsumerauth.R;

/**
 * Holds direct references to the views of R.layout.kpca_fragment_pem, so callers skip repeated
 * lookups. Every field is filled once in bind and is final, so a binding always refers to the
 * views of the tree it was bound to.
 */
public final class KpcaFragmentPemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView coverageContent;

  @NonNull
  public final TextView coverageHeader;

  @NonNull
  public final ImageView coverageIcon;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView kpLogo;

  @NonNull
  public final Group pemContentCoverageGroup;

  @NonNull
  public final Group pemContentGroup;

  @NonNull
  public final Group pemErrorContentGroup;

  @NonNull
  public final RecyclerView pemSectionList;

  @NonNull
  public final TextView preferredName;

  @NonNull
  public final ScrollView scrollingContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView welcome;

  /**
   * Private so that a binding only comes from bind, which never passes a null view.
   */
  private KpcaFragmentPemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TextView coverageContent, @NonNull TextView coverageHeader,
      @NonNull ImageView coverageIcon, @NonNull TextView errorDescription,
      @NonNull TextView errorTitle, @NonNull ImageView kpLogo,
      @NonNull Group pemContentCoverageGroup, @NonNull Group pemContentGroup,
      @NonNull Group pemErrorContentGroup, @NonNull RecyclerView pemSectionList,
      @NonNull TextView preferredName, @NonNull ScrollView scrollingContainer,
      @NonNull Toolbar toolbar, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.container = container;
    this.coverageContent = coverageContent;
    this.coverageHeader = coverageHeader;
    this.coverageIcon = coverageIcon;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
    this.kpLogo = kpLogo;
    this.pemContentCoverageGroup = pemContentCoverageGroup;
    this.pemContentGroup = pemContentGroup;
    this.pemErrorContentGroup = pemErrorContentGroup;
    this.pemSectionList = pemSectionList;
    this.preferredName = preferredName;
    this.scrollingContainer = scrollingContainer;
    this.toolbar = toolbar;
    this.welcome = welcome;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentPemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params that fit it.
   * Attaching is a separate step. When attachToParent is true the parent must be non-null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static KpcaFragmentPemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_fragment_pem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in field order and stops at the first missing one. The root must be a
   * ConstraintLayout. That cast runs last, so a wrong root type throws ClassCastException only
   * after every lookup has succeeded.
   */
  @NonNull
  public static KpcaFragmentPemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was missing.
    int id;
    missingId: {
      id = R.IdResource.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.IdResource.coverage_content;
      TextView coverageContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coverageContent == null) {
        break missingId;
      }

      id = R.IdResource.coverage_header;
      TextView coverageHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coverageHeader == null) {
        break missingId;
      }

      id = R.IdResource.coverage_icon;
      ImageView coverageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverageIcon == null) {
        break missingId;
      }

      id = R.IdResource.error_description;
      TextView errorDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.IdResource.error_title;
      TextView errorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.IdResource.kp_logo;
      ImageView kpLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (kpLogo == null) {
        break missingId;
      }

      id = R.IdResource.pem_content_coverage_group;
      Group pemContentCoverageGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (pemContentCoverageGroup == null) {
        break missingId;
      }

      id = R.IdResource.pem_content_group;
      Group pemContentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (pemContentGroup == null) {
        break missingId;
      }

      id = R.IdResource.pem_error_content_group;
      Group pemErrorContentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (pemErrorContentGroup == null) {
        break missingId;
      }

      id = R.IdResource.pem_section_list;
      RecyclerView pemSectionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pemSectionList == null) {
        break missingId;
      }

      id = R.IdResource.preferred_name;
      TextView preferredName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (preferredName == null) {
        break missingId;
      }

      id = R.IdResource.scrolling_container;
      ScrollView scrollingContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollingContainer == null) {
        break missingId;
      }

      id = R.IdResource.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.IdResource.welcome;
      TextView welcome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      return new KpcaFragmentPemBinding((ConstraintLayout) rootView, container, coverageContent,
          coverageHeader, coverageIcon, errorDescription, errorTitle, kpLogo,
          pemContentCoverageGroup, pemContentGroup, pemErrorContentGroup, pemSectionList,
          preferredName, scrollingContainer, toolbar, welcome);
    }
    // Turns the numeric ID into its resource name for the message. An ID unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
