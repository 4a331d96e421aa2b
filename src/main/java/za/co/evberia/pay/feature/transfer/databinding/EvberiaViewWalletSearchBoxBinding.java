/*
 * Binds the wallet search box layout, an EditText and an ImageView under a ConstraintLayout root.
 * An instance can only come from bind. Either inflate overload calls bind after inflating the
 * layout, and a caller can pass bind a root it already has. bind throws on the first of the two
 * views it cannot find and otherwise passes both to the private constructor.
 */
package za.co.evberia.pay.feature.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.transfer.R;

public final class EvberiaViewWalletSearchBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText evberiaSearchBox;

  @NonNull
  public final ImageView evberiaSearchIcon;

  private EvberiaViewWalletSearchBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText evberiaSearchBox, @NonNull ImageView evberiaSearchIcon) {
    this.rootView = rootView;
    this.evberiaSearchBox = evberiaSearchBox;
    this.evberiaSearchIcon = evberiaSearchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaViewWalletSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaViewWalletSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root stays the search box layout itself because attachToRoot is false. attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.evberia_view__wallet_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaViewWalletSearchBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The search box is checked before the icon, so if both are absent only evberia_search_box is
    // reported.
    missingId: {
      id = R.id.evberia_search_box;
      EditText evberiaSearchBox = rootView.findViewById(id);
      if (evberiaSearchBox == null) {
        break missingId;
      }

      id = R.id.evberia_search_icon;
      ImageView evberiaSearchIcon = rootView.findViewById(id);
      if (evberiaSearchIcon == null) {
        break missingId;
      }

      // Runs only when both views were found. The cast needs the root to be a ConstraintLayout.
      return new EvberiaViewWalletSearchBoxBinding((ConstraintLayout) rootView, evberiaSearchBox,
          evberiaSearchIcon);
    }
    // Example: if the icon is absent, the message ends with a name of the form
    // package:id/evberia_search_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
