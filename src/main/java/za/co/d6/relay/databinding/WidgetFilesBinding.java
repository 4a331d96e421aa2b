/*
 * Base type for a data-binding layout with one Boolean variable, important. It stores the value in
 * mImportant and leaves setImportant to the concrete subclass. The static inflate and bind methods
 * pass the layout id to the data-binding runtime in ViewDataBinding and cast the result. Overloads
 * without a component use DataBindingUtil's default component, and the deprecated overloads take
 * one explicitly. Callers therefore get a WidgetFilesBinding without naming its subclass.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import za.co.d6.relay.R;

public abstract class WidgetFilesBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mImportant;

  protected WidgetFilesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImportant(Boolean important);

  public Boolean getImportant() {
    return mImportant;
  }

  @NonNull
  public static WidgetFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component, so both paths share
    // one inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the widget_files layout and returns the binding for it.
    // attachToRoot is passed through unchanged, so no manual addView is needed.
    return ViewDataBinding.<WidgetFilesBinding>inflateInternal(inflater, R.layout.widget_files, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and unattached, so the caller must add the view itself.
    return ViewDataBinding.<WidgetFilesBinding>inflateInternal(inflater, R.layout.widget_files, null, false, component);
  }

  public static WidgetFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind, which takes the component, view and layout id, returns a binding for
    // the given view that is cast here to this type. A view from another layout gives a result of
    // the wrong type.
    return (WidgetFilesBinding)bind(component, view, R.layout.widget_files);
  }
}
