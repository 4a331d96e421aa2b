/*
 * Inflates the execute-payment layout and keeps typed references to thirteen of its views and to
 * the root ConstraintLayout. The bound views cover the amount and balance rows, logo, merchant
 * name, payment amount, proceed button, toolbar and titles. Both inflate overloads inflate the
 * layout resource and pass the root to bind, and bind can also be called on a view that is already
 * inflated. bind looks up each ID once, in a fixed order, and calls the private constructor only
 * when all of them are found, so every public field of an instance is non-null.
 */
package za.co.evberia.pay.feature.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.pay.R;

public final class EvberiaFragmentExecutePaymentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout evberiaAmountContainer;

    @NonNull
    public final TextView evberiaAmountR;

    @NonNull
    public final TextView evberiaBalanceAmount;

    @NonNull
    public final LinearLayout evberiaBalanceContainer;

    @NonNull
    public final TextView evberiaBalanceR;

    @NonNull
    public final ImageView evberiaLogo;

    @NonNull
    public final TextView evberiaMerchantName;

    @NonNull
    public final AppCompatImageView evberiaPageShape;

    @NonNull
    public final TextView evberiaPaymentAmount;

    @NonNull
    public final AppCompatButton evberiaProceed;

    @NonNull
    public final Toolbar evberiaToolbar;

    @NonNull
    public final TextView evberiaWalletTitle;

    @NonNull
    public final TextView sticttPaymentTitle;

    /**
     * Private, so an instance can only come from bind after each view has passed its null check;
     * the arguments are stored without further checks.
     */
    private EvberiaFragmentExecutePaymentBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull LinearLayout evberiaAmountContainer, @NonNull TextView evberiaAmountR,
                                                 @NonNull TextView evberiaBalanceAmount, @NonNull LinearLayout evberiaBalanceContainer,
                                                 @NonNull TextView evberiaBalanceR, @NonNull ImageView evberiaLogo,
                                                 @NonNull TextView evberiaMerchantName, @NonNull AppCompatImageView evberiaPageShape,
                                                 @NonNull TextView evberiaPaymentAmount, @NonNull AppCompatButton evberiaProceed,
                                                 @NonNull Toolbar evberiaToolbar, @NonNull TextView evberiaWalletTitle,
                                                 @NonNull TextView sticttPaymentTitle) {
        this.rootView = rootView;
        this.evberiaAmountContainer = evberiaAmountContainer;
        this.evberiaAmountR = evberiaAmountR;
        this.evberiaBalanceAmount = evberiaBalanceAmount;
        this.evberiaBalanceContainer = evberiaBalanceContainer;
        this.evberiaBalanceR = evberiaBalanceR;
        this.evberiaLogo = evberiaLogo;
        this.evberiaMerchantName = evberiaMerchantName;
        this.evberiaPageShape = evberiaPageShape;
        this.evberiaPaymentAmount = evberiaPaymentAmount;
        this.evberiaProceed = evberiaProceed;
        this.evberiaToolbar = evberiaToolbar;
        this.evberiaWalletTitle = evberiaWalletTitle;
        this.sticttPaymentTitle = sticttPaymentTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvberiaFragmentExecutePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout_* attributes have no
        // parent to resolve against and the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvberiaFragmentExecutePaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment: the parent is given only so the root's layout
        // parameters are built for that parent type. Attaching by hand on the next lines means
        // inflate returns this layout's root rather than the parent that LayoutInflater returns
        // when it attaches.
        View root = inflater.inflate(R.layout.evberia_fragment__execute_payment, parent, false);
        if (attachToParent) {
            // When attachToParent is true the caller has to supply a non-null parent, since it is
            // dereferenced here; the root is added as the parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvberiaFragmentExecutePaymentBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so after a break id names the first view that was
        // not found.
        int id;
        // A break from any failed lookup skips the constructor call and falls through to the error
        // path after the block; full success leaves through the return inside it.
        missingId: {
            id = R.id.evberia_amount_container;
            // findViewById searches rootView and its descendants and takes its target type from
            // the local's declared type, so a view with this ID but an incompatible class fails
            // with ClassCastException before the null check.
            LinearLayout evberiaAmountContainer = rootView.findViewById(id);
            if (evberiaAmountContainer == null) {
                break missingId;
            }

            id = R.id.evberia_amount_r;
            TextView evberiaAmountR = rootView.findViewById(id);
            if (evberiaAmountR == null) {
                break missingId;
            }

            id = R.id.evberia_balance_amount;
            TextView evberiaBalanceAmount = rootView.findViewById(id);
            if (evberiaBalanceAmount == null) {
                break missingId;
            }

            id = R.id.evberia_balance_container;
            LinearLayout evberiaBalanceContainer = rootView.findViewById(id);
            if (evberiaBalanceContainer == null) {
                break missingId;
            }

            id = R.id.evberia_balance_r;
            TextView evberiaBalanceR = rootView.findViewById(id);
            if (evberiaBalanceR == null) {
                break missingId;
            }

            id = R.id.evberia_logo;
            ImageView evberiaLogo = rootView.findViewById(id);
            if (evberiaLogo == null) {
                break missingId;
            }

            id = R.id.evberia_merchant_name;
            TextView evberiaMerchantName = rootView.findViewById(id);
            if (evberiaMerchantName == null) {
                break missingId;
            }

            id = R.id.evberia_page_shape;
            AppCompatImageView evberiaPageShape = rootView.findViewById(id);
            if (evberiaPageShape == null) {
                break missingId;
            }

            id = R.id.evberia_payment_amount;
            TextView evberiaPaymentAmount = rootView.findViewById(id);
            if (evberiaPaymentAmount == null) {
                break missingId;
            }

            id = R.id.evberia_proceed;
            AppCompatButton evberiaProceed = rootView.findViewById(id);
            if (evberiaProceed == null) {
                break missingId;
            }

            id = R.id.evberia_toolbar;
            Toolbar evberiaToolbar = rootView.findViewById(id);
            if (evberiaToolbar == null) {
                break missingId;
            }

            id = R.id.evberia_wallet_title;
            TextView evberiaWalletTitle = rootView.findViewById(id);
            if (evberiaWalletTitle == null) {
                break missingId;
            }

            // This looks up stictt_payment_title, not evberia_payment_title, so the layout must
            // keep that exact ID.
            id = R.id.stictt_payment_title;
            TextView sticttPaymentTitle = rootView.findViewById(id);
            if (sticttPaymentTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root class
            // throws ClassCastException even when every child ID is present.
            return new EvberiaFragmentExecutePaymentBinding((ConstraintLayout) rootView,
                evberiaAmountContainer, evberiaAmountR, evberiaBalanceAmount,
                evberiaBalanceContainer, evberiaBalanceR, evberiaLogo, evberiaMerchantName,
                evberiaPageShape, evberiaPaymentAmount, evberiaProceed, evberiaToolbar,
                evberiaWalletTitle, sticttPaymentTitle);
        }
        // getResourceName turns the int ID into its package:type/entry form, so a missing proceed
        // button is reported by a name ending in id/evberia_proceed rather than by a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID in lookup order is reported: a layout lacking both the logo
        // and the toolbar names only the logo, because the logo is looked up first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
