/*
 * Declares the binding for the fragment_rate_app layout. Two buttons, the feedback EditText and
 * the binding of an included loader layout are exposed as final fields, along with one bindable
 * Boolean for a subclass to render. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_rate_app. When the caller passes
 * no component, they use DataBindingUtil's default.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import za.co.d6.relay.R;

public abstract class FragmentRateAppBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDismiss;

  @NonNull
  public final Button buttonRateApp;

  @NonNull
  public final EditText editFeedback;

  /**
   * A nested binding rather than a plain view, so the loader's own views are reached through this
   * object.
   */
  @NonNull
  public final ViewLoaderBinding loaderRating;

  /**
   * Boxed and nullable, and getIsNegative returns the stored value as it stands, including null.
   */
  @Bindable
  protected Boolean mIsNegative;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the four views arrive already resolved
   * by the subclass.
   */
  protected FragmentRateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDismiss, Button buttonRateApp, EditText editFeedback,
      ViewLoaderBinding loaderRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDismiss = buttonDismiss;
    this.buttonRateApp = buttonRateApp;
    this.editFeedback = editFeedback;
    this.loaderRating = loaderRating;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind.
   */
  public abstract void setIsNegative(@Nullable Boolean isNegative);

  @Nullable
  public Boolean getIsNegative() {
    return mIsNegative;
  }

  @NonNull
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true, with the current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRateAppBinding>inflateInternal(inflater, R.layout.fragment_rate_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view.
    return ViewDataBinding.<FragmentRateAppBinding>inflateInternal(inflater, R.layout.fragment_rate_app, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_rate_app, using the default component.
   */
  public static FragmentRateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRateAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRateAppBinding)bind(component, view, R.layout.fragment_rate_app);
  }
}
