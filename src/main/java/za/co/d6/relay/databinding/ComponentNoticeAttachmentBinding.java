/*
 * Gives typed access to the list, the not-found panel and the loader inside a layout whose root is
 * a FrameLayout. Callers either inflate the layout, which then calls bind, or call bind on a tree
 * they already have. bind looks up the three children in order and stops at the first one that is
 * missing, throwing with its resource name.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ComponentNoticeAttachmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView container;

  @NonNull
  public final LinearLayout containerNotFound;

  @NonNull
  public final RelativeLayout loader;

  private ComponentNoticeAttachmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView container, @NonNull LinearLayout containerNotFound,
      @NonNull RelativeLayout loader) {
    this.rootView = rootView;
    this.container = container;
    this.containerNotFound = containerNotFound;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNoticeAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNoticeAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root only on request; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.component_notice_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNoticeAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so breaking out leaves id pointing at the view
    // that is absent.
    missingId: {
      // findChildViewById searches the views below rootView for this integer id, whichever R class
      // supplies it.
      id = me.ibrahimsn.lib.R.id.container;
      RecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_not_found;
      LinearLayout containerNotFound = ViewBindings.findChildViewById(rootView, id);
      if (containerNotFound == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, otherwise ClassCastException is
      // thrown.
      return new ComponentNoticeAttachmentBinding((FrameLayout) rootView, container,
          containerNotFound, loader);
    }
    // Reached only through a break, so id is the first missing view and the exception names it,
    // e.g. package:id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
