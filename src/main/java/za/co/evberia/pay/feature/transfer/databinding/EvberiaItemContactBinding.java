/*
 * Binds one contact item layout: an icon view and two TextViews under a ConstraintLayout root. An
 * instance can only come from bind, called directly or by either inflate overload after it
 * inflates the item layout. bind throws on the first of the three views it cannot find, so every
 * field of a built binding is set.
 */
package za.co.evberia.pay.feature.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.transfer.R;

/**
 * Binds one contact item layout. evberiaContactIcon is typed as a plain View, so any view type
 * under that id is accepted.
 */
public final class EvberiaItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View evberiaContactIcon;

  @NonNull
  public final TextView evberiaInitials;

  @NonNull
  public final TextView evberiaName;

  private EvberiaItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull View evberiaContactIcon, @NonNull TextView evberiaInitials,
      @NonNull TextView evberiaName) {
    this.rootView = rootView;
    this.evberiaContactIcon = evberiaContactIcon;
    this.evberiaInitials = evberiaInitials;
    this.evberiaName = evberiaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the item root's layout_ attributes are not resolved and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the item view itself. Attaching by hand then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.evberia_item__contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaItemContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run icon, then initials, then name. A break at any of them sends the id that
    // failed to the throw below, so only the first missing view is named.
    missingId: {
      id = R.id.evberia_contact_icon;
      View evberiaContactIcon = rootView.findViewById(id);
      if (evberiaContactIcon == null) {
        break missingId;
      }

      id = R.id.evberia_initials;
      TextView evberiaInitials = rootView.findViewById(id);
      if (evberiaInitials == null) {
        break missingId;
      }

      id = R.id.evberia_name;
      TextView evberiaName = rootView.findViewById(id);
      if (evberiaName == null) {
        break missingId;
      }

      // The cast needs the item root to be a ConstraintLayout.
      return new EvberiaItemContactBinding((ConstraintLayout) rootView, evberiaContactIcon,
          evberiaInitials, evberiaName);
    }
    // Example: if only evberia_initials is absent, the message ends with a name of the form
    // package:id/evberia_initials.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
