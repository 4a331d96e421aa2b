/*
 * Turns the evberia_activity__sdk layout into a typed holder of its root ConstraintLayout and four
 * child views. Either inflate builds the view tree from the layout resource and hands the root to
 * bind, or a caller passes a root inflated elsewhere straight to bind. bind looks up each child by
 * id in a fixed order and stops at the first one it cannot find, so an instance exists only once
 * all four lookups have succeeded.
 */
package za.co.evberia.pay.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.sdk.R;

/**
 * Holds the views of the evberia_activity__sdk layout; every field is looked up once in bind and
 * never null afterwards.
 */
public final class EvberiaActivitySdkBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface declares; bind fills
   * it by casting the root it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout sdkGlobalLoader;

  @NonNull
  public final ImageView sdkGlobalEvberiaLoader;

  @NonNull
  public final ImageView sdkGlobalEvberiaLogo;

  @NonNull
  public final TextView sdkGlobalEvberiaMessage;

  private EvberiaActivitySdkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sdkGlobalLoader, @NonNull ImageView sdkGlobalEvberiaLoader,
      @NonNull ImageView sdkGlobalEvberiaLogo, @NonNull TextView sdkGlobalEvberiaMessage) {
    this.rootView = rootView;
    this.sdkGlobalLoader = sdkGlobalLoader;
    this.sdkGlobalEvberiaLoader = sdkGlobalEvberiaLoader;
    this.sdkGlobalEvberiaLogo = sdkGlobalEvberiaLogo;
    this.sdkGlobalEvberiaMessage = sdkGlobalEvberiaMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaActivitySdkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root and it is attached nowhere,
    // so the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaActivitySdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done separately with addView.
    // This keeps the returned view the layout's own root, and it means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.evberia_activity__sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaActivitySdkBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.sdk__global_loader;
      ConstraintLayout sdkGlobalLoader = rootView.findViewById(id);
      if (sdkGlobalLoader == null) {
        break missingId;
      }

      id = R.id.sdk__global_evberia_loader;
      ImageView sdkGlobalEvberiaLoader = rootView.findViewById(id);
      if (sdkGlobalEvberiaLoader == null) {
        break missingId;
      }

      id = R.id.sdk__global_evberia_logo;
      ImageView sdkGlobalEvberiaLogo = rootView.findViewById(id);
      if (sdkGlobalEvberiaLogo == null) {
        break missingId;
      }

      id = R.id.sdk__global_evberia_message;
      TextView sdkGlobalEvberiaMessage = rootView.findViewById(id);
      if (sdkGlobalEvberiaMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new EvberiaActivitySdkBinding((ConstraintLayout) rootView, sdkGlobalLoader,
          sdkGlobalEvberiaLoader, sdkGlobalEvberiaLogo, sdkGlobalEvberiaMessage);
    }
    // Reached only after a break, with id still holding the failed lookup; if both the logo and
    // the message are missing, the logo is checked first, so only its package:id/entry name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
