/*
 * Wraps a layout that is a lone Button, exposed both as the root and as elevatedButton, which are
 * the same instance. Both inflate methods funnel into bind. bind only rejects a null view and
 * casts it, so no child lookup can fail.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.d6.relay.R;

public final class ViewButtonResetBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button elevatedButton;

  private ViewButtonResetBinding(@NonNull Button rootView, @NonNull Button elevatedButton) {
    this.rootView = rootView;
    this.elevatedButton = elevatedButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the Button as the result and still applies the
    // parent's layout params. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_button_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonResetBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at run time. This check fails early with a message naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a Button.
    Button elevatedButton = (Button) rootView;

    return new ViewButtonResetBinding((Button) rootView, elevatedButton);
  }
}
