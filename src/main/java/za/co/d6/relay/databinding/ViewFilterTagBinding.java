/*
 * Holds a layout whose only view is a Chip, reachable as the root and as textTitle, which are the
 * same object. Inflation passes through bind, which checks for null and casts and does no id
 * lookup. A binding therefore exists only for a non-null Chip root.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import za.co.d6.relay.R;

public final class ViewFilterTagBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip textTitle;

  private ViewFilterTagBinding(@NonNull Chip rootView, @NonNull Chip textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the Chip, and parent contributes only layout params. addView
    // runs only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterTagBinding bind(@NonNull View rootView) {
    // Rejects null at once with a message naming the argument, because annotations do not check
    // this at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to Chip and reused as textTitle. A different root type throws
    // ClassCastException.
    Chip textTitle = (Chip) rootView;

    return new ViewFilterTagBinding((Chip) rootView, textTitle);
  }
}
