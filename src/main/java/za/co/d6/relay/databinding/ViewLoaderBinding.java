/*
 * Wraps a layout whose root is a RelativeLayout, exposed as both the root and loader, which are
 * the same object. The inflate methods end in bind. bind only rejects null and casts the view, so
 * success depends only on the root's type.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.d6.relay.R;

public final class ViewLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loader;

  private ViewLoaderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false returns the RelativeLayout itself, with the parent's layout
    // params. It is attached afterwards on request, and a null parent at that point throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderBinding bind(@NonNull View rootView) {
    // Fails fast on a null view, since @NonNull gives no run-time guarantee.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as loader. A root of any other type throws ClassCastException here.
    RelativeLayout loader = (RelativeLayout) rootView;

    return new ViewLoaderBinding((RelativeLayout) rootView, loader);
  }
}
