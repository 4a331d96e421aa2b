/*
 * Inflates the multi-payment result layout and binds eight of its views under the root
 * ConstraintLayout. These are two guidelines, a RecyclerView for the payment results, a close
 * button and four text views. The inflate overloads inflate the layout resource and pass the root
 * to bind. bind resolves the IDs one by one and constructs the binding only when each one is
 * present; otherwise it throws, naming the first absent ID. The guidelines are required like any
 * other view, so removing one from the layout breaks bind even though a guideline draws nothing.
 */
package za.co.evberia.pay.feature.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.pay.R;

public final class EvberiaFragmentMultiPaymentResultFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final RecyclerView evberiaPaymentResultRecycler;

    @NonNull
    public final AppCompatButton evberiaPaymentsCloseButton;

    @NonNull
    public final TextView evberiaPaymentsTitle;

    @NonNull
    public final TextView evberiaPaymentsTopupAmount;

    @NonNull
    public final TextView evberiaPaymentsTopupAmountTitle;

    @NonNull
    public final TextView textView3;

    private EvberiaFragmentMultiPaymentResultFragmentBinding(@NonNull ConstraintLayout rootView,
                                                             @NonNull Guideline guideline3, @NonNull Guideline guideline4,
                                                             @NonNull RecyclerView evberiaPaymentResultRecycler,
                                                             @NonNull AppCompatButton evberiaPaymentsCloseButton,
                                                             @NonNull TextView evberiaPaymentsTitle,
                                                             @NonNull TextView evberiaPaymentsTopupAmount,
                                                             @NonNull TextView evberiaPaymentsTopupAmountTitle,
                                                             @NonNull TextView textView3) {
        this.rootView = rootView;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.evberiaPaymentResultRecycler = evberiaPaymentResultRecycler;
        this.evberiaPaymentsCloseButton = evberiaPaymentsCloseButton;
        this.evberiaPaymentsTitle = evberiaPaymentsTitle;
        this.evberiaPaymentsTopupAmount = evberiaPaymentsTopupAmount;
        this.evberiaPaymentsTopupAmountTitle = evberiaPaymentsTopupAmountTitle;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvberiaFragmentMultiPaymentResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the caller to attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvberiaFragmentMultiPaymentResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to LayoutInflater: the parent only shapes the root's
        // layout parameters, and the add happens below, so the result is always this layout's
        // root.
        View root = inflater.inflate(R.layout.evberia_fragment__multi_payment_result_fragment, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvberiaFragmentMultiPaymentResultFragmentBinding bind(@NonNull View rootView) {
        // Set before each lookup, so it holds the failing ID whenever a break reaches the error
        // path.
        int id;
        // A break from any lookup skips the return and falls through to the exception after the
        // block.
        missingId: {
            id = R.id.guideline3;
            Guideline guideline3 = rootView.findViewById(id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = rootView.findViewById(id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.evberia_payment_result_recycler;
            // bind only finds the RecyclerView and attaches no adapter to it, so filling the list
            // is left to the code that uses the binding.
            RecyclerView evberiaPaymentResultRecycler = rootView.findViewById(id);
            if (evberiaPaymentResultRecycler == null) {
                break missingId;
            }

            id = R.id.evberia_payments_close_button;
            AppCompatButton evberiaPaymentsCloseButton = rootView.findViewById(id);
            if (evberiaPaymentsCloseButton == null) {
                break missingId;
            }

            // The resource ID has a double underscore, evberia_payments__title, while the field
            // name has none.
            id = R.id.evberia_payments__title;
            TextView evberiaPaymentsTitle = rootView.findViewById(id);
            if (evberiaPaymentsTitle == null) {
                break missingId;
            }

            id = R.id.evberia_payments_topup_amount;
            TextView evberiaPaymentsTopupAmount = rootView.findViewById(id);
            if (evberiaPaymentsTopupAmount == null) {
                break missingId;
            }

            id = R.id.evberia_payments_topup_amount_title;
            TextView evberiaPaymentsTopupAmountTitle = rootView.findViewById(id);
            if (evberiaPaymentsTopupAmountTitle == null) {
                break missingId;
            }

            // textView3 is required like the other views; its lookup uses that exact ID.
            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException
            // is thrown even when every child is found.
            return new EvberiaFragmentMultiPaymentResultFragmentBinding((ConstraintLayout) rootView,
                guideline3, guideline4, evberiaPaymentResultRecycler, evberiaPaymentsCloseButton,
                evberiaPaymentsTitle, evberiaPaymentsTopupAmount, evberiaPaymentsTopupAmountTitle,
                textView3);
        }
        // getResourceName converts the int ID into its package:type/entry name, so the message
        // shows which view is absent rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID in lookup order is reported; for example, if both guidelines
        // are absent, only guideline3 is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
