/*
 * Binds the evberia_view__amount_buttons layout: a LinearLayout root with four AppCompatButtons at
 * ids evberia_gb_1 to evberia_gb_4. inflate builds the tree and passes its root to bind. bind
 * looks the buttons up in order 1 to 4 and throws a NullPointerException naming the first absent
 * id. If all four are found, it stores them through the private constructor.
 */
package za.co.evberia.pay.feature.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.pay.R;

public final class EvberiaViewAmountButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The buttons are four separate fields rather than an array, so a fifth needs its own id, field,
   * constructor parameter and lookup in bind.
   */
  @NonNull
  public final AppCompatButton evberiaGb1;

  @NonNull
  public final AppCompatButton evberiaGb2;

  @NonNull
  public final AppCompatButton evberiaGb3;

  @NonNull
  public final AppCompatButton evberiaGb4;

  private EvberiaViewAmountButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton evberiaGb1, @NonNull AppCompatButton evberiaGb2,
      @NonNull AppCompatButton evberiaGb3, @NonNull AppCompatButton evberiaGb4) {
    this.rootView = rootView;
    this.evberiaGb1 = evberiaGb1;
    this.evberiaGb2 = evberiaGb2;
    this.evberiaGb3 = evberiaGb3;
    this.evberiaGb4 = evberiaGb4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaViewAmountButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaViewAmountButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evberia_view__amount_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaViewAmountButtonsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.evberia_gb_1;
      AppCompatButton evberiaGb1 = rootView.findViewById(id);
      if (evberiaGb1 == null) {
        break missingId;
      }

      id = R.id.evberia_gb_2;
      AppCompatButton evberiaGb2 = rootView.findViewById(id);
      if (evberiaGb2 == null) {
        break missingId;
      }

      // Example: if only evberia_gb_3 is absent, the first two lookups succeed, id holds
      // evberia_gb_3 at the break, and evberia_gb_4 is never searched.
      id = R.id.evberia_gb_3;
      AppCompatButton evberiaGb3 = rootView.findViewById(id);
      if (evberiaGb3 == null) {
        break missingId;
      }

      id = R.id.evberia_gb_4;
      AppCompatButton evberiaGb4 = rootView.findViewById(id);
      if (evberiaGb4 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here after all four buttons are found.
      return new EvberiaViewAmountButtonsBinding((LinearLayout) rootView, evberiaGb1, evberiaGb2,
          evberiaGb3, evberiaGb4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
