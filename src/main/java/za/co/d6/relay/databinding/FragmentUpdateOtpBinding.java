/*
 * Holds the code-entry screen's ScrollView root together with its next button, inner
 * ConstraintLayout, code field and prompt text. inflate creates the layout and passes it to bind.
 * bind resolves the four children in order and throws with the resource name of the first one
 * absent, so a returned binding always has all four views.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class FragmentUpdateOtpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editOtp;

  @NonNull
  public final TextView textPrompt;

  private FragmentUpdateOtpBinding(@NonNull ScrollView rootView, @NonNull Button buttonNext,
      @NonNull ConstraintLayout container, @NonNull EditText editOtp,
      @NonNull TextView textPrompt) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.container = container;
    this.editOtp = editOtp;
    this.textPrompt = textPrompt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_update_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateOtpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as button, container, code field, then prompt, and the first missing view ends
    // the search. For example, if the prompt and the code field are both absent, only edit_otp is
    // reported.
    missingId: {
      id = za.co.d6.optimihome.R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = me.ibrahimsn.lib.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.edit_otp;
      EditText editOtp = ViewBindings.findChildViewById(rootView, id);
      if (editOtp == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_prompt;
      // A view under this id that is not a TextView fails the assignment with ClassCastException
      // instead of being reported as missing.
      TextView textPrompt = ViewBindings.findChildViewById(rootView, id);
      if (textPrompt == null) {
        break missingId;
      }

      // Casts the root to ScrollView; another root type throws ClassCastException.
      return new FragmentUpdateOtpBinding((ScrollView) rootView, buttonNext, container, editOtp,
          textPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built only after a lookup fails, from the id left in the variable at that
    // point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
