/*
 * Wraps the dialog_debug_lang layout, whether freshly inflated or already built, and exposes its
 * one text field, editAppLang, beside the LinearLayout root. Both inflate overloads end in bind,
 * which looks the field up by ID and throws at once if it is absent.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class DialogDebugLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editAppLang;

  private DialogDebugLangBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editAppLang) {
    this.rootView = rootView;
    this.editAppLang = editAppLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root; attaching happens in
    // the next step. That means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_debug_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebugLangBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = za.co.d6.optimihome.R.id.edit_app_lang;
      EditText editAppLang = ViewBindings.findChildViewById(rootView, id);
      if (editAppLang == null) {
        break missingId;
      }

      return new DialogDebugLangBinding((LinearLayout) rootView, editAppLang);
    }
    // This line is reached only through the break, with id still holding the ID that was not
    // found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
