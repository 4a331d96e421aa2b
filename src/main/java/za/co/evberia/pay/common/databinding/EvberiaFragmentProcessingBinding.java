/*
 * Holds typed references to the views of the processing screen layout: a loader image, a logo
 * image and a message text under a ConstraintLayout root. A caller either inflates the layout
 * through one of the inflate methods or hands an existing view to bind, and both paths end in
 * bind, which looks up each child by id and stops at the first one missing.
 */
package za.co.evberia.pay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.common.R;

public final class EvberiaFragmentProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView evberiaLoader;

  @NonNull
  public final ImageView evberiaLogo;

  @NonNull
  public final TextView evberiaMessage;

  private EvberiaFragmentProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView evberiaLoader, @NonNull ImageView evberiaLogo,
      @NonNull TextView evberiaMessage) {
    this.rootView = rootView;
    this.evberiaLoader = evberiaLoader;
    this.evberiaLogo = evberiaLogo;
    this.evberiaMessage = evberiaMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaFragmentProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is done by
    // hand below; if attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.evberia_fragment__processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentProcessingBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a lookup fails the code after the labeled
    // block can name exactly that view.
    int id;
    missingId: {
      id = R.id.evberia_loader;
      ImageView evberiaLoader = rootView.findViewById(id);
      if (evberiaLoader == null) {
        break missingId;
      }

      id = R.id.evberia_logo;
      ImageView evberiaLogo = rootView.findViewById(id);
      if (evberiaLogo == null) {
        break missingId;
      }

      id = R.id.evberia_message;
      TextView evberiaMessage = rootView.findViewById(id);
      if (evberiaMessage == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root itself must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new EvberiaFragmentProcessingBinding((ConstraintLayout) rootView, evberiaLoader,
          evberiaLogo, evberiaMessage);
    }
    // The failing id is turned into its resource name, for example a missing logo gives a message
    // naming evberia_logo, and reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
