/*
 * Inflates the inspect-payment layout and wraps its root ConstraintLayout without looking up any
 * child views, so the binding exposes nothing beyond getRoot. Both inflate overloads end in bind.
 */
package za.co.evberia.pay.feature.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.pay.R;

public final class EvberiaFragmentInspectPaymentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private EvberiaFragmentInspectPaymentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvberiaFragmentInspectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvberiaFragmentInspectPaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters match it; when an attach is
        // asked for it is done by hand, so the return value is still this layout's root.
        View root = inflater.inflate(R.layout.evberia_fragment__inspect_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvberiaFragmentInspectPaymentBinding bind(@NonNull View rootView) {
        // Even though the parameter is annotated @NonNull, a null root is checked here and fails
        // as NullPointerException with the message rootView; a root that is not a ConstraintLayout
        // fails on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EvberiaFragmentInspectPaymentBinding((ConstraintLayout) rootView);
    }
}
