/*
 * Binds the compose screen layout to sixteen typed view fields plus a ConstraintLayout root.
 * Callers either inflate through one of the two overloads or pass an already inflated view to
 * bind, and both paths end in bind. bind looks up each child by id in a fixed order and fails fast
 * on the first one not found. The result exposes each view as a final public field, so a caller
 * reads, e.g., editTitle or buttonSend directly instead of searching the tree.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import za.co.d6.relay.R;

public final class FragmentComposeContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonCamera;

  @NonNull
  public final ImageView buttonFile;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final LinearLayout buttonSelectChannels;

  @NonNull
  public final FloatingActionButton buttonSend;

  @NonNull
  public final Chip chipImportant;

  @NonNull
  public final LinearLayout containerBody;

  @NonNull
  public final AppCompatEditText editBody;

  @NonNull
  public final TextInputEditText editTitle;

  @NonNull
  public final ChipGroup groupChannels;

  @NonNull
  public final LinearLayout groupFiles;

  /**
   * A child NestedScrollView found by id, separate from the ConstraintLayout root.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout sectionBottom;

  @NonNull
  public final AppCompatSpinner spinnerCommunities;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final TextView textHint;

  /**
   * Parameters follow field order, and bind passes views by position. Reordering them without
   * updating that call would swap views of the same type, such as the three ImageViews or the four
   * LinearLayouts.
   */
  private FragmentComposeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonCamera, @NonNull ImageView buttonFile, @NonNull ImageView buttonImage,
      @NonNull LinearLayout buttonSelectChannels, @NonNull FloatingActionButton buttonSend,
      @NonNull Chip chipImportant, @NonNull LinearLayout containerBody,
      @NonNull AppCompatEditText editBody, @NonNull TextInputEditText editTitle,
      @NonNull ChipGroup groupChannels, @NonNull LinearLayout groupFiles,
      @NonNull NestedScrollView scroll, @NonNull LinearLayout sectionBottom,
      @NonNull AppCompatSpinner spinnerCommunities, @NonNull TextInputLayout textField,
      @NonNull TextView textHint) {
    this.rootView = rootView;
    this.buttonCamera = buttonCamera;
    this.buttonFile = buttonFile;
    this.buttonImage = buttonImage;
    this.buttonSelectChannels = buttonSelectChannels;
    this.buttonSend = buttonSend;
    this.chipImportant = chipImportant;
    this.containerBody = containerBody;
    this.editBody = editBody;
    this.editTitle = editTitle;
    this.groupChannels = groupChannels;
    this.groupFiles = groupFiles;
    this.scroll = scroll;
    this.sectionBottom = sectionBottom;
    this.spinnerCommunities = spinnerCommunities;
    this.textField = textField;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately below, so root is
    // always the inflated layout and never the parent.
    View root = inflater.inflate(R.layout.fragment_compose_content, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws when root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentComposeContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so a break leaves behind the id that failed.
      id = za.co.d6.optimihome.R.id.button_camera;
      ImageView buttonCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_file;
      ImageView buttonFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonFile == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_select_channels;
      LinearLayout buttonSelectChannels = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectChannels == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_send;
      FloatingActionButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.chip_important;
      Chip chipImportant = ViewBindings.findChildViewById(rootView, id);
      if (chipImportant == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_body;
      LinearLayout containerBody = ViewBindings.findChildViewById(rootView, id);
      if (containerBody == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.edit_body;
      // If a view of another class carries this id, the assignment's implicit cast throws
      // ClassCastException instead of the missing-view error.
      AppCompatEditText editBody = ViewBindings.findChildViewById(rootView, id);
      if (editBody == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.edit_title;
      TextInputEditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.group_channels;
      ChipGroup groupChannels = ViewBindings.findChildViewById(rootView, id);
      if (groupChannels == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.group_files;
      LinearLayout groupFiles = ViewBindings.findChildViewById(rootView, id);
      if (groupFiles == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // This id and the textField id come from the imported R class. The others come from the
      // fully qualified one, and each goes through the same lookup.
      id = R.id.section_bottom;
      LinearLayout sectionBottom = ViewBindings.findChildViewById(rootView, id);
      if (sectionBottom == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.spinner_communities;
      AppCompatSpinner spinnerCommunities = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCommunities == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. Throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentComposeContentBinding((ConstraintLayout) rootView, buttonCamera,
          buttonFile, buttonImage, buttonSelectChannels, buttonSend, chipImportant, containerBody,
          editBody, editTitle, groupChannels, groupFiles, scroll, sectionBottom, spinnerCommunities,
          textField, textHint);
    }
    // For example, with no text_hint in the tree, the fifteen earlier lookups succeed and id still
    // holds text_hint's id. The thrown message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
