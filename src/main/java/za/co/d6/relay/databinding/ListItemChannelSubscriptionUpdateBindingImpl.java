/*
 * Concrete binding for the subscription-update card that copies the update's community name into
 * the title text and tracks pending work in a two-bit dirty mask. The constructor maps the
 * inflated hierarchy into a six-slot array, hands the typed views to the parent, and calls
 * invalidateAll so a first rebind runs. setUpdate or setVariable set a bit and request a rebind.
 * Later, executeBindings reads and clears the mask under the lock and writes the title. Of the
 * views, only the title is filled from data; the rest are just held for callers.
 */
package za.co.d6.relay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.ibrahimsn.lib.R;

public class ListItemChannelSubscriptionUpdateBindingImpl extends ListItemChannelSubscriptionUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The value in each entry is the slot of the bindings array the view lands in. Slots 0 and
        // 1 (the root and the title) are not listed here; the constructor reads them from the same
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.text_body, 3);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.image_community, 4);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.button_dismiss, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListItemChannelSubscriptionUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 to 5, which is every index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemChannelSubscriptionUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (za.co.d6.relay.presentation.views.HTMLTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root and title tags are cleared once their views are mapped, so those views no
        // longer carry binding markers.
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // This sets only bit 0x2. executeBindings tests 0x3, so the title is written on the first
        // pass even while mUpdate is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending update bit. That does no harm, because 0x2
                // alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work. The mask is read under the
            // same lock that setUpdate and executeBindings use to change it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the only variable id this binding accepts. Other ids return false so the caller
        // can tell nothing was applied, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (13 == variableId) {
            setUpdate((za.co.d6.relay.domain.models.ChannelSubscriptionUpdate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdate(@Nullable za.co.d6.relay.domain.models.ChannelSubscriptionUpdate Update) {
        // The field is stored before the bit is set, so the rebind that the bit triggers reads the
        // new value.
        this.mUpdate = Update;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 13, the same id setVariable accepts, are notified before the
        // rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and reset in one locked step. A setUpdate arriving during binding
            // then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String updateCommunityName = null;
        za.co.d6.relay.domain.models.ChannelSubscriptionUpdate update = mUpdate;

        // 0x3 covers both the update bit and the invalidate bit. With a null update,
        // updateCommunityName stays null and the title is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (update != null) {
                    // read update.communityName
                    updateCommunityName = update.getCommunityName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, updateCommunityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): update
        flag 1 (0x2L): null
    flag mapping end*/
}
