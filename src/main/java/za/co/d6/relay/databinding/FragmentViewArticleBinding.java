/*
 * Declares the view references and the bindable Article variable for the article layout. How the
 * variable reaches the views is left to a concrete subclass through the abstract setArticle. Every
 * static inflate and bind method delegates to the data-binding runtime with this layout id, using
 * either the default component from DataBindingUtil or one passed in. Each returns the result as
 * this type.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import za.co.d6.relay.domain.models.Article;
import za.co.d6.relay.presentation.views.CombinationAdView;

public abstract class FragmentViewArticleBinding extends ViewDataBinding {
  @NonNull
  public final CombinationAdView adyoZone;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final LinearLayout communityContainer;

  @NonNull
  public final LinearLayout containerPage;

  @NonNull
  public final LinearLayout containerRecipients;

  @NonNull
  public final ImageView imageCommunity;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Spinner spinnerRecipient;

  @NonNull
  public final TextView textTitle;

  /**
   * Holds the last value given to setArticle, which getArticle returns as is; it stays null until
   * an article is set.
   */
  @Bindable
  protected Article mArticle;

  /**
   * _localFieldCount tells the runtime how many observable fields this binding tracks. The view
   * arguments arrive already found in the inflated tree.
   */
  protected FragmentViewArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CombinationAdView adyoZone, Button buttonAction, LinearLayout communityContainer,
      LinearLayout containerPage, LinearLayout containerRecipients, ImageView imageCommunity,
      NestedScrollView scroll, Spinner spinnerRecipient, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adyoZone = adyoZone;
    this.buttonAction = buttonAction;
    this.communityContainer = communityContainer;
    this.containerPage = containerPage;
    this.containerRecipients = containerRecipients;
    this.imageCommunity = imageCommunity;
    this.scroll = scroll;
    this.spinnerRecipient = spinnerRecipient;
    this.textTitle = textTitle;
  }

  /**
   * The concrete binding stores the value in mArticle, which getArticle reads back, and schedules
   * a rebind so the views pick up the new values.
   */
  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  @NonNull
  public static FragmentViewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and maps its views; attachToRoot is passed through, so
    // the runtime does any attaching rather than this class.
    return ViewDataBinding.<FragmentViewArticleBinding>inflateInternal(inflater, R.layout.fragment_view_article, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentViewArticleBinding>inflateInternal(inflater, R.layout.fragment_view_article, null, false, component);
  }

  @NonNull
  public static FragmentViewArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind chooses the binding for this layout id, and its result is cast to
    // this type.
    return (FragmentViewArticleBinding)bind(component, view, R.layout.fragment_view_article);
  }
}
