/*
 * Gives typed access to a WebView and its progress bar inside a layout whose root is a
 * FrameLayout. inflate builds the tree and delegates to bind. bind looks up the progress bar and
 * then the web view, and throws with the first missing id instead of returning a partial binding.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ComponentWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView web;

  private ComponentWebViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.web = web;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload without a parent: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so a parent only supplies layout params; addView below
    // attaches on request, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.component_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports the view that was being searched for.
    missingId: {
      id = za.co.d6.optimihome.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Both views exist here; the cast needs a FrameLayout root or it throws ClassCastException.
      return new ComponentWebViewBinding((FrameLayout) rootView, progressBar, web);
    }
    // Converts the failing id into its full resource name, e.g. the web entry if only the WebView
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
