/*
 * Binds the fragment_community_selection layout, a ConstraintLayout root with an app bar, toolbar,
 * done button, country code picker, two spinners, a list, a refresh layout and three linear
 * sections. The inflate overloads inflate the layout and pass the root to bind. bind looks up the
 * eleven children in a fixed order, stops at the first one that is absent, and only then reports
 * it by resource name. The resulting fields are final references to views inside that one root.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hbb20.CountryCodePicker;

import za.co.d6.relay.R;

public final class FragmentCommunitySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton buttonDone;

  @NonNull
  public final LinearLayout containerEmpty;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final RecyclerView listCommunities;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout sectionBottom;

  @NonNull
  public final LinearLayout sectionTop;

  @NonNull
  public final AppCompatSpinner spinnerCountry;

  @NonNull
  public final AppCompatSpinner spinnerRegion;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so callers must go through inflate or bind; by the time this runs, all eleven child
   * references have been checked as non-null.
   */
  private FragmentCommunitySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FloatingActionButton buttonDone,
      @NonNull LinearLayout containerEmpty, @NonNull CountryCodePicker countryCodePicker,
      @NonNull RecyclerView listCommunities, @NonNull SwipeRefreshLayout refresh,
      @NonNull LinearLayout sectionBottom, @NonNull LinearLayout sectionTop,
      @NonNull AppCompatSpinner spinnerCountry, @NonNull AppCompatSpinner spinnerRegion,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonDone = buttonDone;
    this.containerEmpty = containerEmpty;
    this.countryCodePicker = countryCodePicker;
    this.listCommunities = listCommunities;
    this.refresh = refresh;
    this.sectionBottom = sectionBottom;
    this.sectionTop = sectionTop;
    this.spinnerCountry = spinnerCountry;
    this.spinnerRegion = spinnerRegion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it build layout params without adding the view.
    // attachToParent then decides whether addView runs, and needs a non-null parent when it is
    // true.
    View root = inflater.inflate(R.layout.fragment_community_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunitySelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every missing child. id is updated before each lookup,
    // so after a break it holds the first ID whose lookup returned null. For example, if
    // country_code_picker and toolbar are both absent, appbar, button_done and container_empty are
    // found, the picker lookup fails, and the message names country_code_picker.
    missingId: {
      id = za.co.d6.optimihome.R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_done;
      FloatingActionButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_empty;
      LinearLayout containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.country_code_picker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.list_communities;
      RecyclerView listCommunities = ViewBindings.findChildViewById(rootView, id);
      if (listCommunities == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Like the other children, section_bottom and section_top are found with
      // ViewBindings.findChildViewById on the same root.
      id = R.id.section_bottom;
      LinearLayout sectionBottom = ViewBindings.findChildViewById(rootView, id);
      if (sectionBottom == null) {
        break missingId;
      }

      id = R.id.section_top;
      LinearLayout sectionTop = ViewBindings.findChildViewById(rootView, id);
      if (sectionTop == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.spinner_country;
      AppCompatSpinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.spinner_region;
      AppCompatSpinner spinnerRegion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegion == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven children were found. The root must be a ConstraintLayout,
      // otherwise the cast throws ClassCastException.
      return new FragmentCommunitySelectionBinding((ConstraintLayout) rootView, appbar, buttonDone,
          containerEmpty, countryCodePicker, listCommunities, refresh, sectionBottom, sectionTop,
          spinnerCountry, spinnerRegion, toolbar);
    }
    // getResourceName converts the integer ID into its full resource name, so the error identifies
    // the view rather than just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
