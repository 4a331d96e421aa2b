/*
 * Holds typed references to the evberia_fragment__validate_3d_secure layout, whose
 * ConstraintLayout root must contain a WebView with id evberia_web_view. inflate builds the tree
 * and hands the root to bind. bind finds that view and wraps it with the root, or throws a
 * NullPointerException naming the id when it is absent.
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

public final class EvberiaFragmentValidate3dSecureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView evberiaWebView;

  private EvberiaFragmentValidate3dSecureBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView evberiaWebView) {
    this.rootView = rootView;
    this.evberiaWebView = evberiaWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentValidate3dSecureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent type to become layout
    // params for, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaFragmentValidate3dSecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evberia_fragment__validate_3d_secure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentValidate3dSecureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.evberia_web_view;
      WebView evberiaWebView = rootView.findViewById(id);
      if (evberiaWebView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new EvberiaFragmentValidate3dSecureBinding((ConstraintLayout) rootView,
          evberiaWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
