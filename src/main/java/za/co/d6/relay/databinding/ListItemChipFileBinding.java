/*
 * Holds typed references to the eight children of a file-chip row rooted in a FrameLayout: close
 * and refresh buttons, an in-progress container with a circular progress indicator, an error icon,
 * an image, and two text views. inflate builds the row from list_item_chip_file and passes the
 * root to bind. bind resolves the children by id one at a time in declaration order. It returns a
 * binding only when all eight are present; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id. The root is cast to FrameLayout, so the layout's root
 * must be one.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import za.co.d6.relay.R;

public final class ListItemChipFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView buttonRefresh;

  @NonNull
  public final RelativeLayout containerInProgress;

  @NonNull
  public final ImageView error;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textSize;

  private ListItemChipFileBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonClose,
      @NonNull ImageView buttonRefresh, @NonNull RelativeLayout containerInProgress,
      @NonNull ImageView error, @NonNull ImageView image,
      @NonNull CircularProgressIndicator progressBar, @NonNull TextView text,
      @NonNull TextView textSize) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonRefresh = buttonRefresh;
    this.containerInProgress = containerInProgress;
    this.error = error;
    this.image = image;
    this.progressBar = progressBar;
    this.text = text;
    this.textSize = textSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChipFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChipFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent shape the layout params;
    // addView below then attaches with them. Passing attachToParent as true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_chip_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChipFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookups run in a fixed order, so when several views are absent only the first in that
    // order is reported. For example, with both error and text missing, id ends as the error id
    // and the message names that resource.
    missingId: {
      id = za.co.d6.optimihome.R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_refresh;
      ImageView buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_in_progress;
      RelativeLayout containerInProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerInProgress == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.error;
      ImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = com.hbb20.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.progress_bar;
      // findChildViewById is generic, so its result is cast on assignment. A view of another type
      // under this id fails here with ClassCastException rather than with the missing-view
      // message.
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.hbb20.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed, and it casts the root to FrameLayout.
      return new ListItemChipFileBinding((FrameLayout) rootView, buttonClose, buttonRefresh,
          containerInProgress, error, image, progressBar, text, textSize);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. If the
    // id has no resource entry, this call itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
