/*
 * Wraps a layout made of one Chip, exposed both as the root and as textTitle, which are the same
 * instance. The inflate methods go through bind, which validates only that the view is non-null
 * and is a Chip. Because nothing is looked up by id, no missing-view message can arise here.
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

public final class ViewFilterImageTagBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip textTitle;

  private ViewFilterImageTagBinding(@NonNull Chip rootView, @NonNull Chip textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterImageTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterImageTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the Chip rather than parent because false is passed, and parent is used
    // only for layout params. Attaching is done afterwards, and it throws NullPointerException if
    // the caller asks for it with a null parent.
    View root = inflater.inflate(R.layout.view_filter_image_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterImageTagBinding bind(@NonNull View rootView) {
    // Explicit null check, since @NonNull is only a hint and is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself becomes textTitle, and the cast fails with ClassCastException if it is not a
    // Chip.
    Chip textTitle = (Chip) rootView;

    return new ViewFilterImageTagBinding((Chip) rootView, textTitle);
  }
}
