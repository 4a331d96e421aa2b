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
 * View binding for a notice type filter row. The filterEvents field is the root view itself.
 */
public final class ListItemFilterNoticeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterEvents;

  @NonNull
  public final ImageView icSelected;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textType;

  private ListItemFilterNoticeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterEvents, @NonNull ImageView icSelected,
      @NonNull ImageView imageIcon, @NonNull TextView textType) {
    this.rootView = rootView;
    this.filterEvents = filterEvents;
    this.icSelected = icSelected;
    this.imageIcon = imageIcon;
    this.textType = textType;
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
  public static ListItemFilterNoticeTypeBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ListItemFilterNoticeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attach set to false, followed by addView, means a null parent is only allowed
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.list_item_filter_notice_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; it is cast twice, once for filterEvents and once for
   * rootView.
   */
  @NonNull
  public static ListItemFilterNoticeTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is not a child lookup, so it can never trigger the missing-id path.
      LinearLayout filterEvents = (LinearLayout) rootView;

      id = R.id.ic_selected;
      ImageView icSelected = ViewBindings.findChildViewById(rootView, id);
      if (icSelected == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      return new ListItemFilterNoticeTypeBinding((LinearLayout) rootView, filterEvents, icSelected,
          imageIcon, textType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
