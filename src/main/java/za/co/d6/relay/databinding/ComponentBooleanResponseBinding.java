/*
 * Binds the component_boolean_response layout, a LinearLayout with two RadioButtons and a question
 * TextView, into final fields. The single-argument inflate passes a null parent and no attach to
 * the three-argument form, which inflates and hands the root to bind. bind looks up the three
 * children in a fixed order and throws if any is absent.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ComponentBooleanResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final TextView textQuestion;

  private ComponentBooleanResponseBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioNo, @NonNull RadioButton radioYes,
      @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBooleanResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBooleanResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_boolean_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBooleanResponseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run radio_no, radio_yes, then text_question, and id is overwritten before each one.
    // A break therefore reports the first missing view, for example radio_yes when radio_no exists
    // but radio_yes does not.
    missingId: {
      id = za.co.d6.optimihome.R.id.radio_no;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.radio_yes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a LinearLayout fails with a
      // ClassCastException.
      return new ComponentBooleanResponseBinding((LinearLayout) rootView, radioNo, radioYes,
          textQuestion);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
