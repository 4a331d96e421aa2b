/*
 * Binds a tab indicator layout that has no named children, so the binding only wraps its
 * LinearLayout root. Both inflate methods hand the inflated root to bind, which checks it against
 * null and casts it.
 */
package za.co.evberia.pay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.common.R;

public final class EvberiaViewTabIndicatorBinding implements ViewBinding {
  /**
   * Unlike the other layouts here, the root is a LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  private EvberiaViewTabIndicatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaViewTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaViewTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added after inflating, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.evberia_view__tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaViewTabIndicatorBinding bind(@NonNull View rootView) {
    // Nothing else is looked up, so a null root is the only failure checked and it throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new EvberiaViewTabIndicatorBinding((LinearLayout) rootView);
  }
}
