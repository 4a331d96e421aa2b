/*
 * Wraps the list ad row layout: a LinearLayout root holding one required ad view, reached through
 * getRoot and adyoZone. inflate creates the row and delegates to bind, which throws
 * NullPointerException naming the resource when the ad view cannot be found below the root.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;
import za.co.d6.relay.presentation.views.CombinationAdView;

public final class ListItemAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CombinationAdView adyoZone;

  private ListItemAdBinding(@NonNull LinearLayout rootView, @NonNull CombinationAdView adyoZone) {
    this.rootView = rootView;
    this.adyoZone = adyoZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds to parent only on request; parent must then be non-null.
   */
  @NonNull
  public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = za.co.d6.optimihome.R.id.adyo_zone;
      // Searches below rootView; a null result means no view with this id exists there and leads
      // to the throw after the block.
      CombinationAdView adyoZone = ViewBindings.findChildViewById(rootView, id);
      if (adyoZone == null) {
        break missingId;
      }

      return new ListItemAdBinding((LinearLayout) rootView, adyoZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
