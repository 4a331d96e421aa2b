/*
 * Gives typed access to the eleven views of a progress-bar layout, whose root is a
 * ConstraintLayout. The views are three containers, five text views and three plain views: a
 * spacer and two bars. Callers either inflate the layout, which then binds it, or call bind on an
 * existing tree. bind looks up the views one by one, in the order their fields are declared. It
 * builds the binding only when every lookup succeeds, and otherwise throws with the first missing
 * id. The binding's fields are final and set once in the private constructor.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ComponentProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerAvg;

  @NonNull
  public final LinearLayout containerBars;

  @NonNull
  public final LinearLayout containerText;

  @NonNull
  public final TextView textCurrent;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textMax;

  @NonNull
  public final TextView textMin;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as plain View, so any view class with this id is accepted; only its View methods are
   * reachable through the binding.
   */
  @NonNull
  public final View viewAvgSpacer;

  @NonNull
  public final View viewBottomBar;

  @NonNull
  public final View viewTopBar;

  /**
   * Private, so bind is the only way to get an instance, which guarantees that every field is
   * non-null.
   */
  private ComponentProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerAvg, @NonNull LinearLayout containerBars,
      @NonNull LinearLayout containerText, @NonNull TextView textCurrent,
      @NonNull TextView textDescription, @NonNull TextView textMax, @NonNull TextView textMin,
      @NonNull TextView textTitle, @NonNull View viewAvgSpacer, @NonNull View viewBottomBar,
      @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.containerAvg = containerAvg;
    this.containerBars = containerBars;
    this.containerText = containerText;
    this.textCurrent = textCurrent;
    this.textDescription = textDescription;
    this.textMax = textMax;
    this.textMin = textMin;
    this.textTitle = textTitle;
    this.viewAvgSpacer = viewAvgSpacer;
    this.viewBottomBar = viewBottomBar;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given: the root is returned detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the parent, if any, only provides layout params;
    // adding the root is a separate step, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.component_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each search, so the first null lookup breaks out with id
    // naming that view, and later views are never searched.
    missingId: {
      id = R.id.container_avg;
      LinearLayout containerAvg = ViewBindings.findChildViewById(rootView, id);
      if (containerAvg == null) {
        break missingId;
      }

      id = R.id.container_bars;
      LinearLayout containerBars = ViewBindings.findChildViewById(rootView, id);
      if (containerBars == null) {
        break missingId;
      }

      id = R.id.container_text;
      LinearLayout containerText = ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      // From here on the ids come from the za.co.d6.optimihome R class, while the three container
      // ids above use the imported R; findChildViewById uses whatever integer is given.
      id = za.co.d6.optimihome.R.id.text_current;
      TextView textCurrent = ViewBindings.findChildViewById(rootView, id);
      if (textCurrent == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_max;
      TextView textMax = ViewBindings.findChildViewById(rootView, id);
      if (textMax == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_min;
      TextView textMin = ViewBindings.findChildViewById(rootView, id);
      if (textMin == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The three remaining lookups are typed as View, so they fail only when no view carries the
      // id at all, not on a class mismatch.
      id = za.co.d6.optimihome.R.id.view_avg_spacer;
      View viewAvgSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewAvgSpacer == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.view_bottom_bar;
      View viewBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBar == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.view_top_bar;
      View viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // All eleven lookups succeeded at this point; the cast requires the root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new ComponentProgressBarBinding((ConstraintLayout) rootView, containerAvg,
          containerBars, containerText, textCurrent, textDescription, textMax, textMin, textTitle,
          viewAvgSpacer, viewBottomBar, viewTopBar);
    }
    // Only reached by a break, so id holds the first view that is absent. For example, if only
    // view_top_bar is missing, the message names that id after ten successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
