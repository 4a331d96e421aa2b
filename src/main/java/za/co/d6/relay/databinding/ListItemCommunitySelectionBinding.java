/*
 * Wraps a community-selection row rooted in a LinearLayout, exposing its checkbox, lock icon,
 * community image, progress bar and community-name text as final fields. Rows are inflated from
 * list_item_community_selection and always finished by bind. bind resolves the five children by id
 * in order and stops at the first one it cannot find. In that case it throws a
 * NullPointerException with that id's resource name; otherwise it returns a binding that keeps the
 * root for getRoot.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ListItemCommunitySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final ImageView imageCommunity;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textCommunityName;

  private ListItemCommunitySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ImageView icLock,
      @NonNull ImageView imageCommunity, @NonNull ProgressBar progressBar,
      @NonNull TextView textCommunityName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icLock = icLock;
    this.imageCommunity = imageCommunity;
    this.progressBar = progressBar;
    this.textCommunityName = textCommunityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommunitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This form neither attaches the row nor gives it layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommunitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so layout params still come from the parent while
    // attaching happens only through addView below. A null parent with attachToParent set to true
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.list_item_community_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommunitySelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // id always holds the lookup being tried, so after a break it names the view that was missing.
    // For example, if image_community is absent, the checkbox and ic_lock lookups have already
    // passed and the message reports image_community.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ic_lock;
      ImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.image_community;
      ImageView imageCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imageCommunity == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_community_name;
      TextView textCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (textCommunityName == null) {
        break missingId;
      }

      // The LinearLayout cast means a layout with any other root type fails here with
      // ClassCastException, not with the missing-view message.
      return new ListItemCommunitySelectionBinding((LinearLayout) rootView, checkbox, icLock,
          imageCommunity, progressBar, textCommunityName);
    }
    // The numeric id becomes a readable resource name for the message. An id with no resource
    // entry makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
