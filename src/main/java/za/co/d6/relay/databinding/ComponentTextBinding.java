/*
 * Gives typed access to three text views in a layout whose root is a FrameLayout: an HTMLWebView
 * plus a markdown TextView and a plain-text TextView. inflate builds the layout and calls bind.
 * bind requires all three children, searching for them in html, markdown, plain order, and throws
 * with the name of the first one it cannot find.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;
import za.co.d6.relay.presentation.views.HTMLWebView;

public final class ComponentTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the custom HTMLWebView class, so the view under text_html must be of that type for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final HTMLWebView textHtml;

  @NonNull
  public final TextView textMarkdown;

  @NonNull
  public final TextView textPlain;

  private ComponentTextBinding(@NonNull FrameLayout rootView, @NonNull HTMLWebView textHtml,
      @NonNull TextView textMarkdown, @NonNull TextView textPlain) {
    this.rootView = rootView;
    this.textHtml = textHtml;
    this.textMarkdown = textMarkdown;
    this.textPlain = textPlain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only when asked; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.component_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTextBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the break below leaves id naming the first missing
    // view.
    missingId: {
      id = za.co.d6.optimihome.R.id.text_html;
      HTMLWebView textHtml = ViewBindings.findChildViewById(rootView, id);
      if (textHtml == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_markdown;
      TextView textMarkdown = ViewBindings.findChildViewById(rootView, id);
      if (textMarkdown == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_plain;
      TextView textPlain = ViewBindings.findChildViewById(rootView, id);
      if (textPlain == null) {
        break missingId;
      }

      // All three views were found; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ComponentTextBinding((FrameLayout) rootView, textHtml, textMarkdown, textPlain);
    }
    // getResourceName gives the package:type/entry form of the failing id, e.g. the text_markdown
    // name if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
