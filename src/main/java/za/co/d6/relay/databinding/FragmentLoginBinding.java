/*
 * Holds typed references to the views of the fragment_login layout, so callers use fields instead
 * of repeated ID lookups. Callers can inflate the layout, which then binds the new root, or they
 * can bind a root that is already inflated. Both paths end in bind, which looks up each child by
 * ID and builds the single immutable instance through the private constructor. A missing required
 * view stops binding with an exception that names the first missing ID. The nullable fields stay
 * null when the layout lacks those views.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

import za.co.d6.relay.R;

/**
 * Every field is final and set once in the constructor, so a binding shows the view tree as it was
 * when bind ran; views added or replaced later are not picked up.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView buttonEnv;

  @NonNull
  public final TextView buttonHelp;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView buttonSwitchMethod;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText editPhoneNumber;

  /**
   * Null when the inflated layout has no image_logo view, so callers must check it before use;
   * videoBg, viewFake and viewPlaceholder work the same way.
   */
  @Nullable
  public final ImageView imageLogo;

  @NonNull
  public final ScrollView sectionTop;

  @NonNull
  public final TextView textAndroid;

  @NonNull
  public final TextView textModeEnv;

  @NonNull
  public final TextView textPrompt;

  @NonNull
  public final TextView textVersion;

  @Nullable
  public final TextureView videoBg;

  @Nullable
  public final View viewFake;

  @Nullable
  public final View viewPlaceholder;

  private FragmentLoginBinding(@NonNull View rootView, @NonNull TextView buttonEnv,
      @NonNull TextView buttonHelp, @NonNull Button buttonNext, @NonNull TextView buttonSwitchMethod,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditText editPhoneNumber,
      @Nullable ImageView imageLogo, @NonNull ScrollView sectionTop, @NonNull TextView textAndroid,
      @NonNull TextView textModeEnv, @NonNull TextView textPrompt, @NonNull TextView textVersion,
      @Nullable TextureView videoBg, @Nullable View viewFake, @Nullable View viewPlaceholder) {
    this.rootView = rootView;
    this.buttonEnv = buttonEnv;
    this.buttonHelp = buttonHelp;
    this.buttonNext = buttonNext;
    this.buttonSwitchMethod = buttonSwitchMethod;
    this.countryCodePicker = countryCodePicker;
    this.editPhoneNumber = editPhoneNumber;
    this.imageLogo = imageLogo;
    this.sectionTop = sectionTop;
    this.textAndroid = textAndroid;
    this.textModeEnv = textModeEnv;
    this.textPrompt = textPrompt;
    this.textVersion = textVersion;
    this.videoBg = videoBg;
    this.viewFake = viewFake;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // parent's type, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump past the return with id still holding the ID
    // that failed, so one shared throw site can report it.
    missingId: {
      id = za.co.d6.optimihome.R.id.button_env;
      TextView buttonEnv = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnv == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_help;
      TextView buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_switch_method;
      TextView buttonSwitchMethod = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitchMethod == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.country_code_picker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      id = za.co.d6.optimihome.R.id.image_logo;
      // There is no null check here, so a missing logo is stored as null and does not stop the
      // bind.
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.section_top;
      ScrollView sectionTop = ViewBindings.findChildViewById(rootView, id);
      if (sectionTop == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_android;
      TextView textAndroid = ViewBindings.findChildViewById(rootView, id);
      if (textAndroid == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_mode_env;
      TextView textModeEnv = ViewBindings.findChildViewById(rootView, id);
      if (textModeEnv == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_prompt;
      TextView textPrompt = ViewBindings.findChildViewById(rootView, id);
      if (textPrompt == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      id = R.id.video_bg;
      // This lookup and the two after it are unchecked, so any of them may be null in the result.
      TextureView videoBg = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_fake;
      View viewFake = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);

      // Reached only when every required view was found; the checks run in field order, so the
      // first missing view decides the error.
      return new FragmentLoginBinding(rootView, buttonEnv, buttonHelp, buttonNext,
          buttonSwitchMethod, countryCodePicker, editPhoneNumber, imageLogo, sectionTop,
          textAndroid, textModeEnv, textPrompt, textVersion, videoBg, viewFake, viewPlaceholder);
    }
    // For example, if button_help is absent, id still holds its ID, and getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
