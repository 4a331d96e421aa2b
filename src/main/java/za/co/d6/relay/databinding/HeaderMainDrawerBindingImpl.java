/*
 * Binds the drawer header layout by resolving its views into an index array, passing them to the
 * parent constructor, and attaching the stored click listener to the five menu rows on each
 * rebind. A long of dirty bits, guarded by the instance lock, records what changed: setListener
 * sets 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the bits in one locked
 * step before it touches the views. Only the listener is bound here; the header text and image
 * views are never set by this class.
 */
package za.co.d6.relay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import za.co.d6.relay.R;
import za.co.d6.relay.presentation.views.CombinationAdView;
import za.co.d6.relay.presentation.views.HTMLTextView;

public class HeaderMainDrawerBindingImpl extends HeaderMainDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for slots 6 to 19; slots 0 to 5 are filled by
     * mapBindings without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_header, 6);
        sViewsWithIds.put(R.id.container_brand, 7);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.image_logo, 8);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.container_side_menu_ad, 9);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.ad_side_menu, 10);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.button_view_account, 11);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.text_user_name, 12);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.text_account_info, 13);
        sViewsWithIds.put(R.id.container_communities, 14);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.list_communities, 15);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.button_test, 16);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.text_version, 17);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.text_android, 18);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.text_mode_env, 19);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public HeaderMainDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length, slots 0 to 19, which covers the highest index 19 used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match its slot, e.g. slot 10 becomes adSideMenu and slot 1 becomes
     * menuManageCommunities; a wrong index gives a ClassCastException or wires the wrong view.
     */
    private HeaderMainDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CombinationAdView) bindings[10]
            , (LinearLayout) bindings[16]
            , (CardView) bindings[11]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[15]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (HTMLTextView) bindings[13]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[12]
            , (TextView) bindings[17]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags on the root and on the five menu rows that take the listener; setRootTag
        // then marks the root as owned by this binding.
        this.mboundView0.setTag(null);
        this.menuContactCommunity.setTag(null);
        this.menuCustomiseChannels.setTag(null);
        this.menuFeedback.setTag(null);
        this.menuHelp.setTag(null);
        this.menuManageCommunities.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first binding pass runs even if setListener is never called, in
        // which case the rows receive a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which loses nothing because executeBindings treats
                // 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the bits, and again
            // after each setListener.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 belongs to this layout; any other id returns false so the caller
        // knows it was not applied.
        if (8 == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable View.OnClickListener listener) {
        // The field is written before the bit is set and the rebind requested, so the next
        // executeBindings reads the new listener.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the parent was given a local field count of 0,
        // so this never marks bindings dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means that a setListener running during a pass sets
        // its bit again and is picked up on the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = mListener;

        // 0x3 covers both the listener bit and the invalidate bit, so either one reapplies the
        // same listener to all five rows.
        if ((dirtyFlags & 0x3L) != 0) {
            this.menuContactCommunity.setOnClickListener(listener);
            this.menuCustomiseChannels.setOnClickListener(listener);
            this.menuFeedback.setOnClickListener(listener);
            this.menuHelp.setOnClickListener(listener);
            this.menuManageCommunities.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
