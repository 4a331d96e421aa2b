/*
 * Binds the top-up layout: a ConstraintLayout root with ten required child views, namely a
 * guideline, two images, a LinearLayout and six text views. Both inflate overloads end in bind,
 * which looks the ten views up by id in field order and builds the binding only when all of them
 * are found. The first missing id is turned into its resource name and thrown inside a
 * NullPointerException. The message therefore names one view even when several are absent.
 */
package za.co.evberia.pay.feature.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.pay.R;

public final class EvberiaFragmentCapitecTopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are views in the hierarchy too, so a layout without this guideline fails binding
   * just like a missing widget.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView evberiaCapitecDynamicCounter;

  @NonNull
  public final TextView evberiaCapitecOrderList1;

  @NonNull
  public final TextView evberiaCapitecOrderList2;

  @NonNull
  public final TextView evberiaCapitecOrderList3;

  @NonNull
  public final TextView evberiaCapitecSecondsto;

  @NonNull
  public final TextView evberiaCapitecYouhave;

  /**
   * Fields are assigned in parameter order. Eight parameters share the ImageView or TextView type,
   * so swapped arguments at the call in bind would still compile but would attach views to the
   * wrong fields.
   */
  private EvberiaFragmentCapitecTopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline5, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayout, @NonNull TextView evberiaCapitecDynamicCounter,
      @NonNull TextView evberiaCapitecOrderList1, @NonNull TextView evberiaCapitecOrderList2,
      @NonNull TextView evberiaCapitecOrderList3, @NonNull TextView evberiaCapitecSecondsto,
      @NonNull TextView evberiaCapitecYouhave) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.evberiaCapitecDynamicCounter = evberiaCapitecDynamicCounter;
    this.evberiaCapitecOrderList1 = evberiaCapitecOrderList1;
    this.evberiaCapitecOrderList2 = evberiaCapitecOrderList2;
    this.evberiaCapitecOrderList3 = evberiaCapitecOrderList3;
    this.evberiaCapitecSecondsto = evberiaCapitecSecondsto;
    this.evberiaCapitecYouhave = evberiaCapitecYouhave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentCapitecTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaFragmentCapitecTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params. attachToRoot false keeps the return value
    // as the inflated root, and attaching happens next when it is requested.
    View root = inflater.inflate(R.layout.evberia_fragment__capitec_top_up, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentCapitecTopUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order. If imageView2 and linearLayout are both missing, id still holds
    // imageView2's constant when the block is left, and only that name is reported.
    missingId: {
      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.evberiaCapitecDynamicCounter;
      TextView evberiaCapitecDynamicCounter = rootView.findViewById(id);
      if (evberiaCapitecDynamicCounter == null) {
        break missingId;
      }

      id = R.id.evberiaCapitecOrderList1;
      TextView evberiaCapitecOrderList1 = rootView.findViewById(id);
      if (evberiaCapitecOrderList1 == null) {
        break missingId;
      }

      id = R.id.evberiaCapitecOrderList2;
      TextView evberiaCapitecOrderList2 = rootView.findViewById(id);
      if (evberiaCapitecOrderList2 == null) {
        break missingId;
      }

      id = R.id.evberiaCapitecOrderList3;
      TextView evberiaCapitecOrderList3 = rootView.findViewById(id);
      if (evberiaCapitecOrderList3 == null) {
        break missingId;
      }

      id = R.id.evberiaCapitecSecondsto;
      TextView evberiaCapitecSecondsto = rootView.findViewById(id);
      if (evberiaCapitecSecondsto == null) {
        break missingId;
      }

      id = R.id.evberiaCapitecYouhave;
      TextView evberiaCapitecYouhave = rootView.findViewById(id);
      if (evberiaCapitecYouhave == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the root passed to bind to
      // be a ConstraintLayout.
      return new EvberiaFragmentCapitecTopUpBinding((ConstraintLayout) rootView, guideline5,
          imageView, imageView2, linearLayout, evberiaCapitecDynamicCounter,
          evberiaCapitecOrderList1, evberiaCapitecOrderList2, evberiaCapitecOrderList3,
          evberiaCapitecSecondsto, evberiaCapitecYouhave);
    }
    // getResourceName gives package:type/entry form, so the message ends with id/ followed by the
    // missing view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
