/*
 * Gives typed access to the views of the community suggestion layout, so callers need not look
 * each one up. Either inflate overload builds the view tree from the layout resource and hands its
 * root to bind. bind finds each required child by id in a fixed order and stops at the first one
 * that is absent. When all children are found, it wraps them around a NestedScrollView root. The
 * fields are final and set only through the private constructor, so an instance exists only with
 * every view in place.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class FragmentCommunitySuggestionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView buttonHelp;

  @NonNull
  public final TextView buttonMoreCommunities;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView containerEmpty;

  @NonNull
  public final RecyclerView listCommunities;

  @NonNull
  public final ProgressBar loaderList;

  @NonNull
  public final LinearLayout sectionBottom;

  /**
   * Only bind calls this, and only after each argument has been checked against null.
   */
  private FragmentCommunitySuggestionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView buttonHelp, @NonNull TextView buttonMoreCommunities,
      @NonNull Button buttonNext, @NonNull TextView containerEmpty,
      @NonNull RecyclerView listCommunities, @NonNull ProgressBar loaderList,
      @NonNull LinearLayout sectionBottom) {
    this.rootView = rootView;
    this.buttonHelp = buttonHelp;
    this.buttonMoreCommunities = buttonMoreCommunities;
    this.buttonNext = buttonNext;
    this.containerEmpty = containerEmpty;
    this.listCommunities = listCommunities;
    this.loaderList = loaderList;
    this.sectionBottom = sectionBottom;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, so inflate returns the layout root
    // and not the parent. That root is the view bind expects, and the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_community_suggestion, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunitySuggestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so the first absent view decides the reported id. For example,
      // if button_help exists but button_more_communities does not, id is left at
      // button_more_communities and later views are never searched.
      id = za.co.d6.optimihome.R.id.button_help;
      TextView buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_more_communities;
      TextView buttonMoreCommunities = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreCommunities == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_empty;
      TextView containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.list_communities;
      RecyclerView listCommunities = ViewBindings.findChildViewById(rootView, id);
      if (listCommunities == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.loader_list;
      ProgressBar loaderList = ViewBindings.findChildViewById(rootView, id);
      if (loaderList == null) {
        break missingId;
      }

      id = R.id.section_bottom;
      LinearLayout sectionBottom = ViewBindings.findChildViewById(rootView, id);
      if (sectionBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView, even when every child was
      // found.
      return new FragmentCommunitySuggestionBinding((NestedScrollView) rootView, buttonHelp,
          buttonMoreCommunities, buttonNext, containerEmpty, listCommunities, loaderList,
          sectionBottom);
    }
    // Reached only through a break, so id holds the missing view's id, which getResourceName turns
    // into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
