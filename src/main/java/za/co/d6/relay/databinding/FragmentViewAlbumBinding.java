/*
 * Binds a layout with a FrameLayout root that holds one RecyclerView, gridAlbum. inflate builds
 * the view tree, and bind resolves the grid by id and throws if it is missing, so the field is
 * usable as soon as a binding exists.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class FragmentViewAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView gridAlbum;

  private FragmentViewAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView gridAlbum) {
    this.rootView = rootView;
    this.gridAlbum = gridAlbum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent only when asked, so bind always receives
    // the inflated FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_view_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = za.co.d6.optimihome.R.id.grid_album;
      RecyclerView gridAlbum = ViewBindings.findChildViewById(rootView, id);
      if (gridAlbum == null) {
        break missingId;
      }

      return new FragmentViewAlbumBinding((FrameLayout) rootView, gridAlbum);
    }
    // Reached only when the grid lookup fails; the message names the missing view by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
