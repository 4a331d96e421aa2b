/*
 * Holds typed references to the fifteen views of the notice screen layout and one bindable Notice,
 * on top of the data binding base class. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already inflated. Both
 * return the concrete subclass, which implements setNotice and reads mNotice when it rebinds. The
 * view references are fixed at construction, so callers change what is shown only by setting a
 * notice.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import za.co.d6.relay.R;
import za.co.d6.relay.domain.models.Notice;
import za.co.d6.relay.presentation.views.CombinationAdView;

public abstract class FragmentViewNoticeBinding extends ViewDataBinding {
  @NonNull
  public final CombinationAdView adyoZone;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final LinearLayout communityContainer;

  @NonNull
  public final LinearLayout containerComponents;

  @NonNull
  public final LinearLayout containerPage;

  @NonNull
  public final LinearLayout containerPaymentTotal;

  @NonNull
  public final LinearLayout containerRecipients;

  @NonNull
  public final LinearLayout containerSubmit;

  @NonNull
  public final ImageView imageCommunity;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Spinner spinnerRecipient;

  @NonNull
  public final TextView textCommunityName;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTotal;

  /**
   * Holds the last notice passed to setNotice, and stays null until one is set. The subclass reads
   * it on each binding pass, and getNotice returns it unchanged.
   */
  @Bindable
  protected Notice mNotice;

  /**
   * Receives views that the subclass has already looked up and stores each one in its final field.
   * The first three arguments go straight to the base class, so field order here must match the
   * order the subclass passes them in.
   */
  protected FragmentViewNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CombinationAdView adyoZone, TextView buttonSubmit, LinearLayout communityContainer,
      LinearLayout containerComponents, LinearLayout containerPage,
      LinearLayout containerPaymentTotal, LinearLayout containerRecipients,
      LinearLayout containerSubmit, ImageView imageCommunity, NestedScrollView scroll,
      Spinner spinnerRecipient, TextView textCommunityName, TextView textDate, TextView textTitle,
      TextView textTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adyoZone = adyoZone;
    this.buttonSubmit = buttonSubmit;
    this.communityContainer = communityContainer;
    this.containerComponents = containerComponents;
    this.containerPage = containerPage;
    this.containerPaymentTotal = containerPaymentTotal;
    this.containerRecipients = containerRecipients;
    this.containerSubmit = containerSubmit;
    this.imageCommunity = imageCommunity;
    this.scroll = scroll;
    this.spinnerRecipient = spinnerRecipient;
    this.textCommunityName = textCommunityName;
    this.textDate = textDate;
    this.textTitle = textTitle;
    this.textTotal = textTotal;
  }

  /**
   * Implementations store the notice and schedule a rebind. Null is accepted and shows the screen
   * as if no notice were set.
   */
  public abstract void setNotice(@Nullable Notice notice);

  @Nullable
  public Notice getNotice() {
    return mNotice;
  }

  @NonNull
  public static FragmentViewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the notice layout and returns the binding for its root. Following
    // LayoutInflater rules, the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentViewNoticeBinding>inflateInternal(inflater, R.layout.fragment_view_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied and the view is returned
    // detached.
    return ViewDataBinding.<FragmentViewNoticeBinding>inflateInternal(inflater, R.layout.fragment_view_notice, null, false, component);
  }

  public static FragmentViewNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for this layout id, and the cast assumes view
    // is the root of the notice layout.
    return (FragmentViewNoticeBinding)bind(component, view, R.layout.fragment_view_notice);
  }
}
