/*
 * Declares the data-binding contract for an event card: a card container, a community image, and
 * date, time and title text views, plus one bindable Event variable. A concrete subclass
 * implements setEvent and decides how the event reaches the views; this class stores the views and
 * exposes getEvent. The inflate overloads without a component use DataBindingUtil's default
 * component and end in ViewDataBinding.inflateInternal with the list_item_event layout. bind goes
 * through ViewDataBinding's bind with that same layout id.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import za.co.d6.relay.R;
import za.co.d6.relay.domain.models.Event;

public abstract class ListItemEventBinding extends ViewDataBinding {
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imageCommunity;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Written only by the subclass's setEvent; getEvent returns it unchanged, and it is null until
   * an event is set.
   */
  @Bindable
  protected Event mEvent;

  protected ListItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, ImageView imageCommunity, TextView textDate, TextView textTime,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageCommunity = imageCommunity;
    this.textDate = textDate;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  /**
   * The views follow the event only if the implementation marks the binding dirty; assigning the
   * field alone does not refresh the UI.
   */
  public abstract void setEvent(@Nullable Event event);

  @Nullable
  public Event getEvent() {
    return mEvent;
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete subclass the framework builds, and that object is
    // returned here.
    return ViewDataBinding.<ListItemEventBinding>inflateInternal(inflater, R.layout.list_item_event, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the root in a hierarchy.
    return ViewDataBinding.<ListItemEventBinding>inflateInternal(inflater, R.layout.list_item_event, null, false, component);
  }

  public static ListItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_item_event, because the framework chooses
    // the binding class by that layout id.
    return (ListItemEventBinding)bind(component, view, R.layout.list_item_event);
  }
}
