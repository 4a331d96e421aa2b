/*
 * Binds the evberia_fragment__manage_tokens layout: a ConstraintLayout root with twelve child
 * views, four of them Guideline views, plus a button, a ContentLoadingProgressBar, an image, a
 * SwipeRefreshLayout, two text views, a RecyclerView and a toolbar. Callers either go through
 * inflate, which builds the tree from the layout resource, or call bind on a tree they already
 * hold. In both cases bind resolves each id in turn, and only a tree where all twelve are present
 * yields an instance. A missing id ends in a NullPointerException naming that id's resource, so no
 * public field is null on a returned binding.
 */
package za.co.evberia.pay.feature.tokens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import za.co.evberia.pay.feature.tokens.R;

public final class EvberiaFragmentManageTokensBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final AppCompatButton evberiaLinkToken;

  @NonNull
  public final ContentLoadingProgressBar evberiaLoader;

  @NonNull
  public final ImageView evberiaPage;

  @NonNull
  public final SwipeRefreshLayout evberiaSwipeRefresh;

  @NonNull
  public final TextView evberiaTitleText;

  @NonNull
  public final TextView evberiaTokenListTitle;

  @NonNull
  public final RecyclerView evberiaTokens;

  @NonNull
  public final MaterialToolbar evberiaToolbar;

  /**
   * Four Guideline parameters and two TextView parameters share types, so bind must pass them in
   * exactly this order; swapped arguments of the same type would still compile and store the wrong
   * views in these fields.
   */
  private EvberiaFragmentManageTokensBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline12, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull AppCompatButton evberiaLinkToken,
      @NonNull ContentLoadingProgressBar evberiaLoader, @NonNull ImageView evberiaPage,
      @NonNull SwipeRefreshLayout evberiaSwipeRefresh, @NonNull TextView evberiaTitleText,
      @NonNull TextView evberiaTokenListTitle, @NonNull RecyclerView evberiaTokens,
      @NonNull MaterialToolbar evberiaToolbar) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline12 = guideline12;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.evberiaLinkToken = evberiaLinkToken;
    this.evberiaLoader = evberiaLoader;
    this.evberiaPage = evberiaPage;
    this.evberiaSwipeRefresh = evberiaSwipeRefresh;
    this.evberiaTitleText = evberiaTitleText;
    this.evberiaTokenListTitle = evberiaTokenListTitle;
    this.evberiaTokens = evberiaTokens;
    this.evberiaToolbar = evberiaToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and the inflater has no container from which to
   * build layout parameters for it.
   */
  @NonNull
  public static EvberiaFragmentManageTokensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs before bind, so with attachToParent true a bind failure still leaves the new root
   * attached to parent; true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static EvberiaFragmentManageTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for layout parameters; false keeps attachment under the
    // check below.
    View root = inflater.inflate(R.layout.evberia_fragment__manage_tokens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. If guideline8 and evberia_toolbar were
   * both absent, only guideline8 would be reported.
   */
  @NonNull
  public static EvberiaFragmentManageTokensBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // On any null the break jumps past the return, with id set to the id whose lookup failed.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.evberia_link_token;
      AppCompatButton evberiaLinkToken = rootView.findViewById(id);
      if (evberiaLinkToken == null) {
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

      id = R.id.evberia_swipe_refresh;
      SwipeRefreshLayout evberiaSwipeRefresh = rootView.findViewById(id);
      if (evberiaSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.evberia_title_text;
      TextView evberiaTitleText = rootView.findViewById(id);
      if (evberiaTitleText == null) {
        break missingId;
      }

      id = R.id.evberia_token_list_title;
      TextView evberiaTokenListTitle = rootView.findViewById(id);
      if (evberiaTokenListTitle == null) {
        break missingId;
      }

      id = R.id.evberia_tokens;
      RecyclerView evberiaTokens = rootView.findViewById(id);
      if (evberiaTokens == null) {
        break missingId;
      }

      id = R.id.evberia_toolbar;
      MaterialToolbar evberiaToolbar = rootView.findViewById(id);
      if (evberiaToolbar == null) {
        break missingId;
      }

      // Every argument is non-null here; the cast still throws ClassCastException if the tree's
      // root is not a ConstraintLayout.
      return new EvberiaFragmentManageTokensBinding((ConstraintLayout) rootView, guideline,
          guideline12, guideline8, guideline9, evberiaLinkToken, evberiaLoader, evberiaPage,
          evberiaSwipeRefresh, evberiaTitleText, evberiaTokenListTitle, evberiaTokens,
          evberiaToolbar);
    }
    // getResourceName turns the numeric id into its full resource name, for example the app
    // package followed by id/evberia_tokens, so the message names the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException from bind or from either inflate
    // method, not as a custom exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
