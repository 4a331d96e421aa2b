/*
 * Base type for the data-bound component_itemised_payment layout, holding references to its two
 * floating buttons, a payments container, a list and three text views, plus one bindable Integer,
 * numItems. Every inflate overload funnels into ViewDataBinding.inflateInternal with this layout's
 * ID, and both bind overloads go through ViewDataBinding's bind with the same ID. Overloads with
 * no component argument use DataBindingUtil's default component. Because the class is abstract and
 * setNumItems is left unimplemented, any instance these factories return is a concrete subclass.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import za.co.d6.relay.R;

public abstract class ComponentItemisedPaymentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton buttonAdd;

  @NonNull
  public final FloatingActionButton buttonRemove;

  @NonNull
  public final LinearLayout containerPayments;

  @NonNull
  public final RecyclerView listPayments;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textNumItems;

  @NonNull
  public final TextView textTitle;

  /**
   * Starts as null; getNumItems returns it as it is, so readers must handle null.
   */
  @Bindable
  protected Integer mNumItems;

  /**
   * Protected, so only a subclass constructs it; the component, root and field count go straight
   * to ViewDataBinding before the view references are stored.
   */
  protected ComponentItemisedPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton buttonAdd, FloatingActionButton buttonRemove,
      LinearLayout containerPayments, RecyclerView listPayments, TextView textAmount,
      TextView textNumItems, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAdd = buttonAdd;
    this.buttonRemove = buttonRemove;
    this.containerPayments = containerPayments;
    this.listPayments = listPayments;
    this.textAmount = textAmount;
    this.textNumItems = textNumItems;
    this.textTitle = textTitle;
  }

  /**
   * Accepts null; how a new count reaches the views is left to the concrete subclass.
   */
  public abstract void setNumItems(@Nullable Integer numItems);

  @Nullable
  public Integer getNumItems() {
    return mNumItems;
  }

  /**
   * Equivalent to the four-argument overload with the default component.
   */
  @NonNull
  public static ComponentItemisedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentItemisedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike a plain view binding, attaching is not done here: root and attachToRoot go straight
    // to inflateInternal together with the layout ID.
    return ViewDataBinding.<ComponentItemisedPaymentBinding>inflateInternal(inflater, R.layout.component_itemised_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentItemisedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentItemisedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ComponentItemisedPaymentBinding>inflateInternal(inflater, R.layout.component_itemised_payment, null, false, component);
  }

  public static ComponentItemisedPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentItemisedPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding resolved for this layout ID is this type; a view from another
    // layout should not be passed here.
    return (ComponentItemisedPaymentBinding)bind(component, view, R.layout.component_itemised_payment);
  }
}
