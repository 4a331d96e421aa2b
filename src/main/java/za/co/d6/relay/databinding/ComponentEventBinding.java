/*
 * Holds typed references to the eleven child views of the component_event layout, whose root is a
 * LinearLayout, so callers need no lookups of their own. Both inflate methods build the view tree
 * and pass its root to bind. bind finds every child by resource ID in a fixed order and hands them
 * all to the private constructor. If any lookup fails, bind throws, so a binding exists only when
 * every view was found.
 */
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

import za.co.d6.relay.R;

public final class ComponentEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAddCalendar;

  @NonNull
  public final TextView buttonDirection;

  @NonNull
  public final LinearLayout containerLocation;

  /**
   * Typed as LinearLayout, so the element carrying image_arrow must be a LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout imageArrow;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textEndDate;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textStartDate;

  @NonNull
  public final TextView textStartTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private ComponentEventBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonAddCalendar,
      @NonNull TextView buttonDirection, @NonNull LinearLayout containerLocation,
      @NonNull LinearLayout imageArrow, @NonNull TextView textDescription,
      @NonNull TextView textEndDate, @NonNull TextView textEndTime, @NonNull TextView textLocation,
      @NonNull TextView textStartDate, @NonNull TextView textStartTime,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonAddCalendar = buttonAddCalendar;
    this.buttonDirection = buttonDirection;
    this.containerLocation = containerLocation;
    this.imageArrow = imageArrow;
    this.textDescription = textDescription;
    this.textEndDate = textEndDate;
    this.textEndTime = textEndTime;
    this.textLocation = textLocation;
    this.textStartDate = textStartDate;
    this.textStartTime = textStartTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ComponentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ComponentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so inflate returns the layout's own root rather than
    // parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.component_event, parent, false);
    // Attaching is done by hand after inflation so that bind still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEventBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still holds the ID that was not found,
    // for the error message.
    int id;
    // Any break jumps past the return to the throw below. Lookups run in this order, so if both
    // button_direction and text_title are missing, button_direction is the one reported.
    missingId: {
      id = R.id.button_add_calendar;
      TextView buttonAddCalendar = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCalendar == null) {
        break missingId;
      }

      id = R.id.button_direction;
      TextView buttonDirection = ViewBindings.findChildViewById(rootView, id);
      if (buttonDirection == null) {
        break missingId;
      }

      id = R.id.container_location;
      LinearLayout containerLocation = ViewBindings.findChildViewById(rootView, id);
      if (containerLocation == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      LinearLayout imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_end_date;
      TextView textEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textEndDate == null) {
        break missingId;
      }

      id = R.id.text_end_time;
      TextView textEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.text_location;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_start_date;
      TextView textStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textStartDate == null) {
        break missingId;
      }

      id = R.id.text_start_time;
      TextView textStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all eleven children are found; the root cast throws ClassCastException
      // if the view is not a LinearLayout.
      return new ComponentEventBinding((LinearLayout) rootView, buttonAddCalendar, buttonDirection,
          containerLocation, imageArrow, textDescription, textEndDate, textEndTime, textLocation,
          textStartDate, textStartTime, textTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // text_title gives a message ending in id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
