/*
 * Keeps one Integer variable, numItems, in step with the text of the textNumItems view in an
 * itemised-payment layout. The public constructor maps the view tree into eight slots and passes
 * slots 1 to 7 to the superclass as typed views. It keeps slot 0 as the root LinearLayout, then
 * calls invalidateAll so that a first pass runs. setNumItems sets bit 0 of mDirtyFlags and asks
 * for a rebind. executeBindings reads and clears the flags under the same lock, then writes the
 * text when either bit is set.
 */
package za.co.d6.relay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import za.co.d6.optimihome.R;

public class ComponentItemisedPaymentBindingImpl extends ComponentItemisedPaymentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a layout view id to its slot in the bindings array, here slots 2 to 7;
        // slot 0 (the root) and slot 1 (textNumItems) are not in this table.
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_amount, 3);
        sViewsWithIds.put(R.id.button_remove, 4);
        sViewsWithIds.put(R.id.button_add, 5);
        sViewsWithIds.put(R.id.container_payments, 6);
        sViewsWithIds.put(R.id.list_payments, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ComponentItemisedPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, matching indices 0 through 7 read by the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ComponentItemisedPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which fits onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these two views, leaving them with no
        // tag.
        this.mboundView0.setTag(null);
        this.textNumItems.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending numItems bit is dropped. Nothing is
                // lost, because executeBindings handles bit 0x2 the same way as 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the generated id of the numItems variable
        if (10 == variableId) {
            // The cast is unchecked, so a non-Integer value for id 10 throws ClassCastException; a
            // null value is accepted and later shown as 0.
            setNumItems((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNumItems(@Nullable java.lang.Integer ItemisedPaymentNumItems) {
        // The field is written before the flag, so a pass that sees the flag also reads the new
        // value.
        this.mNumItems = ItemisedPaymentNumItems;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter that runs after this
            // point sets its bit again and schedules another pass, so its update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ItemisedPaymentNumItems = mNumItems;
        java.lang.String javaLangStringOfItemisedPaymentNumItems = null;

        // 0x3 covers both numItems (0x1) and invalidateAll (0x2). safeUnbox turns null into 0, so
        // null shows "0" and 12 shows "12".
        if ((dirtyFlags & 0x3L) != 0) {

                    // read String.valueOf(numItems)
                    javaLangStringOfItemisedPaymentNumItems = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(ItemisedPaymentNumItems));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNumItems, javaLangStringOfItemisedPaymentNumItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): numItems
        flag 1 (0x2L): null
    flag mapping end*/
}
