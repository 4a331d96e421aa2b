/*
 * Binds a LinearLayout that holds a single text view, reached through the field text. The inflate
 * overloads inflate the layout and call bind. bind finds the child by an id taken from a library R
 * class rather than the app's own, and builds the binding through the private constructor. If the
 * child is absent, bind throws NullPointerException naming the id, so text is never null in a
 * returned binding.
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

public final class WidgetEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private WidgetEventBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and false keeps the inflated LinearLayout as the return
    // value. The attach happens only when asked, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.widget_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEventBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means text was not found, and id already holds its
    // value for the message.
    missingId: {
      id = com.hbb20.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new WidgetEventBinding((LinearLayout) rootView, text);
    }
    // Turns the id into its resource name so the exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
