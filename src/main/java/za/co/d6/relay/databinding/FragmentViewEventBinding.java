/*
 * Holds typed references to every view of an event page laid out in a LinearLayout root. These
 * cover the title, date, time, description, location, community, ad view, calendar and directions
 * controls and the mentioned-in list. inflate builds the tree detached and attaches it by hand if
 * asked; bind then finds each required child by id in a fixed order. bind stops at the first
 * missing child and throws with that id's resource name. containerPage is the root itself, so
 * changes through it or through getRoot() affect the same view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;
import za.co.d6.relay.presentation.views.CombinationAdView;

/**
 * Instances come only from bind, since the constructor is private, and every public field is
 * final.
 */
public final class FragmentViewEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CombinationAdView adyoZone;

  @NonNull
  public final TextView buttonAddCalendar;

  @NonNull
  public final TextView buttonDirection;

  @NonNull
  public final LinearLayout communityContainer;

  @NonNull
  public final LinearLayout containerLocation;

  @NonNull
  public final LinearLayout containerMentionedIn;

  @NonNull
  public final LinearLayout containerPage;

  @NonNull
  public final ImageView imageCommunity;

  @NonNull
  public final LinearLayout listMentionedNotices;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textCommunityName;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Arguments must follow the order bind passes them; swapping two of the same type, such as the
   * TextViews, would still compile but wire the wrong views.
   */
  private FragmentViewEventBinding(@NonNull LinearLayout rootView,
      @NonNull CombinationAdView adyoZone, @NonNull TextView buttonAddCalendar,
      @NonNull TextView buttonDirection, @NonNull LinearLayout communityContainer,
      @NonNull LinearLayout containerLocation, @NonNull LinearLayout containerMentionedIn,
      @NonNull LinearLayout containerPage, @NonNull ImageView imageCommunity,
      @NonNull LinearLayout listMentionedNotices, @NonNull NestedScrollView scroll,
      @NonNull TextView textCommunityName, @NonNull TextView textDate,
      @NonNull TextView textDescription, @NonNull TextView textLocation, @NonNull TextView textTime,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.adyoZone = adyoZone;
    this.buttonAddCalendar = buttonAddCalendar;
    this.buttonDirection = buttonDirection;
    this.communityContainer = communityContainer;
    this.containerLocation = containerLocation;
    this.containerMentionedIn = containerMentionedIn;
    this.containerPage = containerPage;
    this.imageCommunity = imageCommunity;
    this.listMentionedNotices = listMentionedNotices;
    this.scroll = scroll;
    this.textCommunityName = textCommunityName;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textLocation = textLocation;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that containerPage refers to.
    return rootView;
  }

  @NonNull
  public static FragmentViewEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated LinearLayout rather than the parent. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_view_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewEventBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so the error path after the block reports exactly the
    // child that failed.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing, only the first in this
      // sequence is named in the exception.
      id = za.co.d6.optimihome.R.id.adyo_zone;
      CombinationAdView adyoZone = ViewBindings.findChildViewById(rootView, id);
      if (adyoZone == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_add_calendar;
      TextView buttonAddCalendar = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCalendar == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_direction;
      TextView buttonDirection = ViewBindings.findChildViewById(rootView, id);
      if (buttonDirection == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.community_container;
      LinearLayout communityContainer = ViewBindings.findChildViewById(rootView, id);
      if (communityContainer == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_location;
      LinearLayout containerLocation = ViewBindings.findChildViewById(rootView, id);
      if (containerLocation == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_mentioned_in;
      LinearLayout containerMentionedIn = ViewBindings.findChildViewById(rootView, id);
      if (containerMentionedIn == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the page container, being the root, is
      // taken directly. This cast throws ClassCastException if the root is not a LinearLayout,
      // even though earlier lookups succeeded.
      LinearLayout containerPage = (LinearLayout) rootView;

      id = za.co.d6.optimihome.R.id.image_community;
      ImageView imageCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imageCommunity == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.list_mentioned_notices;
      LinearLayout listMentionedNotices = ViewBindings.findChildViewById(rootView, id);
      if (listMentionedNotices == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_community_name;
      TextView textCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (textCommunityName == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_location;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Passing rootView twice, as the root and as containerPage, is what makes the two references
      // the same object.
      return new FragmentViewEventBinding((LinearLayout) rootView, adyoZone, buttonAddCalendar,
          buttonDirection, communityContainer, containerLocation, containerMentionedIn,
          containerPage, imageCommunity, listMentionedNotices, scroll, textCommunityName, textDate,
          textDescription, textLocation, textTime, textTitle);
    }
    // Reached only through a break; getResourceName renders the stored id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
