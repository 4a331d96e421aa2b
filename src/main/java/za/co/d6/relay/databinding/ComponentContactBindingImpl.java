/*
 * Applies a ContactComponent to the component_contact views. setContact stores the contact, marks
 * dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the dirty bits under
 * the object lock, reads the contact's fields, and writes the name text plus the email, phone and
 * role texts with their visibility. The setter and executeBindings share state only through
 * mContact and mDirtyFlags, which is why both sides synchronize on this.
 */
package za.co.d6.relay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import za.co.d6.optimihome.R;

public class ComponentContactBindingImpl extends ComponentContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only button_save is registered by id, at slot 5; the other five slots are the root and
        // the four text views, whose tags are cleared in the constructor once found.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_save, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ComponentContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 views, which the private constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ComponentContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed up is 5 save button, 4 email, 1 name, 3 phone, 2 role, matching the
        // superclass parameter order; the 0 is the local field count, since nothing observable is
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers used to locate these views during mapBindings;
        // setRootTag then associates this binding with the root, and invalidateAll schedules the
        // first bind.
        this.mboundView0.setTag(null);
        this.textEmail.setTag(null);
        this.textName.setTag(null);
        this.textPhone.setTag(null);
        this.textRole.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 replaces the all-ones initial value, and bit 0x2 alone still
                // passes the 0x3 mask in executeBindings, so a full rebind runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including bits set by setContact or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the contact; any other id is ignored and reported with false.
        if (2 == variableId) {
            setContact((za.co.d6.relay.domain.models.components.ContactComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContact(@Nullable za.co.d6.relay.domain.models.components.ContactComponent Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // Bit 0x1 marks the contact as changed; it is set under the lock because
            // executeBindings reads and clears the same field under that lock.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that property 2 changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a setContact arriving during the
        // bind sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactFirstName = null;
        java.lang.String contactPrimaryEmail = null;
        boolean textEmailVisibleContactPrimaryEmailIsNotNull = false;
        java.lang.String stringFormatTextNameResourcesGetStringTextNameAndroid2131099679ContactFirstNameContactLastName = null;
        java.lang.String contactLastName = null;
        za.co.d6.relay.domain.models.components.ContactComponent contact = mContact;
        int textRoleViewVISIBLEVIEWGONE = 0;
        int textPhoneViewVISIBLEVIEWGONE = 0;
        boolean contactTitleOrRoleIsNotNull = false;
        boolean contactPrimaryPhoneNumberIsNotNull = false;
        int textEmailViewVISIBLEVIEWGONE = 0;
        java.lang.String contactTitleOrRole = null;
        java.lang.String contactPrimaryPhoneNumber = null;

        // Mask 0x3 covers both the contact bit and the invalidate bit, so either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null contact all five strings stay null, so the email, role and phone
                // views become GONE and their text is cleared.
                if (contact != null) {
                    // read contact.firstName
                    contactFirstName = contact.getFirstName();
                    // read contact.primaryEmail
                    contactPrimaryEmail = contact.getPrimaryEmail();
                    // read contact.lastName
                    contactLastName = contact.getLastName();
                    // read contact.titleOrRole
                    contactTitleOrRole = contact.getTitleOrRole();
                    // read contact.primaryPhoneNumber
                    contactPrimaryPhoneNumber = contact.getPrimaryPhoneNumber();
                }


                // read contact.primaryEmail != null
                textEmailVisibleContactPrimaryEmailIsNotNull = (contactPrimaryEmail) != (null);
                // read @string/first_name_last_name
                stringFormatTextNameResourcesGetStringTextNameAndroid2131099679ContactFirstNameContactLastName = textName.getResources().getString(za.co.d6.relay.R.string.first_name_last_name);
                // read contact.titleOrRole != null
                contactTitleOrRoleIsNotNull = (contactTitleOrRole) != (null);
                // read contact.primaryPhoneNumber != null
                contactPrimaryPhoneNumberIsNotNull = (contactPrimaryPhoneNumber) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(textEmailVisibleContactPrimaryEmailIsNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contactTitleOrRoleIsNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contactPrimaryPhoneNumberIsNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read String.format(@string/first_name_last_name, contact.firstName, contact.lastName)
                stringFormatTextNameResourcesGetStringTextNameAndroid2131099679ContactFirstNameContactLastName = java.lang.String.format(stringFormatTextNameResourcesGetStringTextNameAndroid2131099679ContactFirstNameContactLastName, contactFirstName, contactLastName);
            // read contact.primaryEmail != null ? View.VISIBLE : View.GONE
            textEmailViewVISIBLEVIEWGONE = ((textEmailVisibleContactPrimaryEmailIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read contact.titleOrRole != null ? View.VISIBLE : View.GONE
            textRoleViewVISIBLEVIEWGONE = ((contactTitleOrRoleIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read contact.primaryPhoneNumber != null ? View.VISIBLE : View.GONE
            textPhoneViewVISIBLEVIEWGONE = ((contactPrimaryPhoneNumberIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked case: a contact with email set, phone null and role set gives textEmail and
        // textRole VISIBLE with their text, and textPhone GONE with null text.
        if ((dirtyFlags & 0x3L) != 0) {

            this.textEmail.setVisibility(textEmailViewVISIBLEVIEWGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEmail, contactPrimaryEmail);
            // The name text is the first_name_last_name string resource formatted with firstName
            // and lastName, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, stringFormatTextNameResourcesGetStringTextNameAndroid2131099679ContactFirstNameContactLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPhone, contactPrimaryPhoneNumber);
            this.textPhone.setVisibility(textPhoneViewVISIBLEVIEWGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRole, contactTitleOrRole);
            this.textRole.setVisibility(textRoleViewVISIBLEVIEWGONE);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
        flag 2 (0x4L): contact.titleOrRole != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): contact.titleOrRole != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): contact.primaryPhoneNumber != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): contact.primaryPhoneNumber != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): contact.primaryEmail != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): contact.primaryEmail != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
