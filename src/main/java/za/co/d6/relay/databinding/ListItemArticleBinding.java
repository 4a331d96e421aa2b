/*
 * Declares the views of an article list row as typed fields and holds the Article being shown; the
 * concrete subclass supplies the views and turns setArticle into a rebind. The inflate overloads
 * create the row through the data binding runtime, and bind wraps a row view that already exists.
 * Overloads without a component use DataBindingUtil's default component.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import za.co.zentenor.android.views.AdyoZoneView;
import za.co.d6.relay.R;
import za.co.d6.relay.domain.models.Article;

public abstract class ListItemArticleBinding extends ViewDataBinding {
  @NonNull
  public final AdyoZoneView adyoZoneView;

  @NonNull
  public final FrameLayout cell;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView icNew;

  @NonNull
  public final ImageView imageCommunity;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textTitle;

  /**
   * Read by the subclass on each binding pass; while it is null the row shows its empty,
   * no-article state.
   */
  @Bindable
  protected Article mArticle;

  /**
   * The views arrive already resolved and are kept in final fields, so they cannot be swapped
   * after construction.
   */
  protected ListItemArticleBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AdyoZoneView adyoZoneView,
      FrameLayout cell,
      CardView container,
      ImageView icNew,
      ImageView imageCommunity,
      ImageView imageLeft,
      TextView textBody,
      TextView textRight,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adyoZoneView = adyoZoneView;
    this.cell = cell;
    this.container = container;
    this.icNew = icNew;
    this.imageCommunity = imageCommunity;
    this.imageLeft = imageLeft;
    this.textBody = textBody;
    this.textRight = textRight;
    this.textTitle = textTitle;
  }

  /**
   * The subclass stores the article and schedules a rebind, so the row's views change on the next
   * binding pass, not during this call.
   */
  public abstract void setArticle(@Nullable Article article);

  /**
   * Returns the last article passed to setArticle, or null before any call.
   */
  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  /**
   * Passes root and attachToRoot through; layout params come from root, and the view is added to
   * it only when attachToRoot is true.
   */
  @NonNull
  public static ListItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemArticleBinding>inflateInternal(inflater, R.layout.list_item_article, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached; the caller must add getRoot() to a list or layout
   * itself.
   */
  @NonNull
  public static ListItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemArticleBinding>inflateInternal(inflater, R.layout.list_item_article, null, false, component);
  }

  public static ListItemArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from the article row layout.
   */
  @Deprecated
  public static ListItemArticleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemArticleBinding)bind(component, view, R.layout.list_item_article);
  }
}
