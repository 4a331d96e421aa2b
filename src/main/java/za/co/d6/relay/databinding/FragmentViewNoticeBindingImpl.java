/*
 * Binds the notice screen: it resolves the layout's views into an array, passes them to the parent
 * constructor, and sets the title's text colour from the notice's important flag. Pending work is
 * tracked in mDirtyFlags under the object lock. setNotice and invalidateAll set bits and request a
 * rebind; executeBindings later copies and clears the bits, then recomputes and applies the
 * colour. Only the title colour depends on the notice, and the other views are just held for
 * callers to use.
 */
package za.co.d6.relay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import za.co.d6.optimihome.R;

public class FragmentViewNoticeBindingImpl extends FragmentViewNoticeBinding {

    /**
     * No included layouts, so mapBindings resolves only the views declared in this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view resource ids to slots in the bindings array. Slots 0 and 1 are not listed
        // because the root container and the title are found through their binding tags, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.community_container, 3);
        sViewsWithIds.put(R.id.image_community, 4);
        sViewsWithIds.put(R.id.text_community_name, 5);
        sViewsWithIds.put(R.id.text_date, 6);
        sViewsWithIds.put(R.id.container_recipients, 7);
        sViewsWithIds.put(R.id.spinner_recipient, 8);
        sViewsWithIds.put(R.id.adyo_zone, 9);
        sViewsWithIds.put(R.id.container_components, 10);
        sViewsWithIds.put(R.id.container_submit, 11);
        sViewsWithIds.put(R.id.container_payment_total, 12);
        sViewsWithIds.put(R.id.text_total, 13);
        sViewsWithIds.put(R.id.button_submit, 14);
    }

    public FragmentViewNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 15-slot array, one slot for each view this
        // binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentViewNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices follow the id table above, with index 0 for the root LinearLayout and
        // index 1 for the title. The local field count is 0 because no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (za.co.d6.relay.presentation.views.CombinationAdView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags used to find these two views so they carry no leftover tag once
        // mapped.
        this.containerPage.setTag(null);
        this.textTitle.setTag(null);
        // Tags the root so a later bind on the same view finds this binding.
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets the title colour even before any
        // notice is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 means rebind everything and lies inside the 0x3
                // mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the binding id of the "notice" variable
        if (9 == variableId) {
            setNotice((za.co.d6.relay.domain.models.Notice) variable);
        }
        else {
            // Returns false for any other id, so the caller learns this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotice(@Nullable za.co.d6.relay.domain.models.Notice Notice) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new notice.
        this.mNotice = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners the notice changed, then schedules the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setNotice arriving during this pass
        // sets fresh bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        za.co.d6.relay.domain.models.Notice notice = mNotice;
        boolean colorSecondaryColor = false;
        int textTitleTextColor = 0;

        // Recomputes only when the notice changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null notice leaves the flag false, which picks the plain colorText colour.
                if (notice != null) {
                    // read notice.important
                    colorSecondaryColor = notice.getImportant();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(colorSecondaryColor) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read notice.important ? @color/important_tertiary : @color/colorText
                textTitleTextColor = colorSecondaryColor ? getColorFromResource(textTitle, za.co.d6.relay.R.color.important_tertiary) : getColorFromResource(textTitle, za.co.d6.relay.R.color.colorText);
        }
        // Example: important true gives important_tertiary, and important false or no notice gives
        // colorText. When neither trigger bit is set, the title keeps its current colour.
        if ((dirtyFlags & 0x3L) != 0) {
            this.textTitle.setTextColor(textTitleTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notice
        flag 1 (0x2L): null
        flag 2 (0x4L): notice.important ? @color/important_tertiary : @color/colorText
        flag 3 (0x8L): notice.important ? @color/important_tertiary : @color/colorText
    flag mapping end*/
}
