/*
 * Binds the component_image_response layout, whose root is a LinearLayout, exposing a floating add
 * button, an init button container, a full-screen image view, a progress bar and a question text.
 * inflate builds the tree and passes the root to bind. bind resolves the five children by ID in
 * order and throws, naming the first missing ID, if any lookup fails.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import za.co.d6.relay.R;
import za.co.d6.relay.presentation.views.FullScreenImageView;

public final class ComponentImageResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the button_add ID, which component_file_response binds as an ImageView; here it must be a
   * FloatingActionButton, and lookups are limited to this layout's tree.
   */
  @NonNull
  public final FloatingActionButton buttonAdd;

  /**
   * Typed as LinearLayout, so its clickable content is whatever that container holds in the
   * layout.
   */
  @NonNull
  public final LinearLayout buttonInit;

  @NonNull
  public final FullScreenImageView containerImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textQuestion;

  private ComponentImageResponseBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton buttonAdd, @NonNull LinearLayout buttonInit,
      @NonNull FullScreenImageView containerImage, @NonNull ProgressBar progressBar,
      @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonInit = buttonInit;
    this.containerImage = containerImage;
    this.progressBar = progressBar;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentImageResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; the root is attached only after inflation.
   */
  @NonNull
  public static ComponentImageResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_image_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentImageResponseBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the throw below reports exactly the view that failed.
    // A view of the wrong type causes ClassCastException rather than this exception.
    missingId: {
      id = R.id.button_add;
      FloatingActionButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_init;
      LinearLayout buttonInit = ViewBindings.findChildViewById(rootView, id);
      if (buttonInit == null) {
        break missingId;
      }

      id = R.id.container_image;
      FullScreenImageView containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must be a LinearLayout, or the
      // cast throws.
      return new ComponentImageResponseBinding((LinearLayout) rootView, buttonAdd, buttonInit,
          containerImage, progressBar, textQuestion);
    }
    // Converts the failed numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
