/*
 * Turns the evberia_fragment__search_wallet layout into a typed holder whose fields point at its
 * root and child views. Either inflate builds the tree from the layout resource and hands the root
 * to bind, or a caller binds a root inflated elsewhere. bind looks up the ids from guideline
 * through evberia_toolbar in that order and throws on the first absent one, so a binding is built
 * only once every view has been found.
 */
package za.co.evberia.pay.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import za.co.evberia.pay.feature.transfer.views.WalletSearchBoxView;
import za.co.evberia.pay.sdk.R;

/**
 * Holds the seven views of evberia_fragment__search_wallet, including the custom
 * WalletSearchBoxView and a plain separator View.
 */
public final class EvberiaFragmentSearchWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView evberiaContacts;

  @NonNull
  public final ContentLoadingProgressBar evberiaLoader;

  @NonNull
  public final ImageView evberiaPage;

  @NonNull
  public final WalletSearchBoxView evberiaSearchBox;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup, unlike the other
   * fields, whose class must match.
   */
  @NonNull
  public final View evberiaSeparator;

  @NonNull
  public final MaterialToolbar evberiaToolbar;

  private EvberiaFragmentSearchWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull RecyclerView evberiaContacts,
      @NonNull ContentLoadingProgressBar evberiaLoader, @NonNull ImageView evberiaPage,
      @NonNull WalletSearchBoxView evberiaSearchBox, @NonNull View evberiaSeparator,
      @NonNull MaterialToolbar evberiaToolbar) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.evberiaContacts = evberiaContacts;
    this.evberiaLoader = evberiaLoader;
    this.evberiaPage = evberiaPage;
    this.evberiaSearchBox = evberiaSearchBox;
    this.evberiaSeparator = evberiaSeparator;
    this.evberiaToolbar = evberiaToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentSearchWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaFragmentSearchWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and the view is added to it below, so this
    // method returns the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.evberia_fragment__search_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentSearchWalletBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.guideline;
      // findViewById is generic and casts to the declared type at the assignment, so a view with
      // this id but another class throws ClassCastException instead of breaking out of the block.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.evberia_contacts;
      RecyclerView evberiaContacts = rootView.findViewById(id);
      if (evberiaContacts == null) {
        break missingId;
      }

      id = R.id.evberia_loader;
      ContentLoadingProgressBar evberiaLoader = rootView.findViewById(id);
      if (evberiaLoader == null) {
        break missingId;
      }

      id = R.id.evberia_page;
      ImageView evberiaPage = rootView.findViewById(id);
      if (evberiaPage == null) {
        break missingId;
      }

      id = R.id.evberia_search_box;
      WalletSearchBoxView evberiaSearchBox = rootView.findViewById(id);
      if (evberiaSearchBox == null) {
        break missingId;
      }

      id = R.id.evberia_separator;
      View evberiaSeparator = rootView.findViewById(id);
      if (evberiaSeparator == null) {
        break missingId;
      }

      id = R.id.evberia_toolbar;
      MaterialToolbar evberiaToolbar = rootView.findViewById(id);
      if (evberiaToolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which backs the @NonNull on each
      // field; the cast still needs the root to be a ConstraintLayout.
      return new EvberiaFragmentSearchWalletBinding((ConstraintLayout) rootView, guideline,
          evberiaContacts, evberiaLoader, evberiaPage, evberiaSearchBox, evberiaSeparator,
          evberiaToolbar);
    }
    // Resolves the id left by the failed lookup to its package:id/entry name; if both the
    // guideline and the toolbar are missing, only the guideline is named, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
