/*
 * Wraps an inflated NestedScrollView and exposes ten views from beneath it: three
 * AppCompatButtons, an ImageView, a ConstraintLayout Guideline and five TextViews. inflate creates
 * the tree and passes it to bind. bind looks up each view by id exactly once and stops at the
 * first one absent, so every public field is non-null after construction. getRoot returns the
 * scroll view itself.
 */
package za.co.evberia.pay.feature.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.pay.R;

public final class SticttFragmentTopUpFreeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton evberiaCopyReference;

  @NonNull
  public final AppCompatButton evberiaInlineAccount;

  @NonNull
  public final AppCompatButton evberiaTopUpQuery;

  @NonNull
  public final ImageView vCardEft;

  /**
   * The Guideline is found by id like any other view, so removing it from the layout makes bind
   * throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline vGuideline;

  @NonNull
  public final TextView vTextEft;

  @NonNull
  public final TextView vTitleAccount;

  @NonNull
  public final TextView vTitleBank;

  @NonNull
  public final TextView vTitleBeneficiary;

  @NonNull
  public final TextView vTitleBranch;

  /**
   * Private, so instances are built only by bind once all ten lookups have succeeded.
   */
  private SticttFragmentTopUpFreeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton evberiaCopyReference, @NonNull AppCompatButton evberiaInlineAccount,
      @NonNull AppCompatButton evberiaTopUpQuery, @NonNull ImageView vCardEft,
      @NonNull Guideline vGuideline, @NonNull TextView vTextEft, @NonNull TextView vTitleAccount,
      @NonNull TextView vTitleBank, @NonNull TextView vTitleBeneficiary,
      @NonNull TextView vTitleBranch) {
    this.rootView = rootView;
    this.evberiaCopyReference = evberiaCopyReference;
    this.evberiaInlineAccount = evberiaInlineAccount;
    this.evberiaTopUpQuery = evberiaTopUpQuery;
    this.vCardEft = vCardEft;
    this.vGuideline = vGuideline;
    this.vTextEft = vTextEft;
    this.vTitleAccount = vTitleAccount;
    this.vTitleBank = vTitleBank;
    this.vTitleBeneficiary = vTitleBeneficiary;
    this.vTitleBranch = vTitleBranch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SticttFragmentTopUpFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SticttFragmentTopUpFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The parent, when given, only informs the
    // root's layout params, and the explicit addView attaches it, so attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.stictt_fragment__top_up_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SticttFragmentTopUpFreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order: the three buttons, the image, the guideline, then the five
    // text views. A layout missing both v_guideline and v_title_bank therefore produces a message
    // naming v_guideline.
    missingId: {
      id = R.id.evberia_copy_reference;
      // findViewById is generic, so a view of another type under this id throws ClassCastException
      // here instead of triggering the break.
      AppCompatButton evberiaCopyReference = rootView.findViewById(id);
      if (evberiaCopyReference == null) {
        break missingId;
      }

      id = R.id.evberia_inline_account;
      AppCompatButton evberiaInlineAccount = rootView.findViewById(id);
      if (evberiaInlineAccount == null) {
        break missingId;
      }

      id = R.id.evberia_top_up_query;
      AppCompatButton evberiaTopUpQuery = rootView.findViewById(id);
      if (evberiaTopUpQuery == null) {
        break missingId;
      }

      id = R.id.v_card_eft;
      ImageView vCardEft = rootView.findViewById(id);
      if (vCardEft == null) {
        break missingId;
      }

      id = R.id.v_guideline;
      Guideline vGuideline = rootView.findViewById(id);
      if (vGuideline == null) {
        break missingId;
      }

      id = R.id.v_text_eft;
      TextView vTextEft = rootView.findViewById(id);
      if (vTextEft == null) {
        break missingId;
      }

      id = R.id.v_title_account;
      TextView vTitleAccount = rootView.findViewById(id);
      if (vTitleAccount == null) {
        break missingId;
      }

      id = R.id.v_title_bank;
      TextView vTitleBank = rootView.findViewById(id);
      if (vTitleBank == null) {
        break missingId;
      }

      id = R.id.v_title_beneficiary;
      TextView vTitleBeneficiary = rootView.findViewById(id);
      if (vTitleBeneficiary == null) {
        break missingId;
      }

      id = R.id.v_title_branch;
      TextView vTitleBranch = rootView.findViewById(id);
      if (vTitleBranch == null) {
        break missingId;
      }

      // findViewById above searched the whole subtree below the root, but this cast requires the
      // root itself to be a NestedScrollView.
      return new SticttFragmentTopUpFreeBinding((NestedScrollView) rootView, evberiaCopyReference,
          evberiaInlineAccount, evberiaTopUpQuery, vCardEft, vGuideline, vTextEft, vTitleAccount,
          vTitleBank, vTitleBeneficiary, vTitleBranch);
    }
    // Only the first missing id reaches the message; later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
