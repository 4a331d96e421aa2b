/*
 * Binds the empty-list item layout, whose only named child is a message text inside a
 * ConstraintLayout root. Both inflate methods end in bind, which looks up the message by id and
 * either returns the binding or throws naming the missing id.
 */
package za.co.evberia.pay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.common.R;

public final class EvberiaItemEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView evberiaMessage;

  private EvberiaItemEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView evberiaMessage) {
    this.rootView = rootView;
    this.evberiaMessage = evberiaMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root to it happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.evberia_item__empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path after the labeled block can report it.
      id = R.id.evberia_message;
      TextView evberiaMessage = rootView.findViewById(id);
      if (evberiaMessage == null) {
        break missingId;
      }

      // Only reached when the message view exists; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new EvberiaItemEmptyBinding((ConstraintLayout) rootView, evberiaMessage);
    }
    // Resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
