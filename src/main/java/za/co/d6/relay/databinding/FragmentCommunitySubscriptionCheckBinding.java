/*
 * Binds the fragment_community_subscription_check layout, which exposes no children, only its
 * LinearLayout root. Both inflate overloads inflate the layout and call bind, which checks the
 * root is non-null and casts it.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.d6.relay.R;

public final class FragmentCommunitySubscriptionCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentCommunitySubscriptionCheckBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunitySubscriptionCheckBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, so the root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunitySubscriptionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is a separate step below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_community_subscription_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunitySubscriptionCheckBinding bind(@NonNull View rootView) {
    // Because no child lookups follow, this check is the only thing that reports a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new FragmentCommunitySubscriptionCheckBinding((LinearLayout) rootView);
  }
}
