/*
 * Gives typed access to the component_album layout: a CardView root holding a RecyclerView and a
 * TextView. Either inflate overload creates the layout and then calls bind. bind resolves both
 * children by id in order and throws a NullPointerException naming the first one it cannot find.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ComponentAlbumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView gridAlbum;

  @NonNull
  public final TextView textAlbumName;

  private ComponentAlbumBinding(@NonNull CardView rootView, @NonNull RecyclerView gridAlbum,
      @NonNull TextView textAlbumName) {
    this.rootView = rootView;
    this.gridAlbum = gridAlbum;
    this.textAlbumName = textAlbumName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.component_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAlbumBinding bind(@NonNull View rootView) {
    int id;
    // If grid_album is missing, the block breaks with id still set to it, so the text lookup never
    // runs; if only text_album_name is missing, id has already advanced and the message names that
    // one.
    missingId: {
      id = za.co.d6.optimihome.R.id.grid_album;
      RecyclerView gridAlbum = ViewBindings.findChildViewById(rootView, id);
      if (gridAlbum == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_album_name;
      TextView textAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (textAlbumName == null) {
        break missingId;
      }

      return new ComponentAlbumBinding((CardView) rootView, gridAlbum, textAlbumName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
