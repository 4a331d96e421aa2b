/*
 * Declares the view holder for the fragment_o_t_p layout. It exposes six child views that carry
 * ids as final fields, and it holds the phone and email values that a subclass turns into screen
 * text. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_o_t_p. When the caller passes no binding component, the overload uses
 * DataBindingUtil's default. The setters are abstract so the concrete subclass can record the
 * change and schedule a rebind.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import za.co.d6.relay.R;

public abstract class FragmentOTPBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonResend;

  @NonNull
  public final LinearLayout containerResendOtp;

  @NonNull
  public final LinearLayout containerTimer;

  @NonNull
  public final EditText editOtp;

  @NonNull
  public final LinearLayout sectionBottom;

  @NonNull
  public final TextView textTime;

  /**
   * Holds the last value passed to setPhone. getPhone returns it unchanged, and the subclass reads
   * it each time it rebinds.
   */
  @Bindable
  protected String mPhone;

  @Bindable
  protected String mEmail;

  /**
   * The subclass has already looked up the views, so each field is fixed for the life of the
   * binding. _localFieldCount is handed straight to ViewDataBinding.
   */
  protected FragmentOTPBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonResend, LinearLayout containerResendOtp, LinearLayout containerTimer,
      EditText editOtp, LinearLayout sectionBottom, TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonResend = buttonResend;
    this.containerResendOtp = containerResendOtp;
    this.containerTimer = containerTimer;
    this.editOtp = editOtp;
    this.sectionBottom = sectionBottom;
    this.textTime = textTime;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setEmail(@Nullable String email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  /**
   * Inflates into root, and attaches to it only when attachToRoot is true, using whatever
   * component DataBindingUtil currently holds as its default.
   */
  @NonNull
  public static FragmentOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOTPBinding>inflateInternal(inflater, R.layout.fragment_o_t_p, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentOTPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOTPBinding>inflateInternal(inflater, R.layout.fragment_o_t_p, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_o_t_p. The cast in the two-argument form
   * depends on that layout mapping to this binding type.
   */
  public static FragmentOTPBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOTPBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOTPBinding)bind(component, view, R.layout.fragment_o_t_p);
  }
}
