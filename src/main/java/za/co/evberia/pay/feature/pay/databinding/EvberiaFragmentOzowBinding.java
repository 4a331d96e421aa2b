/*
 * Inflates a layout holding a single WebView and binds that WebView together with the root
 * ConstraintLayout. Both inflate overloads forward to bind, the only path to the private
 * constructor.
 */
package za.co.evberia.pay.feature.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.pay.R;

public final class EvberiaFragmentOzowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView evberiaOzowWebView;

    private EvberiaFragmentOzowBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull WebView evberiaOzowWebView) {
        this.rootView = rootView;
        this.evberiaOzowWebView = evberiaOzowWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvberiaFragmentOzowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvberiaFragmentOzowBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters; any requested attach is done by
        // hand below, so the return value is always this layout's root.
        View root = inflater.inflate(R.layout.evberia_fragment__ozow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws with the resource name if the WebView ID is absent, so evberiaOzowWebView is never
     * null.
     */
    @NonNull
    public static EvberiaFragmentOzowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, the error path below can only ever report this ID.
            id = R.id.evberia_ozow_web_view;
            WebView evberiaOzowWebView = rootView.findViewById(id);
            if (evberiaOzowWebView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException even
            // though the WebView was found.
            return new EvberiaFragmentOzowBinding((ConstraintLayout) rootView,
                evberiaOzowWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
