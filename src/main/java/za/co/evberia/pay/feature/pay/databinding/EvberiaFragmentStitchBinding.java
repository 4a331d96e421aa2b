/*
 * Holds typed references to the views of the evberia_fragment__stitch layout. Either inflate
 * overload builds the tree and passes its root to bind. bind finds the WebView by id, casts the
 * root to ConstraintLayout and wraps both in a new instance, or throws instead of returning when
 * the WebView is absent.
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

public final class EvberiaFragmentStitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView evberiaStitchWebView;

  /**
   * Private, so bind is the only creator, and it passes only views it has already found; that is
   * what keeps both fields non-null.
   */
  private EvberiaFragmentStitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView evberiaStitchWebView) {
    this.rootView = rootView;
    this.evberiaStitchWebView = evberiaStitchWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentStitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaFragmentStitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root rather than parent, and bind
    // needs that root; parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.evberia_fragment__stitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentStitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.evberia_stitch_web_view;
      WebView evberiaStitchWebView = rootView.findViewById(id);
      if (evberiaStitchWebView == null) {
        break missingId;
      }

      return new EvberiaFragmentStitchBinding((ConstraintLayout) rootView, evberiaStitchWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
