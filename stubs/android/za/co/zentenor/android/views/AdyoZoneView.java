// Stands in for the ad SDK's AdyoZoneView (za.co.zentenor.android; only helpers/AdyoWebViewClient is in the tree): no ad service, every placement request answers "no ad found".
package za.co.zentenor.android.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import za.co.zentenor.android.listeners.PlacementRequestListener;
import za.co.zentenor.android.requests.PlacementRequestParams;

/**
 * Ad zone view. Without an ad service it shows nothing: each request completes with no placement
 * found, posted to the main thread as a real answer would be.
 */
public class AdyoZoneView extends FrameLayout {
  public AdyoZoneView(Context context) {
    super(context);
  }

  public AdyoZoneView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AdyoZoneView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void requestPlacement(
      Activity activity, PlacementRequestParams params, PlacementRequestListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) {
        listener.onRequestComplete(false, null);
      }
    });
  }

  public void clearView() {
    removeAllViews();
  }
}
