/*
 * Wraps a sponsor ad layout whose LinearLayout root holds one required child view. inflate creates
 * the layout and bind looks up the child, throwing if it is absent. containerSponsoredByAll and
 * getRoot return the same root view.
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

import za.co.zentenor.android.views.AdyoZoneView;
import za.co.d6.relay.R;

public final class ItemAllSponsorAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdyoZoneView adSponsorTopAll;

  @NonNull
  public final LinearLayout containerSponsoredByAll;

  private ItemAllSponsorAdBinding(@NonNull LinearLayout rootView,
      @NonNull AdyoZoneView adSponsorTopAll,
      @NonNull LinearLayout containerSponsoredByAll) {
    this.rootView = rootView;
    this.adSponsorTopAll = adSponsorTopAll;
    this.containerSponsoredByAll = containerSponsoredByAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllSponsorAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so layout params come from parent, then adds the view explicitly;
   * when attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemAllSponsorAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_sponsor_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllSponsorAdBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the return and reaches the throw, with id still
    // holding the id that was not found.
    missingId: {
      id = za.co.d6.optimihome.R.id.ad_sponsor_top_all;
      AdyoZoneView adSponsorTopAll = ViewBindings.findChildViewById(rootView, id);
      if (adSponsorTopAll == null) {
        break missingId;
      }

      // The root itself serves as this container, so the cast requires the layout's root to be a
      // LinearLayout.
      LinearLayout containerSponsoredByAll = (LinearLayout) rootView;

      return new ItemAllSponsorAdBinding((LinearLayout) rootView, adSponsorTopAll,
          containerSponsoredByAll);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
