/*
 * Holds direct references to the views of the activity_app layout so callers reach them without
 * repeated lookups. Callers either inflate the layout through an inflate overload, which then
 * hands the root to bind, or call bind on an already inflated root. bind resolves the one required
 * child and fails fast if it is absent.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ActivityAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout loaderSponsor;

  private ActivityAppBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RelativeLayout loaderSponsor) {
    this.rootView = rootView;
    this.container = container;
    this.loaderSponsor = loaderSponsor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view to it; attaching is done separately below, and only when asked.
    View root = inflater.inflate(R.layout.activity_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppBinding bind(@NonNull View rootView) {
    // The root itself is exposed as container, so rootView and container reference the same
    // FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // The labeled block leaves id holding whichever lookup failed, so the exception below names
    // that exact view.
    missingId: {
      id = za.co.d6.optimihome.R.id.loader_sponsor;
      RelativeLayout loaderSponsor = ViewBindings.findChildViewById(rootView, id);
      if (loaderSponsor == null) {
        break missingId;
      }

      return new ActivityAppBinding((FrameLayout) rootView, container, loaderSponsor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
