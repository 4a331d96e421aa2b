package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

/**
 * View binding for a community filter row: the selected mark, the logo and the name.
 */
public final class ListItemFilterCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icSelected;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView textCommunityName;

  private ListItemFilterCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icSelected, @NonNull ImageView imageLogo,
      @NonNull TextView textCommunityName) {
    this.rootView = rootView;
    this.icSelected = icSelected;
    this.imageLogo = imageLogo;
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
  public static ListItemFilterCommunityBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ListItemFilterCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The manual addView keeps the same result as attaching, but needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_filter_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order. The first one that is missing is reported by resource
   * name in a NullPointerException.
   */
  @NonNull
  public static ListItemFilterCommunityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error message after the block names the right view.
    missingId: {
      id = R.id.ic_selected;
      ImageView icSelected = ViewBindings.findChildViewById(rootView, id);
      if (icSelected == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_community_name;
      TextView textCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (textCommunityName == null) {
        break missingId;
      }

      return new ListItemFilterCommunityBinding((LinearLayout) rootView, icSelected, imageLogo,
          textCommunityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
