/*
 * Binds footer_pagination_list, a layout whose root is itself a ProgressBar. No child is looked
 * up. The root is simply exposed both through getRoot and as loaderPagination.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.d6.relay.R;

public final class FooterPaginationListBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar loaderPagination;

  private FooterPaginationListBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar loaderPagination) {
    this.rootView = rootView;
    this.loaderPagination = loaderPagination;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterPaginationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterPaginationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only when attachToParent is true, which then requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.footer_pagination_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterPaginationListBinding bind(@NonNull View rootView) {
    // A null root is rejected here, before the casts below could dereference it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The loader is the root view itself, not a child, so no ID lookup is needed and none can
    // fail.
    ProgressBar loaderPagination = (ProgressBar) rootView;

    // rootView and loaderPagination refer to the same ProgressBar object.
    return new FooterPaginationListBinding((ProgressBar) rootView, loaderPagination);
  }
}
