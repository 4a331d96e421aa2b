/*
 * Inflates the payment result layout and binds fifteen of its views under the root
 * ConstraintLayout. These are the amount, date, merchant, description, payment ID and message
 * text, the result image and title, a background image, close and top-up buttons, a Group and a
 * Guideline. The inflate overloads inflate the layout resource and hand the root to bind. bind
 * looks each ID up in a fixed order and calls the private constructor only if every one is found.
 * It otherwise throws, naming the first missing ID.
 */
package za.co.evberia.pay.feature.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.pay.R;

public final class EvberiaFragmentPayResultBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView evberiaAmount;

    @NonNull
    public final TextView evberiaAmountR;

    @NonNull
    public final AppCompatButton evberiaClose;

    @NonNull
    public final TextView evberiaDate;

    @NonNull
    public final ImageView evberiaImageBackground;

    @NonNull
    public final TextView evberiaMerchantName;

    @NonNull
    public final TextView evberiaPaymentDescription;

    @NonNull
    public final TextView evberiaPaymentId;

    @NonNull
    public final TextView evberiaPaymentIdTitle;

    @NonNull
    public final TextView evberiaPaymentMessage;

    @NonNull
    public final ImageView evberiaResultImage;

    @NonNull
    public final TextView evberiaResultTitle;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so setting it
     * on this one field shows or hides several widgets at once; which views it covers is set in
     * the layout, not here.
     */
    @NonNull
    public final Group evberiaSuccessGroup;

    @NonNull
    public final AppCompatButton evberiaTopUp;

    /**
     * Required like the visible views, so bind fails if the layout loses this guideline even
     * though it draws nothing.
     */
    @NonNull
    public final Guideline topGuideline;

    /**
     * Private, so instances exist only after bind has found every view; the arguments are stored
     * as given.
     */
    private EvberiaFragmentPayResultBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView evberiaAmount, @NonNull TextView evberiaAmountR,
                                            @NonNull AppCompatButton evberiaClose, @NonNull TextView evberiaDate,
                                            @NonNull ImageView evberiaImageBackground,
                                            @NonNull TextView evberiaMerchantName,
                                            @NonNull TextView evberiaPaymentDescription,
                                            @NonNull TextView evberiaPaymentId,
                                            @NonNull TextView evberiaPaymentIdTitle,
                                            @NonNull TextView evberiaPaymentMessage,
                                            @NonNull ImageView evberiaResultImage,
                                            @NonNull TextView evberiaResultTitle, @NonNull Group evberiaSuccessGroup,
                                            @NonNull AppCompatButton evberiaTopUp, @NonNull Guideline topGuideline) {
        this.rootView = rootView;
        this.evberiaAmount = evberiaAmount;
        this.evberiaAmountR = evberiaAmountR;
        this.evberiaClose = evberiaClose;
        this.evberiaDate = evberiaDate;
        this.evberiaImageBackground = evberiaImageBackground;
        this.evberiaMerchantName = evberiaMerchantName;
        this.evberiaPaymentDescription = evberiaPaymentDescription;
        this.evberiaPaymentId = evberiaPaymentId;
        this.evberiaPaymentIdTitle = evberiaPaymentIdTitle;
        this.evberiaPaymentMessage = evberiaPaymentMessage;
        this.evberiaResultImage = evberiaResultImage;
        this.evberiaResultTitle = evberiaResultTitle;
        this.evberiaSuccessGroup = evberiaSuccessGroup;
        this.evberiaTopUp = evberiaTopUp;
        this.topGuideline = topGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvberiaFragmentPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes are not resolved and the
        // caller must attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvberiaFragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never passed to LayoutInflater: the parent only shapes layout parameters,
        // and the add below keeps the return value as this layout's root.
        View root = inflater.inflate(R.layout.evberia_fragment__pay_result, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvberiaFragmentPayResultBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so after a break it names the view that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the exception after it; reaching
        // the end of the block means every view was found.
        missingId: {
            id = R.id.evberia_amount;
            // findViewById searches the root and its descendants and casts to the local's type, so
            // a view with a matching ID but an incompatible class throws ClassCastException
            // instead of reaching the null check.
            TextView evberiaAmount = rootView.findViewById(id);
            if (evberiaAmount == null) {
                break missingId;
            }

            id = R.id.evberia_amount_r;
            TextView evberiaAmountR = rootView.findViewById(id);
            if (evberiaAmountR == null) {
                break missingId;
            }

            id = R.id.evberia_close;
            AppCompatButton evberiaClose = rootView.findViewById(id);
            if (evberiaClose == null) {
                break missingId;
            }

            id = R.id.evberia_date;
            TextView evberiaDate = rootView.findViewById(id);
            if (evberiaDate == null) {
                break missingId;
            }

            id = R.id.evberia_image_background;
            ImageView evberiaImageBackground = rootView.findViewById(id);
            if (evberiaImageBackground == null) {
                break missingId;
            }

            id = R.id.evberia_merchant_name;
            TextView evberiaMerchantName = rootView.findViewById(id);
            if (evberiaMerchantName == null) {
                break missingId;
            }

            id = R.id.evberia_payment_description;
            TextView evberiaPaymentDescription = rootView.findViewById(id);
            if (evberiaPaymentDescription == null) {
                break missingId;
            }

            id = R.id.evberia_payment_id;
            TextView evberiaPaymentId = rootView.findViewById(id);
            if (evberiaPaymentId == null) {
                break missingId;
            }

            id = R.id.evberia_payment_id_title;
            TextView evberiaPaymentIdTitle = rootView.findViewById(id);
            if (evberiaPaymentIdTitle == null) {
                break missingId;
            }

            id = R.id.evberia_payment_message;
            TextView evberiaPaymentMessage = rootView.findViewById(id);
            if (evberiaPaymentMessage == null) {
                break missingId;
            }

            id = R.id.evberia_result_image;
            ImageView evberiaResultImage = rootView.findViewById(id);
            if (evberiaResultImage == null) {
                break missingId;
            }

            id = R.id.evberia_result_title;
            TextView evberiaResultTitle = rootView.findViewById(id);
            if (evberiaResultTitle == null) {
                break missingId;
            }

            id = R.id.evberia_success_group;
            Group evberiaSuccessGroup = rootView.findViewById(id);
            if (evberiaSuccessGroup == null) {
                break missingId;
            }

            id = R.id.evberia_top_up;
            AppCompatButton evberiaTopUp = rootView.findViewById(id);
            if (evberiaTopUp == null) {
                break missingId;
            }

            id = R.id.top_guideline;
            Guideline topGuideline = rootView.findViewById(id);
            if (topGuideline == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; another root class
            // throws ClassCastException after all fifteen lookups succeed.
            return new EvberiaFragmentPayResultBinding((ConstraintLayout) rootView, evberiaAmount,
                evberiaAmountR, evberiaClose, evberiaDate, evberiaImageBackground, evberiaMerchantName,
                evberiaPaymentDescription, evberiaPaymentId, evberiaPaymentIdTitle, evberiaPaymentMessage,
                evberiaResultImage, evberiaResultTitle, evberiaSuccessGroup, evberiaTopUp, topGuideline);
        }
        // getResourceName gives the package:type/entry form, so a missing top-up button is
        // reported by a name ending in id/evberia_top_up.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID in lookup order is named: if both the date and the success
        // group are absent, only the date is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
