/*
 * Wraps an inflated user-details layout whose root is a ScrollView and holds direct references to
 * its heading, two name fields, help and next controls and bottom section. Both inflate overloads
 * end in bind, which looks up each child once by id and throws if any is absent. Callers can
 * therefore use the public fields without null checks. getRoot hands back the ScrollView to place
 * on screen.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class FragmentUserDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView buttonHelp;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final LinearLayout sectionBottom;

  @NonNull
  public final TextView textHeading;

  private FragmentUserDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView buttonHelp,
      @NonNull Button buttonNext, @NonNull EditText editFirstName, @NonNull EditText editLastName,
      @NonNull LinearLayout sectionBottom, @NonNull TextView textHeading) {
    this.rootView = rootView;
    this.buttonHelp = buttonHelp;
    this.buttonNext = buttonNext;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.sectionBottom = sectionBottom;
    this.textHeading = textHeading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the inflated view itself rather than the
    // parent. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after any break out of the labeled block, it still
    // holds the id of the view that was not found.
    int id;
    missingId: {
      id = za.co.d6.optimihome.R.id.button_help;
      TextView buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.edit_first_name;
      EditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.edit_last_name;
      EditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.section_bottom;
      LinearLayout sectionBottom = ViewBindings.findChildViewById(rootView, id);
      if (sectionBottom == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ScrollView ends in a
      // ClassCastException rather than the missing-view error.
      return new FragmentUserDetailsBinding((ScrollView) rootView, buttonHelp, buttonNext,
          editFirstName, editLastName, sectionBottom, textHeading);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; this
    // path runs only when a required child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
