/*
 * Binds a ConstraintLayout screen with image views, a button, two LinearLayout containers and two
 * text views, so callers can reach each through a typed field. The inflate overloads inflate the
 * layout and delegate to bind. bind looks up each child by id in a fixed order and stops at the
 * first one missing. loaderLogo is not looked up: it is the root view itself, so getRoot and
 * loaderLogo return the same object. The ids come from a different package's R class than the
 * layout.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ViewSplashBinding implements ViewBinding {
  /**
   * The same object as loaderLogo, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adSplash;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final LinearLayout containerAdSplash;

  @NonNull
  public final LinearLayout containerBlockMessage;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ConstraintLayout loaderLogo;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textTitle;

  private ViewSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adSplash,
      @NonNull Button buttonAction, @NonNull LinearLayout containerAdSplash,
      @NonNull LinearLayout containerBlockMessage, @NonNull ImageView imageLogo,
      @NonNull ConstraintLayout loaderLogo, @NonNull TextView textBody,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.adSplash = adSplash;
    this.buttonAction = buttonAction;
    this.containerAdSplash = containerAdSplash;
    this.containerBlockMessage = containerBlockMessage;
    this.imageLogo = imageLogo;
    this.loaderLogo = loaderLogo;
    this.textBody = textBody;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ConstraintLayout rather than parent, while parent still supplies
    // layout params. A manual addView follows only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search. A break leaves it on the first absent view, in the
    // order adSplash, buttonAction, containerAdSplash, containerBlockMessage, imageLogo, textBody,
    // textTitle. For example, if imageLogo and textTitle are both missing, the message names
    // imageLogo.
    missingId: {
      id = za.co.d6.optimihome.R.id.ad_splash;
      ImageView adSplash = ViewBindings.findChildViewById(rootView, id);
      if (adSplash == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_action;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_ad_splash;
      LinearLayout containerAdSplash = ViewBindings.findChildViewById(rootView, id);
      if (containerAdSplash == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_block_message;
      LinearLayout containerBlockMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerBlockMessage == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      // No id is set here because the root is used directly. If a later lookup fails, id holds
      // that later id, not one for loaderLogo. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first five lookups have succeeded.
      ConstraintLayout loaderLogo = (ConstraintLayout) rootView;

      id = za.co.d6.optimihome.R.id.text_body;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as loaderLogo.
      return new ViewSplashBinding((ConstraintLayout) rootView, adSplash, buttonAction,
          containerAdSplash, containerBlockMessage, imageLogo, loaderLogo, textBody, textTitle);
    }
    // Builds the message from the resource name of the last id searched, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
