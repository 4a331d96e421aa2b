/*
 * Declares the data-binding contract for a subscription-update card: five view references (dismiss
 * button, card container, community image, HTML body text, title) plus one bindable
 * ChannelSubscriptionUpdate variable. A concrete subclass implements setUpdate and applies the
 * variable to the views; this class only stores the views, exposes getUpdate and offers static
 * entry points. The inflate overloads without a component pass DataBindingUtil's default component
 * and end in ViewDataBinding.inflateInternal with the list_item_channel_subscription_update
 * layout. bind routes through ViewDataBinding's own bind with that same layout id.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import za.co.d6.relay.R;
import za.co.d6.relay.domain.models.ChannelSubscriptionUpdate;
import za.co.d6.relay.presentation.views.HTMLTextView;

public abstract class ListItemChannelSubscriptionUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonDismiss;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imageCommunity;

  @NonNull
  public final HTMLTextView textBody;

  @NonNull
  public final TextView textTitle;

  /**
   * Written only by the subclass's setUpdate. It stays null until a value is set, and getUpdate
   * returns it unchanged.
   */
  @Bindable
  protected ChannelSubscriptionUpdate mUpdate;

  /**
   * The concrete subclass passes 0 for _localFieldCount, since it observes no fields, and supplies
   * the views already cast from its mapped bindings array.
   */
  protected ListItemChannelSubscriptionUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonDismiss, CardView container,
      ImageView imageCommunity, HTMLTextView textBody, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDismiss = buttonDismiss;
    this.container = container;
    this.imageCommunity = imageCommunity;
    this.textBody = textBody;
    this.textTitle = textTitle;
  }

  /**
   * Storing into mUpdate alone does not change the UI; the implementation also sets a dirty bit
   * and requests a rebind so the title is rewritten.
   */
  public abstract void setUpdate(@Nullable ChannelSubscriptionUpdate update);

  @Nullable
  public ChannelSubscriptionUpdate getUpdate() {
    return mUpdate;
  }

  @NonNull
  public static ListItemChannelSubscriptionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChannelSubscriptionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding the framework builds, so the returned object is this
    // class's concrete subclass for that layout.
    return ViewDataBinding.<ListItemChannelSubscriptionUpdateBinding>inflateInternal(inflater, R.layout.list_item_channel_subscription_update, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChannelSubscriptionUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChannelSubscriptionUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy itself.
    return ViewDataBinding.<ListItemChannelSubscriptionUpdateBinding>inflateInternal(inflater, R.layout.list_item_channel_subscription_update, null, false, component);
  }

  public static ListItemChannelSubscriptionUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChannelSubscriptionUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from list_item_channel_subscription_update,
    // because the framework chooses the binding class by that layout id.
    return (ListItemChannelSubscriptionUpdateBinding)bind(component, view, R.layout.list_item_channel_subscription_update);
  }
}
