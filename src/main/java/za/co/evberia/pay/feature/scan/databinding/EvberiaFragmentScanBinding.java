/*
 * Wraps an inflated ConstraintLayout and exposes four of its descendants: a FloatingActionButton,
 * a ProgressBar, a DecoratedBarcodeView from the journeyapps barcode scanner library and a
 * MaterialToolbar. inflate builds the tree and delegates to bind. bind resolves each id once and
 * throws on the first one missing, so all four fields are non-null once an instance exists.
 */
package za.co.evberia.pay.feature.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import za.co.evberia.pay.feature.scan.R;

public final class EvberiaFragmentScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton evberiaFlash;

  @NonNull
  public final ProgressBar evberiaLoader;

  @NonNull
  public final DecoratedBarcodeView evberiaPreview;

  @NonNull
  public final MaterialToolbar evberiaToolbar;

  private EvberiaFragmentScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton evberiaFlash, @NonNull ProgressBar evberiaLoader,
      @NonNull DecoratedBarcodeView evberiaPreview, @NonNull MaterialToolbar evberiaToolbar) {
    this.rootView = rootView;
    this.evberiaFlash = evberiaFlash;
    this.evberiaLoader = evberiaLoader;
    this.evberiaPreview = evberiaPreview;
    this.evberiaToolbar = evberiaToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root carries no layout params from a container until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaFragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A parent, if given, only supplies layout params, and the
    // addView below attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.evberia_fragment__scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the order flash, loader, preview, toolbar. If loader and toolbar are both
    // missing, id holds the loader id at the break and only that one is reported.
    missingId: {
      id = R.id.evberia_flash;
      FloatingActionButton evberiaFlash = rootView.findViewById(id);
      if (evberiaFlash == null) {
        break missingId;
      }

      id = R.id.evberia_loader;
      ProgressBar evberiaLoader = rootView.findViewById(id);
      if (evberiaLoader == null) {
        break missingId;
      }

      id = R.id.evberia_preview;
      // The view under evberia_preview must be a DecoratedBarcodeView or a subclass. Because
      // findViewById is generic, any other type fails with ClassCastException at this assignment.
      DecoratedBarcodeView evberiaPreview = rootView.findViewById(id);
      if (evberiaPreview == null) {
        break missingId;
      }

      id = R.id.evberia_toolbar;
      MaterialToolbar evberiaToolbar = rootView.findViewById(id);
      if (evberiaToolbar == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new EvberiaFragmentScanBinding((ConstraintLayout) rootView, evberiaFlash,
          evberiaLoader, evberiaPreview, evberiaToolbar);
    }
    // getResourceName yields the package:id/entry name of the failed lookup, which the exception
    // message includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
