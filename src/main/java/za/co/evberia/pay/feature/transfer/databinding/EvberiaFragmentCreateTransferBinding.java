/*
 * Holds typed references to the views of the create-transfer layout, so callers reach the toolbar,
 * amount input and labels without searching the tree again. An instance can only come from bind.
 * Callers either inflate the layout through one of the inflate overloads, which both end in bind,
 * or pass an already inflated root to bind directly. bind needs every listed view to be present
 * and the root to be a ConstraintLayout, so a returned binding never holds a null field.
 */
package za.co.evberia.pay.feature.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import za.co.evberia.pay.common.presentation.views.EndCursorEditText;
import za.co.evberia.pay.feature.transfer.R;

public final class EvberiaFragmentCreateTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout evberiaAmountContainer;

  /**
   * Typed as EndCursorEditText, so the view under evberia_amount_edit must be that class or a
   * subclass, or bind fails with a ClassCastException at its lookup.
   */
  @NonNull
  public final EndCursorEditText evberiaAmountEdit;

  @NonNull
  public final TextView evberiaAmountTitle;

  @NonNull
  public final TextView evberiaLabel;

  @NonNull
  public final MaterialToolbar evberiaToolbar;

  private EvberiaFragmentCreateTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull LinearLayout evberiaAmountContainer,
      @NonNull EndCursorEditText evberiaAmountEdit, @NonNull TextView evberiaAmountTitle,
      @NonNull TextView evberiaLabel, @NonNull MaterialToolbar evberiaToolbar) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.evberiaAmountContainer = evberiaAmountContainer;
    this.evberiaAmountEdit = evberiaAmountEdit;
    this.evberiaAmountTitle = evberiaAmountTitle;
    this.evberiaLabel = evberiaLabel;
    this.evberiaToolbar = evberiaToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentCreateTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root are not resolved against any
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaFragmentCreateTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, which bind needs for its lookups and cast. The parent still supplies layout params.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.evberia_fragment__create_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentCreateTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves the labeled block at once, with id still set to the failing id. Only
    // the first missing view, in the order below, is reported, even if several are absent.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.evberia_amount_container;
      LinearLayout evberiaAmountContainer = rootView.findViewById(id);
      if (evberiaAmountContainer == null) {
        break missingId;
      }

      id = R.id.evberia_amount_edit;
      EndCursorEditText evberiaAmountEdit = rootView.findViewById(id);
      if (evberiaAmountEdit == null) {
        break missingId;
      }

      id = R.id.evberia_amount_title;
      TextView evberiaAmountTitle = rootView.findViewById(id);
      if (evberiaAmountTitle == null) {
        break missingId;
      }

      id = R.id.evberia_label;
      TextView evberiaLabel = rootView.findViewById(id);
      if (evberiaLabel == null) {
        break missingId;
      }

      id = R.id.evberia_toolbar;
      MaterialToolbar evberiaToolbar = rootView.findViewById(id);
      if (evberiaToolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast needs the bound root to be a
      // ConstraintLayout.
      return new EvberiaFragmentCreateTransferBinding((ConstraintLayout) rootView, guideline2,
          evberiaAmountContainer, evberiaAmountEdit, evberiaAmountTitle, evberiaLabel,
          evberiaToolbar);
    }
    // Example: guideline2 is found but evberia_amount_container is not. id still holds the
    // container's id, and the message ends with a name of the form
    // package:id/evberia_amount_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
