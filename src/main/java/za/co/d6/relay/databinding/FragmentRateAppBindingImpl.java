/*
 * Binds the rate-the-app screen to one nullable Boolean, isNegative, and switches its texts and
 * its feedback field between two fixed sets. setIsNegative stores the value and sets dirty bit
 * 0x1, while invalidateAll sets bit 0x2, and both ask the base class for a rebind. executeBindings
 * later takes and clears the flags under the object lock. When either bit is set, it reads the
 * value once and writes all five views together. The constructor collects the views from the
 * inflated layout by array slot, including an optional loader layout, and leaves a first bind
 * pending.
 */
package za.co.d6.relay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import za.co.d6.optimihome.R;

public class FragmentRateAppBindingImpl extends FragmentRateAppBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the loader view is registered by id here; it fills slot 7 of the bindings array,
        // which the constructor wraps in a loader binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loader_rating, 7);
    }
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView messageView;

    /**
     * Starts with every bit set, so the object reports pending bindings even before the
     * constructor runs invalidateAll, which narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentRateAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into an array of 8 slots, with slot 7 filled through the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRateAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 5 and 4 become the dismiss button, the rate button and the feedback field. Slot
        // 7 is bound as a loader layout only when that view exists; otherwise the field is null.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (bindings[7] != null) ? za.co.d6.relay.databinding.ViewLoaderBinding.bind((android.view.View) bindings[7]) : null
            );
        // Clears the tag of each collected view: first the three base-class fields, then the four
        // private views.
        this.buttonDismiss.setTag(null);
        this.buttonRateApp.setTag(null);
        this.editFeedback.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.messageView = (android.widget.TextView) bindings[3];
        this.messageView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Queues the first bind, so the views get their texts even if setIsNegative is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already makes executeBindings
                // rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one accepted; a non-Boolean value fails the cast with
        // ClassCastException. Returning false tells the caller the id was not handled here.
        if (7 == variableId) {
            setIsNegative((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNegative(@Nullable java.lang.Boolean IsNegative) {
        this.mIsNegative = IsNegative;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so the next pass still rewrites
            // everything.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 7 before the rebind is queued.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setIsNegative arriving during the bind
        // then sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNegative = mIsNegative;
        java.lang.String stringIsNegativeButtonDismissAndroidStringNotNowButtonDismissAndroidStringDismiss = null;
        java.lang.String stringIsNegativeEditFeedbackAndroidStringRatePositiveMessageEditFeedbackAndroidStringRateNegativeMessage = null;
        java.lang.String stringIsNegativeButtonRateAppAndroidStringSendButtonRateAppAndroidStringRateTheApp = null;
        int isNegativeEditFeedbackViewGONE = 0;
        java.lang.String stringIsNegativeTitleViewAndroidStringHelpUsImproveTitleViewAndroidStringThankYou = null;
        boolean isNegativeBooleanTrue = false;

        // Mask 0x3 covers the value bit and the full-invalidate bit. With neither set, the locals
        // keep their defaults and the write block below is also skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null value leaves the flag false, so null takes the same branch as false.
                if (isNegative != null) {
                    // read isNegative.booleanValue()
                    isNegativeBooleanTrue = isNegative.booleanValue();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // record which branch of isNegative the bindings below take
                if(isNegativeBooleanTrue) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read (isNegative) ? @string/dismiss : @string/not_now
                stringIsNegativeButtonDismissAndroidStringNotNowButtonDismissAndroidStringDismiss = buttonDismiss.getResources().getString((isNegativeBooleanTrue) ? (za.co.d6.relay.R.string.dismiss) : (za.co.d6.relay.R.string.not_now));
                // read (isNegative) ? @string/rate_negative_message : @string/rate_positive_message
                stringIsNegativeEditFeedbackAndroidStringRatePositiveMessageEditFeedbackAndroidStringRateNegativeMessage = ((isNegativeBooleanTrue) ? (messageView.getResources().getString(za.co.d6.relay.R.string.rate_negative_message)) : (messageView.getResources().getString(za.co.d6.relay.R.string.rate_positive_message)));
                // read (isNegative) ? @string/send : @string/rate_the_app
                stringIsNegativeButtonRateAppAndroidStringSendButtonRateAppAndroidStringRateTheApp = ((isNegativeBooleanTrue) ? (buttonRateApp.getResources().getString(za.co.d6.relay.R.string.send)) : (buttonRateApp.getResources().getString(za.co.d6.relay.R.string.rate_the_app)));
                // read (isNegative) ? View.VISIBLE : View.GONE
                isNegativeEditFeedbackViewGONE = ((isNegativeBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (isNegative) ? @string/help_us_improve : @string/thank_you
                stringIsNegativeTitleViewAndroidStringHelpUsImproveTitleViewAndroidStringThankYou = ((isNegativeBooleanTrue) ? (titleView.getResources().getString(za.co.d6.relay.R.string.help_us_improve)) : (titleView.getResources().getString(za.co.d6.relay.R.string.thank_you)));
        }
        // Example: after setIsNegative(true) the flags are 0x1, so the views get dismiss, send, a
        // VISIBLE feedback field, help_us_improve and rate_negative_message. With false or null
        // they get not_now, rate_the_app, GONE, thank_you and rate_positive_message.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonDismiss, stringIsNegativeButtonDismissAndroidStringNotNowButtonDismissAndroidStringDismiss);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonRateApp, stringIsNegativeButtonRateAppAndroidStringSendButtonRateAppAndroidStringRateTheApp);
            // GONE hides the feedback field and also frees the space it would take in the layout.
            this.editFeedback.setVisibility(isNegativeEditFeedbackViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, stringIsNegativeTitleViewAndroidStringHelpUsImproveTitleViewAndroidStringThankYou);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, stringIsNegativeEditFeedbackAndroidStringRatePositiveMessageEditFeedbackAndroidStringRateNegativeMessage);
        }
    }
}
