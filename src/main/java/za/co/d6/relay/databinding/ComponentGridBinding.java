/*
 * Wraps the component_grid layout, whose GridLayout root has no referenced children, so the
 * binding holds only that root. inflate passes the inflated root to bind, which checks it for null
 * and casts it.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.d6.relay.R;

public final class ComponentGridBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  private ComponentGridBinding(@NonNull GridLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGridBinding bind(@NonNull View rootView) {
    // With no child lookups that would fail on a null root, bind checks explicitly and throws
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a GridLayout.
    return new ComponentGridBinding((GridLayout) rootView);
  }
}
