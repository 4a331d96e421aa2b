/*
 * Binds the dialog_subscribe_community layout, whose LinearLayout root holds a single TextView,
 * textLoading. The inflate overloads inflate the layout and pass the root to bind. bind resolves
 * the text view by ID and throws with its resource name if it cannot be found.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class DialogSubscribeCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLoading;

  private DialogSubscribeCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textLoading) {
    this.rootView = rootView;
    this.textLoading = textLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only borrows the parent for layout params. Attaching is done
    // explicitly afterwards, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_subscribe_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, this lookup is the sole case that can reach the error path
      // below.
      id = R.id.text_loading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a view of any other type throws ClassCastException.
      return new DialogSubscribeCommunityBinding((LinearLayout) rootView, textLoading);
    }
    // id here is always the text_loading ID, the only lookup that can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
