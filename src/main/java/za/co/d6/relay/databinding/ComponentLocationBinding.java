/*
 * Gives typed access to the map container and the location text inside a layout whose root is a
 * LinearLayout. inflate builds the view tree and hands it to bind, which looks up each child by id
 * and returns a binding only when both are found; otherwise it throws, naming the first missing
 * id.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ComponentLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerMap;

  @NonNull
  public final TextView textLocation;

  private ComponentLocationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerMap, @NonNull TextView textLocation) {
    this.rootView = rootView;
    this.containerMap = containerMap;
    this.textLocation = textLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so a parent only supplies layout params; passing true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.component_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLocationBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id first, so a break leaves id holding the first view that
    // was not found.
    missingId: {
      id = R.id.container_map;
      FrameLayout containerMap = ViewBindings.findChildViewById(rootView, id);
      if (containerMap == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_location;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ComponentLocationBinding((LinearLayout) rootView, containerMap, textLocation);
    }
    // getResourceName gives the full package:type/entry name of the id, making the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
