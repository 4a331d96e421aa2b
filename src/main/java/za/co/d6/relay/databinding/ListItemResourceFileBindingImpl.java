/*
 * Implements the resource-file item binding. The constructor maps the inflated view tree into an
 * eight-slot array, passes the slots to the parent's fields and schedules a first bind. Its state
 * is a single dirty-flag word guarded by synchronized(this). setResource and invalidateAll set
 * bits and request a rebind. executeBindings takes and clears the bits in one step, then copies
 * the resource's file name into textFileName. Of the views here, only textFileName is written from
 * data.
 */
package za.co.d6.relay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.ibrahimsn.lib.R;

public class ListItemResourceFileBindingImpl extends ListItemResourceFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indices in the array that mapBindings fills. Slots 0 and 1, the
        // cell root and textFileName, are found by their binding tags instead, which is why the
        // constructor later clears those two tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.image_file_type, 3);
        sViewsWithIds.put(za.co.d6.relay.R.id.image_community_logo, 4);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.text_title, 5);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.text_size, 6);
        sViewsWithIds.put(za.co.d6.relay.R.id.container_categories, 7);
    }

    public ListItemResourceFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, one above the highest index, 7, that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemResourceFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (za.co.d6.relay.presentation.views.DeliverableCellLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the binding tags after mapping frees the views' tags. setRootTag then marks the
        // root as belonging to this binding, so a later bind on the same view can find it.
        this.cell.setTag(null);
        this.textFileName.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so textFileName gets a value even if setResource is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It is assigned rather than ORed, which
                // executeBindings tolerates because it treats any bit in 0x3 the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 12, so a caller learns the variable was not
        // accepted. A non-FileResource value for 12 throws ClassCastException.
        boolean variableSet = true;
        // 12 is the generated BR id of the "resource" variable
        if (12 == variableId) {
            setResource((za.co.d6.relay.domain.models.resources.FileResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable za.co.d6.relay.domain.models.resources.FileResource Resource) {
        // The field is written before the bit is set, so a pass that sees 0x1 also reads the new
        // resource.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear of the change first; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever triggers a
        // rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setResource arriving mid-bind sets fresh bits
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resourceFileName = null;
        za.co.d6.relay.domain.models.resources.FileResource resource = mResource;

        // Worked case: after setResource(r) the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // r.getFileName() is read. After only invalidateAll the flags are 0x2, which also passes,
        // and a null resource leaves resourceFileName null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (resource != null) {
                    // read resource.fileName
                    resourceFileName = resource.getFileName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When resource is null, the adapter receives null for the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFileName, resourceFileName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): null
    flag mapping end*/
}
