/*
 * Holds typed references to the checkbox, its container, the lock icon, the progress bar and the
 * channel-name text of a channel-selection row whose root is a LinearLayout. Both inflate methods
 * build the row from list_item_channel_selection and pass the root to bind. bind looks up each
 * child by id in a fixed order. It returns a binding holding all five views, or throws a
 * NullPointerException naming the first id it could not find. Callers keep the binding and reach
 * the row itself through getRoot.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ListItemChannelSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final FrameLayout containerCheckbox;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textChannelName;

  private ListItemChannelSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull FrameLayout containerCheckbox,
      @NonNull ImageView icLock, @NonNull ProgressBar progressBar,
      @NonNull TextView textChannelName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.containerCheckbox = containerCheckbox;
    this.icLock = icLock;
    this.progressBar = progressBar;
    this.textChannelName = textChannelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChannelSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params derived from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChannelSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params suited to the parent
    // without attaching; attaching is done by hand below. If attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_channel_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChannelSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves this block with id still holding the lookup that failed. For example, if
    // checkbox is found but container_checkbox is not, id ends as R.id.container_checkbox and the
    // message names that resource.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.container_checkbox;
      FrameLayout containerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (containerCheckbox == null) {
        break missingId;
      }

      id = R.id.ic_lock;
      ImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_channel_name;
      TextView textChannelName = ViewBindings.findChildViewById(rootView, id);
      if (textChannelName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException, even when every child was found.
      return new ListItemChannelSelectionBinding((LinearLayout) rootView, checkbox,
          containerCheckbox, icLock, progressBar, textChannelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
