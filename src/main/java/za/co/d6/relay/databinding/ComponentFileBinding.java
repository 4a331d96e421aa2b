/*
 * Wraps the component_file layout, whose root is a CardView, and exposes its file-type image and
 * its name and size text views. inflate builds the tree and hands the root to bind. bind looks up
 * the three children by ID and throws, naming the first one missing.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ComponentFileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root: bind takes it from rootView itself rather than from a lookup, so it
   * can never be missing.
   */
  @NonNull
  public final CardView containerFile;

  @NonNull
  public final ImageView imageFileType;

  @NonNull
  public final TextView textFileName;

  @NonNull
  public final TextView textFileSize;

  private ComponentFileBinding(@NonNull CardView rootView, @NonNull CardView containerFile,
      @NonNull ImageView imageFileType, @NonNull TextView textFileName,
      @NonNull TextView textFileSize) {
    this.rootView = rootView;
    this.containerFile = containerFile;
    this.imageFileType = imageFileType;
    this.textFileName = textFileName;
    this.textFileSize = textFileSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; it is also used for layout params when
   * inflating.
   */
  @NonNull
  public static ComponentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFileBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a CardView fails with ClassCastException even
    // when every child is present.
    CardView containerFile = (CardView) rootView;

    int id;
    // A failed lookup breaks out with id still holding the ID just tried, which leads to the throw
    // below.
    missingId: {
      id = R.id.image_file_type;
      ImageView imageFileType = ViewBindings.findChildViewById(rootView, id);
      if (imageFileType == null) {
        break missingId;
      }

      id = R.id.text_file_name;
      TextView textFileName = ViewBindings.findChildViewById(rootView, id);
      if (textFileName == null) {
        break missingId;
      }

      id = R.id.text_file_size;
      TextView textFileSize = ViewBindings.findChildViewById(rootView, id);
      if (textFileSize == null) {
        break missingId;
      }

      return new ComponentFileBinding((CardView) rootView, containerFile, imageFileType,
          textFileName, textFileSize);
    }
    // Turns the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
