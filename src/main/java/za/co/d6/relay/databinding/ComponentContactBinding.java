/*
 * Declares the data-binding class for the component_contact layout: final fields for a save
 * ImageView and four TextViews, plus a bindable ContactComponent that a subclass applies to those
 * views. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * this layout id. The overloads without a component argument pass DataBindingUtil's default
 * component. The concrete setter is left abstract, so a subclass decides how setting the contact
 * refreshes the views.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import za.co.d6.relay.R;
import za.co.d6.relay.domain.models.components.ContactComponent;

public abstract class ComponentContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonSave;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textRole;

  /**
   * Holds the value most recently passed to setContact; getContact returns it and it can be null.
   */
  @Bindable
  protected ContactComponent mContact;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the views arrive
   * already resolved.
   */
  protected ComponentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonSave, TextView textEmail, TextView textName, TextView textPhone,
      TextView textRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textRole = textRole;
  }

  public abstract void setContact(@Nullable ContactComponent contact);

  @Nullable
  public ContactComponent getContact() {
    return mContact;
  }

  @NonNull
  public static ComponentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentContactBinding>inflateInternal(inflater, R.layout.component_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComponentContactBinding>inflateInternal(inflater, R.layout.component_contact, null, false, component);
  }

  @NonNull
  public static ComponentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (ComponentContactBinding)bind(component, view, R.layout.component_contact);
  }
}
