/*
 * Gives typed access to the image and text1 views of a LinearLayout layout. The two inflate
 * methods lead into bind, which is the only method that resolves and checks the children and calls
 * the private constructor. If a required child is absent, the caller gets an exception instead of
 * a binding with a null field, so every public field can be used without a null check.
 */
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

public final class SpinnerItemImageSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text1;

  private SpinnerItemImageSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull TextView text1) {
    this.rootView = rootView;
    this.image = image;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent so the parent's layout params apply, but false keeps the return
    // value as the inflated view, which bind needs. Requesting attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.spinner_item_image_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemImageSelectedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent id being searched for. On a break it names the missing view,
    // and image is checked before text1.
    missingId: {
      id = com.hbb20.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new SpinnerItemImageSelectedBinding((LinearLayout) rootView, image, text1);
    }
    // Converts the failing id into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
