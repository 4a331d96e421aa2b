package za.co.zentenor.android.helpers;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.browser.customtabs.CustomTabsIntent;

import za.co.zentenor.android.listeners.PlacementRequestListener;
import za.co.zentenor.android.models.Placement;
import za.co.zentenor.android.requests.PlacementRequestParams;

/**
 * Base WebView client for ad placements; setPlacement must be called before any page navigates,
 * since both overrides read placement without a null check.
 */
public abstract class AdyoWebViewClient extends WebViewClient {
  protected PlacementRequestParams params;
  protected Placement placement;
  protected PlacementRequestListener listener;
  private Context context;

  public AdyoWebViewClient(Context context) {
    this.context = context;
  }

  /**
   * Leveraged to set current {@link Placement}, {@link PlacementRequestParams} and {@link
   * PlacementRequestListener} for current rendered view
   *
   * @param placement {@link Placement}
   * @param params    {@link PlacementRequestParams}
   * @param listener  {@link PlacementRequestListener}
   */
  public void setPlacement(
      Placement placement,
      PlacementRequestParams params,
      PlacementRequestListener listener) {
    this.placement = placement;
    this.params = params;
    this.listener = listener;
  }

  /**
   * Overwritten to facilitate android web view redirects
   *
   * @param view    {@link WebView} current web view
   * @param request {@link WebResourceRequest} current request
   * @return {boolean}
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    String newUrl = request.getUrl().toString();
    // A URL counts as a redirect when it differs from whichever creative source is set; if both
    // creative URL and HTML are null, the load proceeds in the WebView.
    if ((placement.getCreativeUrl() != null && !placement.getCreativeUrl().equals(newUrl))
        || (placement.getCreativeHtml() != null && !placement.getCreativeHtml().equals(newUrl))) {
      // Only app target 11 opens the redirect in a Custom Tab; every other target returns
      // false, so the WebView loads the navigation itself.
      if (placement.getAppTarget() == 11) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(context, Uri.parse(newUrl));
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * Overwritten to facilitate android web view redirects
   *
   * @param view {@link WebView} current web view
   * @param url  {@link String} current url
   * @return {boolean}
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Pre-API-24 variant of the override above; keep the two in step so older devices behave the
    // same.
    if ((placement.getCreativeUrl() != null && !placement.getCreativeUrl().equals(url))
        || (placement.getCreativeHtml() != null && !placement.getCreativeHtml().equals(url))) {
      if (placement.getAppTarget() == 11) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(context, Uri.parse(url));
        return true;
      }
      return false;
    }
    return false;
  }
}
