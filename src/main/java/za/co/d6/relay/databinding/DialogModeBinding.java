/*
 * Binds the dialog_mode layout: a ScrollView root holding two radio groups, eight radio buttons
 * and a text field, all exposed as public final fields. Either inflate overload inflates the
 * layout and hands the root to bind. bind looks up each child by ID in a fixed order and builds
 * the binding only when every lookup succeeds. Apart from these view references, the binding holds
 * no state.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class DialogModeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editCustomAppId;

  @NonNull
  public final RadioGroup groupEnv;

  @NonNull
  public final RadioGroup groupMode;

  @NonNull
  public final RadioButton radioCustom;

  @NonNull
  public final RadioButton radioDefault;

  @NonNull
  public final RadioButton radioLab;

  @NonNull
  public final RadioButton radioPlayStore;

  @NonNull
  public final RadioButton radioProd;

  @NonNull
  public final RadioButton radioSales;

  @NonNull
  public final RadioButton radioStaging;

  @NonNull
  public final RadioButton radioTranslator;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private DialogModeBinding(@NonNull ScrollView rootView, @NonNull EditText editCustomAppId,
      @NonNull RadioGroup groupEnv, @NonNull RadioGroup groupMode,
      @NonNull RadioButton radioCustom, @NonNull RadioButton radioDefault,
      @NonNull RadioButton radioLab, @NonNull RadioButton radioPlayStore,
      @NonNull RadioButton radioProd, @NonNull RadioButton radioSales,
      @NonNull RadioButton radioStaging, @NonNull RadioButton radioTranslator) {
    this.rootView = rootView;
    this.editCustomAppId = editCustomAppId;
    this.groupEnv = groupEnv;
    this.groupMode = groupMode;
    this.radioCustom = radioCustom;
    this.radioDefault = radioDefault;
    this.radioLab = radioLab;
    this.radioPlayStore = radioPlayStore;
    this.radioProd = radioProd;
    this.radioSales = radioSales;
    this.radioStaging = radioStaging;
    this.radioTranslator = radioTranslator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attachment, so layout_ attributes on the root of the XML
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent build the root's layout
    // params without adding it. The explicit addView then attaches it only on request, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit. Each lookup first stores its ID
    // in id, so a break leaves id holding the first missing view. For example, if radio_lab is
    // absent, the lookups from edit_custom_app_id through radio_default succeed, the radio_lab
    // lookup returns null, and the later buttons are never searched.
    missingId: {
      id = za.co.d6.optimihome.R.id.edit_custom_app_id;
      EditText editCustomAppId = ViewBindings.findChildViewById(rootView, id);
      if (editCustomAppId == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.group_env;
      RadioGroup groupEnv = ViewBindings.findChildViewById(rootView, id);
      if (groupEnv == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.group_mode;
      RadioGroup groupMode = ViewBindings.findChildViewById(rootView, id);
      if (groupMode == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.radio_custom;
      RadioButton radioCustom = ViewBindings.findChildViewById(rootView, id);
      if (radioCustom == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.radio_default;
      RadioButton radioDefault = ViewBindings.findChildViewById(rootView, id);
      if (radioDefault == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.radio_lab;
      RadioButton radioLab = ViewBindings.findChildViewById(rootView, id);
      if (radioLab == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.radio_play_store;
      RadioButton radioPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (radioPlayStore == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.radio_prod;
      RadioButton radioProd = ViewBindings.findChildViewById(rootView, id);
      if (radioProd == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.radio_sales;
      RadioButton radioSales = ViewBindings.findChildViewById(rootView, id);
      if (radioSales == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.radio_staging;
      RadioButton radioStaging = ViewBindings.findChildViewById(rootView, id);
      if (radioStaging == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.radio_translator;
      RadioButton radioTranslator = ViewBindings.findChildViewById(rootView, id);
      if (radioTranslator == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups returned a view. The cast throws
      // ClassCastException if the given root is not a ScrollView.
      return new DialogModeBinding((ScrollView) rootView, editCustomAppId, groupEnv, groupMode,
          radioCustom, radioDefault, radioLab, radioPlayStore, radioProd, radioSales, radioStaging,
          radioTranslator);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The
    // exception type is NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
