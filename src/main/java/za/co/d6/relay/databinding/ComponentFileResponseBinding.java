/*
 * Binds the component_file_response layout, whose root is a LinearLayout, exposing an add button,
 * a file container, a file-type icon, a file name and a question text. inflate builds the tree and
 * passes its root to bind. bind resolves all five children by ID in order and builds the binding
 * only when every one is found; otherwise it throws with the name of the first missing ID.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ComponentFileResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the layout element with ID button_add must be an ImageView or a
   * subclass for the lookup to succeed without ClassCastException.
   */
  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final LinearLayout containerFile;

  @NonNull
  public final ImageView imageFileType;

  @NonNull
  public final TextView textFileName;

  @NonNull
  public final TextView textQuestion;

  private ComponentFileResponseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonAdd, @NonNull LinearLayout containerFile,
      @NonNull ImageView imageFileType, @NonNull TextView textFileName,
      @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.containerFile = containerFile;
    this.imageFileType = imageFileType;
    this.textFileName = textFileName;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFileResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below throws.
   */
  @NonNull
  public static ComponentFileResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the value passed to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.component_file_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFileResponseBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup updates id first, so a break always carries the ID that failed. A lookup of the
    // wrong view type throws ClassCastException instead of breaking.
    missingId: {
      id = R.id.button_add;
      ImageView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.container_file;
      LinearLayout containerFile = ViewBindings.findChildViewById(rootView, id);
      if (containerFile == null) {
        break missingId;
      }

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

      id = R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      // The root cast assumes component_file_response has a LinearLayout root; a different view
      // throws ClassCastException.
      return new ComponentFileResponseBinding((LinearLayout) rootView, buttonAdd, containerFile,
          imageFileType, textFileName, textQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
