package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

/**
 * View binding for the filter row layout: a list and a community name label, under a LinearLayout
 * root.
 */
public final class ListItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textCommunityName;

  private ListItemFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView textCommunityName) {
    this.rootView = rootView;
    this.list = list;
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
  public static ListItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ListItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done by hand below, so the parent still supplies
    // the layout params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing id when a required child is absent. The root
   * must be a LinearLayout, or the cast fails.
   */
  @NonNull
  public static ListItemFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the view that was actually missing.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_community_name;
      TextView textCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (textCommunityName == null) {
        break missingId;
      }

      return new ListItemFilterBinding((LinearLayout) rootView, list, textCommunityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
