/*
 * Binds a footer item layout that has no named children, so the binding only wraps its
 * ConstraintLayout root. Both inflate methods pass the inflated root to bind, which checks it
 * against null and casts it.
 */
package za.co.evberia.pay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.common.R;

public final class EvberiaItemFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EvberiaItemFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root to the parent after inflating, so the parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.evberia_item__footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaItemFooterBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only check is that a root was given; a null root throws
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a ConstraintLayout.
    return new EvberiaItemFooterBinding((ConstraintLayout) rootView);
  }
}
