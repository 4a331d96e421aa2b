/*
 * Builds a typed holder for the views of the fragment_events layout. The inflate overloads inflate
 * the resource, optionally add it to a parent, and pass the tree to bind. bind looks up thirteen
 * child views by id and hands them, with the root, to the private constructor. If any id cannot be
 * found, bind stops at that id and throws, so a returned instance has every field set. All fields
 * are final and never change after construction.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import za.co.d6.relay.R;

public final class FragmentEventsBinding implements ViewBinding {
  /**
   * Outer view of the layout, kept private and exposed through getRoot as the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView buttonNext;

  @NonNull
  public final ImageView buttonPrevious;

  @NonNull
  public final CompactCalendarView calendarView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final NestedScrollView emptyData;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView listEvents;

  @NonNull
  public final RecyclerView listFilters;

  @NonNull
  public final LinearLayout monthDropdown;

  @NonNull
  public final TextView pullToRefreshText;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView textCurrentMonth;

  /**
   * Only bind calls this, after checking that each argument is non-null. The parameter order must
   * match the argument order in bind's return statement.
   */
  private FragmentEventsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView buttonNext,
      @NonNull ImageView buttonPrevious, @NonNull CompactCalendarView calendarView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull NestedScrollView emptyData,
      @NonNull TextView emptyText, @NonNull RecyclerView listEvents,
      @NonNull RecyclerView listFilters, @NonNull LinearLayout monthDropdown,
      @NonNull TextView pullToRefreshText, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView textCurrentMonth) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.calendarView = calendarView;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyData = emptyData;
    this.emptyText = emptyText;
    this.listEvents = listEvents;
    this.listFilters = listFilters;
    this.monthDropdown = monthDropdown;
    this.pullToRefreshText = pullToRefreshText;
    this.refresh = refresh;
    this.textCurrentMonth = textCurrentMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false, then calling addView, lets the inflater use parent to
   * build the root's layout params while root still refers to the layout's own top view rather
   * than the parent. When attachToParent is true, parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is assigned before every lookup, so after a break it still names the view that
   * was not found. For example, if button_next is absent, id holds that id when control reaches
   * the throw.
   */
  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break skips the return and lands on the throw below. The constructor is reached only
    // when all thirteen lookups succeed.
    missingId: {
      id = za.co.d6.optimihome.R.id.app_bar_layout;
      // findChildViewById returns null when no view with this id exists under rootView, and that
      // null triggers the break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_next;
      ImageView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_previous;
      ImageView buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.calendar_view;
      CompactCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.empty_data;
      NestedScrollView emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.list_events;
      RecyclerView listEvents = ViewBindings.findChildViewById(rootView, id);
      if (listEvents == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.list_filters;
      RecyclerView listFilters = ViewBindings.findChildViewById(rootView, id);
      if (listFilters == null) {
        break missingId;
      }

      id = R.id.month_dropdown;
      LinearLayout monthDropdown = ViewBindings.findChildViewById(rootView, id);
      if (monthDropdown == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text;
      TextView pullToRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_current_month;
      TextView textCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentMonth == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other root type fails here with
      // ClassCastException rather than the missing-id error.
      return new FragmentEventsBinding((LinearLayout) rootView, appBarLayout, buttonNext,
          buttonPrevious, calendarView, collapsingToolbar, emptyData, emptyText, listEvents,
          listFilters, monthDropdown, pullToRefreshText, refresh, textCurrentMonth);
    }
    // Converts the numeric id into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that handle missing views must catch NullPointerException, which is the type thrown
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
