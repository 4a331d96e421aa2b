/*
 * Builds an object over the evberia_fragment__image_cropper layout that holds its ConstraintLayout
 * root and five child views, among them a CropImageView. Both inflate methods create the view tree
 * and hand it to bind. bind looks up each child by id in a fixed order. It either returns a
 * binding with every field filled or throws on the first id it cannot find, so no public field of
 * a returned instance is null.
 */
package za.co.evberia.pay.feature.tokens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.isseiaoki.simplecropview.CropImageView;

import za.co.evberia.pay.feature.tokens.R;

public final class EvberiaFragmentImageCropperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView evberiaCancel;

  @NonNull
  public final CropImageView evberiaCropView;

  @NonNull
  public final ProgressBar evberiaLoader;

  @NonNull
  public final ImageView evberiaRotate;

  @NonNull
  public final ImageView evberiaSave;

  /**
   * Private so instances come only from bind, after every lookup has already succeeded.
   */
  private EvberiaFragmentImageCropperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView evberiaCancel, @NonNull CropImageView evberiaCropView,
      @NonNull ProgressBar evberiaLoader, @NonNull ImageView evberiaRotate,
      @NonNull ImageView evberiaSave) {
    this.rootView = rootView;
    this.evberiaCancel = evberiaCancel;
    this.evberiaCropView = evberiaCropView;
    this.evberiaLoader = evberiaLoader;
    this.evberiaRotate = evberiaRotate;
    this.evberiaSave = evberiaSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentImageCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes parent.addView throw NullPointerException; with
   * false, parent may be null.
   */
  @NonNull
  public static EvberiaFragmentImageCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for the root, and false
    // stops the inflater attaching it, leaving attachment to the check below.
    View root = inflater.inflate(R.layout.evberia_fragment__image_cropper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentImageCropperBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the throw below with id still holding the failed
    // id; for example, a tree without evberia_rotate fails after cancel, crop view and loader were
    // found.
    missingId: {
      id = R.id.evberia_cancel;
      ImageView evberiaCancel = rootView.findViewById(id);
      if (evberiaCancel == null) {
        break missingId;
      }

      id = R.id.evberia_crop_view;
      CropImageView evberiaCropView = rootView.findViewById(id);
      if (evberiaCropView == null) {
        break missingId;
      }

      id = R.id.evberia_loader;
      ProgressBar evberiaLoader = rootView.findViewById(id);
      if (evberiaLoader == null) {
        break missingId;
      }

      id = R.id.evberia_rotate;
      ImageView evberiaRotate = rootView.findViewById(id);
      if (evberiaRotate == null) {
        break missingId;
      }

      id = R.id.evberia_save;
      ImageView evberiaSave = rootView.findViewById(id);
      if (evberiaSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all five children were found.
      return new EvberiaFragmentImageCropperBinding((ConstraintLayout) rootView, evberiaCancel,
          evberiaCropView, evberiaLoader, evberiaRotate, evberiaSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
