/*
 * Wraps the evberia_layout__wallet_header layout: a ConstraintLayout root with a Guideline, two
 * text views, a ContentLoadingProgressBar and a MaterialToolbar. inflate creates the tree and
 * passes the root to bind. bind looks the five ids up in field order and throws on the first
 * absent one. Otherwise it builds the instance through the private constructor, whose fields never
 * change afterwards.
 */
package za.co.evberia.pay.feature.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import za.co.evberia.pay.feature.pay.R;

public final class EvberiaLayoutWalletHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, its id is the bare R.id.guideline. That name can appear in other
   * layouts too, but bind searches only under rootView, so it returns the first match in this
   * tree.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView evberiaBalance;

  @NonNull
  public final ContentLoadingProgressBar evberiaLoader;

  @NonNull
  public final MaterialToolbar evberiaToolbar;

  @NonNull
  public final TextView evberiaWalletTitle;

  private EvberiaLayoutWalletHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView evberiaBalance,
      @NonNull ContentLoadingProgressBar evberiaLoader,
      @NonNull MaterialToolbar evberiaToolbar,
      @NonNull TextView evberiaWalletTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.evberiaBalance = evberiaBalance;
    this.evberiaLoader = evberiaLoader;
    this.evberiaToolbar = evberiaToolbar;
    this.evberiaWalletTitle = evberiaWalletTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaLayoutWalletHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaLayoutWalletHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not parent; bind needs that
    // root to look up views and cast.
    View root = inflater.inflate(R.layout.evberia_layout__wallet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaLayoutWalletHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so a layout missing both the guideline and any later view reports guideline
      // in the message.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.evberia_balance;
      TextView evberiaBalance = rootView.findViewById(id);
      if (evberiaBalance == null) {
        break missingId;
      }

      id = R.id.evberia_loader;
      ContentLoadingProgressBar evberiaLoader = rootView.findViewById(id);
      if (evberiaLoader == null) {
        break missingId;
      }

      id = R.id.evberia_toolbar;
      MaterialToolbar evberiaToolbar = rootView.findViewById(id);
      if (evberiaToolbar == null) {
        break missingId;
      }

      id = R.id.evberia_wallet_title;
      TextView evberiaWalletTitle = rootView.findViewById(id);
      if (evberiaWalletTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root class fails here with
      // ClassCastException even though every lookup succeeded.
      return new EvberiaLayoutWalletHeaderBinding((ConstraintLayout) rootView, guideline,
          evberiaBalance, evberiaLoader, evberiaToolbar, evberiaWalletTitle);
    }
    // The id left from the failed step turns into a full package:id/entry name, such as one ending
    // in :id/evberia_loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
