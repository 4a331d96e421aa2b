/*
 * Binds a header item layout whose one named child is a title text under a ConstraintLayout root.
 * The inflate methods send the inflated root to bind, which finds the title by id and throws
 * naming the id when it is absent.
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

public final class EvberiaItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView evberiaTitle;

  private EvberiaItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView evberiaTitle) {
    this.rootView = rootView;
    this.evberiaTitle = evberiaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while the inflater is kept from attaching; attaching happens
    // below only if requested, and then the parent must not be null.
    View root = inflater.inflate(R.layout.evberia_item__header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaItemHeaderBinding bind(@NonNull View rootView) {
    // Holds the looked-up id so the code after the labeled block can report the one that failed.
    int id;
    missingId: {
      id = R.id.evberia_title;
      TextView evberiaTitle = rootView.findViewById(id);
      if (evberiaTitle == null) {
        break missingId;
      }

      // Only runs once the title was found; a root that is not a ConstraintLayout makes this cast
      // throw.
      return new EvberiaItemHeaderBinding((ConstraintLayout) rootView, evberiaTitle);
    }
    // Resource name of the missing title id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
