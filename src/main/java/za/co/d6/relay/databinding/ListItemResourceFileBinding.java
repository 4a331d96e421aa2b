/*
 * Declares the data-binding holder for the resource-file list item. It keeps typed references to
 * the cell, card, category container, logo and file-type images, and the file name, size and title
 * texts. It also holds the FileResource variable the layout reads. ListItemResourceFileBindingImpl
 * fills the references and implements setResource. The static inflate and bind methods obtain an
 * instance for R.layout.list_item_resource_file through ViewDataBinding and DataBindingUtil, using
 * the default binding component unless one is passed. getResource returns whatever setResource
 * last stored, or null before any call.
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
import za.co.d6.relay.domain.models.resources.FileResource;
import za.co.d6.relay.presentation.views.DeliverableCellLayout;

public abstract class ListItemResourceFileBinding extends ViewDataBinding {
  @NonNull
  public final DeliverableCellLayout cell;

  @NonNull
  public final CardView container;

  @NonNull
  public final LinearLayout containerCategories;

  @NonNull
  public final ImageView imageCommunityLogo;

  @NonNull
  public final ImageView imageFileType;

  @NonNull
  public final TextView textFileName;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textTitle;

  /**
   * setResource stores into this field and notifies the property by id, which lets observers and
   * the layout's bound text react to a new value.
   */
  @Bindable
  protected FileResource mResource;

  /**
   * _localFieldCount is how many observable fields the subclass watches.
   * ListItemResourceFileBindingImpl passes 0 because it observes none.
   */
  protected ListItemResourceFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeliverableCellLayout cell, CardView container, LinearLayout containerCategories,
      ImageView imageCommunityLogo, ImageView imageFileType, TextView textFileName,
      TextView textSize, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cell = cell;
    this.container = container;
    this.containerCategories = containerCategories;
    this.imageCommunityLogo = imageCommunityLogo;
    this.imageFileType = imageFileType;
    this.textFileName = textFileName;
    this.textSize = textSize;
    this.textTitle = textTitle;
  }

  /**
   * An implementation must store the value in mResource and schedule a rebind.
   * ListItemResourceFileBindingImpl also sets its resource dirty bit, so textFileName is refreshed
   * on the next pass.
   */
  public abstract void setResource(@Nullable FileResource resource);

  @Nullable
  public FileResource getResource() {
    return mResource;
  }

  @NonNull
  public static ListItemResourceFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component registered through DataBindingUtil.setDefaultComponent, so
    // binding adapters needing a component receive the app-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemResourceFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id into or beside root, according to attachToRoot,
    // and returns the binding built for that layout.
    return ViewDataBinding.<ListItemResourceFileBinding>inflateInternal(inflater, R.layout.list_item_resource_file, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemResourceFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemResourceFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the variant above but with no parent, so the item is returned detached and has no
    // layout params from a container.
    return ViewDataBinding.<ListItemResourceFileBinding>inflateInternal(inflater, R.layout.list_item_resource_file, null, false, component);
  }

  public static ListItemResourceFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemResourceFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding through DataBindingUtil for this layout id, so the
    // view must come from list_item_resource_file for the cast to succeed.
    return (ListItemResourceFileBinding)bind(component, view, R.layout.list_item_resource_file);
  }
}
