package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import za.co.d6.relay.R;

/**
 * View binding for the channel filter row: a chip group for tags and a community name label.
 */
public final class ListItemFilterChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup tagGroup;

  @NonNull
  public final TextView textCommunityName;

  private ListItemFilterChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup tagGroup, @NonNull TextView textCommunityName) {
    this.rootView = rootView;
    this.tagGroup = tagGroup;
    this.textCommunityName = textCommunityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and sets up binding to the subviews.
   */
  @NonNull
  public static ListItemFilterChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and sets up binding to subviews.
   *
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent that was specified in the `parent` parameter. If false, root is only
   *     used to create the correct subclass of LayoutParams for the root view in the
   *     XML.
   */
  @NonNull
  public static ListItemFilterChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. It is attached manually, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_filter_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with the resource name of the first missing child. The root is cast to LinearLayout
   * without any check.
   */
  @NonNull
  public static ListItemFilterChannelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the failing id.
    missingId: {
      id = R.id.tag_group;
      ChipGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_community_name;
      TextView textCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (textCommunityName == null) {
        break missingId;
      }

      return new ListItemFilterChannelBinding((LinearLayout) rootView, tagGroup, textCommunityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
