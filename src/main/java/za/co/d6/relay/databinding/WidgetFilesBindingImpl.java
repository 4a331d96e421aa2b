/*
 * Concrete binding for the widget_files layout that tracks pending work with the dirty-flag field
 * mDirtyFlags, guarded by synchronized blocks on this. The constructor maps the views, tags the
 * root and calls invalidateAll. invalidateAll sets a flag and asks for a rebind, and
 * executeBindings later clears the flags. hasPendingBindings reports whether any flag is still
 * set. setVariable routes variable id 6 to setImportant and rejects all other ids.
 */
package za.co.d6.relay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WidgetFilesBindingImpl extends WidgetFilesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra views with ids, so mapBindings finds only the root
        // view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is given a count of 1, so the array it returns has exactly one slot. That
        // slot holds the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WidgetFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // bindings[0] is the root, which must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root so that setRootTag can store the binding's own tag there.
        this.mboundView0.setTag(null);
        // setRootTag marks the root as bound to this instance.
        setRootTag(root);
        // Field initializers run after super returns and before this body. So the initial all-ones
        // value of mDirtyFlags is replaced by 0x2 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind asks for executeBindings to run, which clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that writes them, so a concurrent executeBindings
        // cannot be half-seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 6, so a caller setting variables generically can
        // tell which ones this layout does not use.
        boolean variableSet = true;
        // variable id of "important"
        if (6 == variableId) {
            // The cast throws ClassCastException if a non-Boolean value is passed for id 6, while
            // null is accepted.
            setImportant((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImportant(@Nullable Boolean Important) {
        // Stores the value that getImportant returns.
        this.mImportant = Important;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the base constructor is given a local field count of 0 and no fields
        // are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every flag makes hasPendingBindings return false until invalidateAll sets a
            // flag again.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
