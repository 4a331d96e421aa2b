/*
 * Declares the view fields and the bound notice for a notice list item, and provides static
 * factories that inflate or bind the list_item_notice layout. Each inflate and bind overload
 * without a component argument forwards to its deprecated twin with DataBindingUtil's default
 * component. Those twins hand the work to ViewDataBinding's inflateInternal or bind along with the
 * layout id. Subclasses must supply setNotice, which stores the value that getNotice returns.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import za.co.d6.relay.R;
import za.co.d6.relay.domain.models.Notice;
import za.co.d6.relay.presentation.views.DeliverableCellLayout;
import za.co.d6.relay.presentation.views.HTMLTextView;

public abstract class ListItemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final DeliverableCellLayout cell;

  @NonNull
  public final CardView container;

  @NonNull
  public final LinearLayout containerComponents;

  @NonNull
  public final ImageView icNew;

  @NonNull
  public final ImageView icNewImportant;

  @NonNull
  public final ImageView imageCommunity;

  @NonNull
  public final HTMLTextView textBody;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  @Bindable
  protected Notice mNotice;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the nine views are stored as given, so a
   * subclass must pass them in exactly this parameter order.
   */
  protected ListItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeliverableCellLayout cell, CardView container, LinearLayout containerComponents,
      ImageView icNew, ImageView icNewImportant, ImageView imageCommunity, HTMLTextView textBody,
      TextView textDate, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cell = cell;
    this.container = container;
    this.containerComponents = containerComponents;
    this.icNew = icNew;
    this.icNewImportant = icNewImportant;
    this.imageCommunity = imageCommunity;
    this.textBody = textBody;
    this.textDate = textDate;
    this.textTitle = textTitle;
  }

  public abstract void setNotice(@Nullable Notice notice);

  @Nullable
  public Notice getNotice() {
    return mNotice;
  }

  @NonNull
  public static ListItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemNoticeBinding>inflateInternal(inflater, R.layout.list_item_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<ListItemNoticeBinding>inflateInternal(inflater, R.layout.list_item_notice, null, false, component);
  }

  public static ListItemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind returns a ViewDataBinding that is cast down here, so the view is expected
    // to come from list_item_notice, whose id is passed along.
    return (ListItemNoticeBinding)bind(component, view, R.layout.list_item_notice);
  }
}
