/*
 * Gives typed access to the views of the token profile form, evberia_fragment__token_profile.
 * inflate builds the tree, and bind looks up eleven required views by id beneath a FrameLayout
 * root. The private constructor stores them as public final fields. Two of them are
 * TextInputEditText fields, evberiaTokenName and evberiaTokenNotes, each alongside input
 * containers, image views and an image loader. The lookups stop at the first missing id, and bind
 * throws a NullPointerException carrying that id's resource name.
 */
package za.co.evberia.pay.feature.tokens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import za.co.evberia.pay.feature.tokens.R;

public final class EvberiaFragmentTokenProfileBinding implements ViewBinding {
  /**
   * A FrameLayout here, not the ConstraintLayout the other screen bindings use. bind casts to this
   * type, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView evberiaCameraIcon;

  @NonNull
  public final TextView evberiaDetails;

  @NonNull
  public final ImageView evberiaImageBackground;

  @NonNull
  public final ImageView evberiaImageBorder;

  @NonNull
  public final ContentLoadingProgressBar evberiaImageLoader;

  @NonNull
  public final TextView evberiaProfileTitle;

  @NonNull
  public final ImageView evberiaTokenImage;

  /**
   * An editable TextInputEditText here, whereas the history and item bindings type the same id
   * name as a plain TextView.
   */
  @NonNull
  public final TextInputEditText evberiaTokenName;

  @NonNull
  public final TextInputEditText evberiaTokenNotes;

  @NonNull
  public final TextInputLayout evberiaTokenNotesContainer;

  /**
   * The only view tied to the token number that this binding exposes. No field refers to an
   * evberia_token_number view in this layout.
   */
  @NonNull
  public final TextInputLayout evberiaTokenNumberContainer;

  /**
   * Reached only from bind after every argument passed its null check, so all the fields are
   * non-null.
   */
  private EvberiaFragmentTokenProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView evberiaCameraIcon, @NonNull TextView evberiaDetails,
      @NonNull ImageView evberiaImageBackground, @NonNull ImageView evberiaImageBorder,
      @NonNull ContentLoadingProgressBar evberiaImageLoader,
      @NonNull TextView evberiaProfileTitle, @NonNull ImageView evberiaTokenImage,
      @NonNull TextInputEditText evberiaTokenName, @NonNull TextInputEditText evberiaTokenNotes,
      @NonNull TextInputLayout evberiaTokenNotesContainer,
      @NonNull TextInputLayout evberiaTokenNumberContainer) {
    this.rootView = rootView;
    this.evberiaCameraIcon = evberiaCameraIcon;
    this.evberiaDetails = evberiaDetails;
    this.evberiaImageBackground = evberiaImageBackground;
    this.evberiaImageBorder = evberiaImageBorder;
    this.evberiaImageLoader = evberiaImageLoader;
    this.evberiaProfileTitle = evberiaProfileTitle;
    this.evberiaTokenImage = evberiaTokenImage;
    this.evberiaTokenName = evberiaTokenName;
    this.evberiaTokenNotes = evberiaTokenNotes;
    this.evberiaTokenNotesContainer = evberiaTokenNotesContainer;
    this.evberiaTokenNumberContainer = evberiaTokenNumberContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentTokenProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Neither attaches nor gives the inflater a parent, so the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaFragmentTokenProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false, so the inflater never adds the view. Adding it is left to the
    // check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.evberia_fragment__token_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id gets reported when several are missing. The camera icon is
   * checked first and the number container last.
   */
  @NonNull
  public static EvberiaFragmentTokenProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      id = R.id.evberia_camera_icon;
      ImageView evberiaCameraIcon = rootView.findViewById(id);
      if (evberiaCameraIcon == null) {
        break missingId;
      }

      id = R.id.evberia_details;
      TextView evberiaDetails = rootView.findViewById(id);
      if (evberiaDetails == null) {
        break missingId;
      }

      id = R.id.evberia_image_background;
      ImageView evberiaImageBackground = rootView.findViewById(id);
      if (evberiaImageBackground == null) {
        break missingId;
      }

      id = R.id.evberia_image_border;
      ImageView evberiaImageBorder = rootView.findViewById(id);
      if (evberiaImageBorder == null) {
        break missingId;
      }

      id = R.id.evberia_image_loader;
      ContentLoadingProgressBar evberiaImageLoader = rootView.findViewById(id);
      if (evberiaImageLoader == null) {
        break missingId;
      }

      id = R.id.evberia_profile_title;
      TextView evberiaProfileTitle = rootView.findViewById(id);
      if (evberiaProfileTitle == null) {
        break missingId;
      }

      id = R.id.evberia_token_image;
      ImageView evberiaTokenImage = rootView.findViewById(id);
      if (evberiaTokenImage == null) {
        break missingId;
      }

      id = R.id.evberia_token_name;
      TextInputEditText evberiaTokenName = rootView.findViewById(id);
      if (evberiaTokenName == null) {
        break missingId;
      }

      id = R.id.evberia_token_notes;
      TextInputEditText evberiaTokenNotes = rootView.findViewById(id);
      if (evberiaTokenNotes == null) {
        break missingId;
      }

      id = R.id.evberia_token_notes_container;
      TextInputLayout evberiaTokenNotesContainer = rootView.findViewById(id);
      if (evberiaTokenNotesContainer == null) {
        break missingId;
      }

      // Only the number container is looked up here. This bind never requires a
      // evberia_token_number view under this root.
      id = R.id.evberia_token_number_container;
      TextInputLayout evberiaTokenNumberContainer = rootView.findViewById(id);
      if (evberiaTokenNumberContainer == null) {
        break missingId;
      }

      // Reached after all eleven lookups succeed. The cast throws ClassCastException for any root
      // that is not a FrameLayout.
      return new EvberiaFragmentTokenProfileBinding((FrameLayout) rootView, evberiaCameraIcon,
          evberiaDetails, evberiaImageBackground, evberiaImageBorder, evberiaImageLoader,
          evberiaProfileTitle, evberiaTokenImage, evberiaTokenName, evberiaTokenNotes,
          evberiaTokenNotesContainer, evberiaTokenNumberContainer);
    }
    // Example: if evberia_camera_icon is absent, the first check breaks out with id still set to
    // it. None of the later views are searched, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
