/*
 * Exposes the views of the main drawer header layout as typed final fields, and holds one click
 * listener that the concrete subclass applies to some of them. Callers get an instance through
 * inflate, which creates the layout through the data binding runtime, or through bind, which wraps
 * a view that is already inflated. Overloads that take no component use DataBindingUtil's default
 * component. The subclass passes in the resolved views and decides what setListener does with the
 * listener; getListener only reads back the stored field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import za.co.d6.relay.R;
import za.co.d6.relay.presentation.views.CombinationAdView;
import za.co.d6.relay.presentation.views.HTMLTextView;

public abstract class HeaderMainDrawerBinding extends ViewDataBinding {
  @NonNull
  public final CombinationAdView adSideMenu;

  @NonNull
  public final LinearLayout buttonTest;

  @NonNull
  public final CardView buttonViewAccount;

  @NonNull
  public final LinearLayout containerBrand;

  @NonNull
  public final LinearLayout containerCommunities;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final LinearLayout containerSideMenuAd;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final RecyclerView listCommunities;

  @NonNull
  public final LinearLayout menuContactCommunity;

  @NonNull
  public final LinearLayout menuCustomiseChannels;

  @NonNull
  public final LinearLayout menuFeedback;

  @NonNull
  public final LinearLayout menuHelp;

  @NonNull
  public final LinearLayout menuManageCommunities;

  @NonNull
  public final HTMLTextView textAccountInfo;

  @NonNull
  public final TextView textAndroid;

  @NonNull
  public final TextView textModeEnv;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textVersion;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Receives every view already resolved by the subclass; the fields are final, so for the life of
   * the binding they refer to the views of one inflated layout.
   */
  protected HeaderMainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CombinationAdView adSideMenu, LinearLayout buttonTest, CardView buttonViewAccount,
      LinearLayout containerBrand, LinearLayout containerCommunities,
      ConstraintLayout containerHeader, LinearLayout containerSideMenuAd, ImageView imageLogo,
      RecyclerView listCommunities, LinearLayout menuContactCommunity,
      LinearLayout menuCustomiseChannels, LinearLayout menuFeedback, LinearLayout menuHelp,
      LinearLayout menuManageCommunities, HTMLTextView textAccountInfo, TextView textAndroid,
      TextView textModeEnv, TextView textUserName, TextView textVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adSideMenu = adSideMenu;
    this.buttonTest = buttonTest;
    this.buttonViewAccount = buttonViewAccount;
    this.containerBrand = containerBrand;
    this.containerCommunities = containerCommunities;
    this.containerHeader = containerHeader;
    this.containerSideMenuAd = containerSideMenuAd;
    this.imageLogo = imageLogo;
    this.listCommunities = listCommunities;
    this.menuContactCommunity = menuContactCommunity;
    this.menuCustomiseChannels = menuCustomiseChannels;
    this.menuFeedback = menuFeedback;
    this.menuHelp = menuHelp;
    this.menuManageCommunities = menuManageCommunities;
    this.textAccountInfo = textAccountInfo;
    this.textAndroid = textAndroid;
    this.textModeEnv = textModeEnv;
    this.textUserName = textUserName;
    this.textVersion = textVersion;
  }

  /**
   * The subclass stores the listener and schedules a rebind that attaches it to the menu rows;
   * passing null is accepted and gives the rows a null listener on the next binding pass.
   */
  public abstract void setListener(View.OnClickListener listener);

  /**
   * Returns whatever setListener last stored, or null before any call.
   */
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Passes root and attachToRoot through, so layout params come from root and, when attachToRoot
   * is true, the inflated view is added to root.
   */
  @NonNull
  public static HeaderMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderMainDrawerBinding>inflateInternal(inflater, R.layout.header_main_drawer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static HeaderMainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderMainDrawerBinding>inflateInternal(inflater, R.layout.header_main_drawer, null, false, component);
  }

  /**
   * Wraps an existing view; the cast in the overload below assumes the view was inflated from this
   * same header layout.
   */
  public static HeaderMainDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderMainDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderMainDrawerBinding)bind(component, view, R.layout.header_main_drawer);
  }
}
