/*
 * Binds the evberia_fragment__token_editor layout: a ConstraintLayout root with a Guideline, a
 * NoSwipeViewPager, a ContentLoadingProgressBar, a button, an AppCompatImageView, a
 * TabIndicatorView and a MaterialToolbar. inflate creates the tree from the layout resource and
 * passes it to bind. bind checks the seven ids in the order the fields are declared and returns a
 * binding that holds all of them. If an id is absent, it throws a NullPointerException naming the
 * first missing one.
 */
package za.co.evberia.pay.feature.tokens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import za.co.evberia.pay.common.presentation.views.NoSwipeViewPager;
import za.co.evberia.pay.common.presentation.views.TabIndicatorView;
import za.co.evberia.pay.feature.tokens.R;

public final class EvberiaFragmentTokenEditorBinding implements ViewBinding {
  /**
   * getRoot returns this field as it is; the cast in bind is what makes it a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NoSwipeViewPager evberiaAddTokenPager;

  @NonNull
  public final ContentLoadingProgressBar evberiaLoader;

  @NonNull
  public final AppCompatButton evberiaNext;

  @NonNull
  public final AppCompatImageView evberiaPage;

  @NonNull
  public final TabIndicatorView evberiaTabIndicator;

  @NonNull
  public final MaterialToolbar evberiaToolbar;

  private EvberiaFragmentTokenEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull NoSwipeViewPager evberiaAddTokenPager,
      @NonNull ContentLoadingProgressBar evberiaLoader, @NonNull AppCompatButton evberiaNext,
      @NonNull AppCompatImageView evberiaPage, @NonNull TabIndicatorView evberiaTabIndicator,
      @NonNull MaterialToolbar evberiaToolbar) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.evberiaAddTokenPager = evberiaAddTokenPager;
    this.evberiaLoader = evberiaLoader;
    this.evberiaNext = evberiaNext;
    this.evberiaPage = evberiaPage;
    this.evberiaTabIndicator = evberiaTabIndicator;
    this.evberiaToolbar = evberiaToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays detached and the inflater has no container from which to build
   * layout parameters for it.
   */
  @NonNull
  public static EvberiaFragmentTokenEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly; the
   * view is attached before bind runs, so a bind failure leaves it in parent.
   */
  @NonNull
  public static EvberiaFragmentTokenEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching the root itself; parent serves only for layout
    // parameters.
    View root = inflater.inflate(R.layout.evberia_fragment__token_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentTokenEditorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // For a tree holding every view except evberia_tab_indicator, five lookups succeed, the sixth
    // returns null, and the break carries R.id.evberia_tab_indicator in id to the message below.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.evberia_add_token_pager;
      NoSwipeViewPager evberiaAddTokenPager = rootView.findViewById(id);
      if (evberiaAddTokenPager == null) {
        break missingId;
      }

      id = R.id.evberia_loader;
      ContentLoadingProgressBar evberiaLoader = rootView.findViewById(id);
      if (evberiaLoader == null) {
        break missingId;
      }

      id = R.id.evberia_next;
      AppCompatButton evberiaNext = rootView.findViewById(id);
      if (evberiaNext == null) {
        break missingId;
      }

      id = R.id.evberia_page;
      AppCompatImageView evberiaPage = rootView.findViewById(id);
      if (evberiaPage == null) {
        break missingId;
      }

      id = R.id.evberia_tab_indicator;
      TabIndicatorView evberiaTabIndicator = rootView.findViewById(id);
      if (evberiaTabIndicator == null) {
        break missingId;
      }

      id = R.id.evberia_toolbar;
      MaterialToolbar evberiaToolbar = rootView.findViewById(id);
      if (evberiaToolbar == null) {
        break missingId;
      }

      // All seven views are non-null here; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new EvberiaFragmentTokenEditorBinding((ConstraintLayout) rootView, guideline,
          evberiaAddTokenPager, evberiaLoader, evberiaNext, evberiaPage, evberiaTabIndicator,
          evberiaToolbar);
    }
    // getResourceName turns the failed numeric id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
