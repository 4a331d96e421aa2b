/*
 * Binds a layout whose ConstraintLayout root holds one WebView, and keeps both as final
 * references. Both inflate overloads end in bind. bind finds the WebView by id under the root and
 * builds the binding, or throws if the view is absent.
 */
package za.co.evberia.pay.feature.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.pay.R;

public final class EvberiaFragmentAddCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView evberiaCardWebView;

  private EvberiaFragmentAddCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView evberiaCardWebView) {
    this.rootView = rootView;
    this.evberiaCardWebView = evberiaCardWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaFragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from the container,
    // while the inflated view is still returned rather than parent.
    View root = inflater.inflate(R.layout.evberia_fragment__add_card, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentAddCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.evberia_card_web_view;
      WebView evberiaCardWebView = rootView.findViewById(id);
      if (evberiaCardWebView == null) {
        break missingId;
      }

      return new EvberiaFragmentAddCardBinding((ConstraintLayout) rootView, evberiaCardWebView);
    }
    // getResourceName yields a name in package:type/entry form, so the message ends with
    // id/evberia_card_web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
