/*
 * Binds a row of the community subscription cart, rooted in a LinearLayout, that shows a community
 * image, a lock icon, the community name and a remove button. Inflation uses
 * list_item_community_subscription_cart and always ends in bind. bind looks up the four children
 * by id in order and returns a binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ListItemCommunitySubscriptionCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonRemove;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final ImageView imageCommunity;

  @NonNull
  public final TextView textCommunityName;

  private ListItemCommunitySubscriptionCartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonRemove, @NonNull ImageView icLock,
      @NonNull ImageView imageCommunity, @NonNull TextView textCommunityName) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.icLock = icLock;
    this.imageCommunity = imageCommunity;
    this.textCommunityName = textCommunityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommunitySubscriptionCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommunitySubscriptionCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attaching is left to addView below. With
    // attachToParent set to true, parent must not be null.
    View root = inflater.inflate(R.layout.list_item_community_subscription_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommunitySubscriptionCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookups stop at the first absent view. For example, if button_remove is missing, the
    // later views are never searched and the message names button_remove.
    missingId: {
      id = za.co.d6.optimihome.R.id.button_remove;
      ImageButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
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

      id = za.co.d6.optimihome.R.id.text_community_name;
      TextView textCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (textCommunityName == null) {
        break missingId;
      }

      // Every child is present at this point; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ListItemCommunitySubscriptionCartBinding((LinearLayout) rootView, buttonRemove,
          icLock, imageCommunity, textCommunityName);
    }
    // The resource name of the failing id goes into the message; an id with no resource entry
    // makes this line throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
