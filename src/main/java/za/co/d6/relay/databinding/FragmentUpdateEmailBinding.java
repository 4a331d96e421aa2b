/*
 * Holds the email update screen's ScrollView root together with its next button, its inner
 * ConstraintLayout and its email field. inflate creates the layout and delegates to bind. bind
 * resolves the three children in order and throws with the resource name of the first one missing,
 * so a returned binding never has a null field.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class FragmentUpdateEmailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editEmail;

  private FragmentUpdateEmailBinding(@NonNull ScrollView rootView, @NonNull Button buttonNext,
      @NonNull ConstraintLayout container, @NonNull EditText editEmail) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.container = container;
    this.editEmail = editEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_update_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateEmailBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is button, container, then field, and the first null result exits the block
    // with its id kept for the message. For example, a layout missing only the email field reports
    // edit_email after the other two lookups succeed.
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

      id = za.co.d6.optimihome.R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      // Casts the root to ScrollView; another root type throws ClassCastException.
      return new FragmentUpdateEmailBinding((ScrollView) rootView, buttonNext, container,
          editEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
