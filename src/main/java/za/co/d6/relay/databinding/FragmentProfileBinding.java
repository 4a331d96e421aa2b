/*
 * Declares the binding for the fragment_profile layout. Ten child views are exposed as final
 * fields, and two bindable values, a dirty flag and a User, are kept for a subclass to render. The
 * setters are abstract so the concrete class can record the change and schedule a rebind, while
 * the getters only return the stored fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_profile, using DataBindingUtil's
 * default component when none is passed.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import za.co.d6.relay.R;
import za.co.d6.relay.domain.models.User;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonDiscard;

  @NonNull
  public final LinearLayout buttonLogout;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout containerSubmit;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editPhone;

  /**
   * Boxed, so it can be null. The subclass unboxes it and treats null as false.
   */
  @Bindable
  protected Boolean mDirty;

  /**
   * Source of the four values shown in the edit fields. A null user leaves all four set to null
   * text on the next rebind.
   */
  @Bindable
  protected User mUser;

  /**
   * The parameter order is fixed, and the subclass passes views from its bindings array in exactly
   * this sequence.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonDiscard, LinearLayout buttonLogout, TextView buttonSubmit, CardView card,
      ConstraintLayout container, LinearLayout containerSubmit, EditText editEmail,
      EditText editFirstName, EditText editLastName, EditText editPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDiscard = buttonDiscard;
    this.buttonLogout = buttonLogout;
    this.buttonSubmit = buttonSubmit;
    this.card = card;
    this.container = container;
    this.containerSubmit = containerSubmit;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editPhone = editPhone;
  }

  /**
   * Abstract so the concrete class can mark the value as changed before the next rebind.
   */
  public abstract void setDirty(@Nullable Boolean dirty);

  @Nullable
  public Boolean getDirty() {
    return mDirty;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root and attaches only when attachToRoot is true, using DataBindingUtil's
    // current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_profile, again with the default
   * component.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on fragment_profile mapping to this binding type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
