/*
 * Wraps a layout whose root is a FragmentContainerView, exposed both as the root and as
 * youtubeFragment, which are the same instance. Both inflate methods reach bind, which checks for
 * null and casts. The binding holds only the container view; any fragment placed in it is handled
 * elsewhere.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import za.co.d6.relay.R;

public final class ViewYoutubeBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView youtubeFragment;

  private ViewYoutubeBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView youtubeFragment) {
    this.rootView = rootView;
    this.youtubeFragment = youtubeFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater hand back the container rather than parent, with parent giving only
    // layout params. A requested attach needs a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYoutubeBinding bind(@NonNull View rootView) {
    // A run-time null check, because @NonNull is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root becomes youtubeFragment. A root of any other type throws ClassCastException.
    FragmentContainerView youtubeFragment = (FragmentContainerView) rootView;

    return new ViewYoutubeBinding((FragmentContainerView) rootView, youtubeFragment);
  }
}
