/*
 * Holds the phone update screen's ScrollView root together with its next button, inner
 * ConstraintLayout, country code picker and number field. inflate creates the layout and passes it
 * to bind. bind looks up the four children in a fixed order. It throws with the resource name of
 * the first one that is absent, so a returned binding never holds a null view.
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

import com.hbb20.CountryCodePicker;

import za.co.d6.relay.R;

/**
 * Keeps the picker and the number field as separate views; nothing here joins the country code and
 * the number.
 */
public final class FragmentUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText editPhoneNumber;

  private FragmentUpdatePhoneBinding(@NonNull ScrollView rootView, @NonNull Button buttonNext,
      @NonNull ConstraintLayout container, @NonNull CountryCodePicker countryCodePicker,
      @NonNull EditText editPhoneNumber) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.container = container;
    this.countryCodePicker = countryCodePicker;
    this.editPhoneNumber = editPhoneNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards; when attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePhoneBinding bind(@NonNull View rootView) {
    int id;
    // The order is button, container, picker, then number field. For example, a layout lacking
    // only the number field passes three lookups and then reports edit_phone_number.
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

      id = za.co.d6.optimihome.R.id.country_code_picker;
      // The view under this id must be a CountryCodePicker; a view of another class fails the
      // assignment with ClassCastException rather than taking the missing-view path.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      // Casts the root to ScrollView; another root type throws ClassCastException.
      return new FragmentUpdatePhoneBinding((ScrollView) rootView, buttonNext, container,
          countryCodePicker, editPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
