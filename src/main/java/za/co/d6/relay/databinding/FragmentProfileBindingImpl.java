/*
 * Implements the profile binding. It maps the layout's views into an eleven-slot array, keeps the
 * ScrollView root privately, and renders the two bindable values on each rebind. setDirty and
 * setUser store their value, set bit 0x1 or 0x2 in mDirtyFlags, notify listeners and request a
 * rebind. executeBindings takes and clears the flags under the lock. When the dirty bit or the
 * initial 0x4 bit is set, it shows or hides containerSubmit. When the user bit or 0x4 is set, it
 * copies email, phone, first name and last name from the User into the four edit fields.
 */
package za.co.d6.relay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.ibrahimsn.lib.R;

import za.co.d6.relay.domain.models.User;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with their own entry take slots 6 to 10. Slots 0 to 5 hold the root, the four edit
    // fields and containerSubmit, which have no entry here.
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(za.co.d6.relay.R.id.card, 7);
    sViewsWithIds.put(za.co.d6.optimihome.R.id.button_logout, 8);
    sViewsWithIds.put(za.co.d6.optimihome.R.id.button_discard, 9);
    sViewsWithIds.put(za.co.d6.optimihome.R.id.button_submit, 10);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;

  public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the length of the bindings array, slots 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the first name, 2 the last name, 3 the email, 4 the phone and 5 containerSubmit,
    // matching the casts below. A change to the layout's order means changing these indices.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[4]
        );
    // Tags are cleared on the views that receive bound values, and on the root below.
    this.containerSubmit.setTag(null);
    this.editEmail.setTag(null);
    this.editFirstName.setTag(null);
    this.editLastName.setTag(null);
    this.editPhone.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first bind so visibility and the text fields are set even if no setter is
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies in both masks, 0x5 and 0x6, so one full invalidate refreshes the visibility and
        // all four texts.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Sends the generic variable id to the matching typed setter. A value of the wrong type makes
    // the cast throw, and any other id returns false.
    if (3 == variableId) {
      setDirty((Boolean) variable);
    }
    else if (14 == variableId) {
      setUser((User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDirty(@Nullable Boolean Dirty) {
    this.mDirty = Dirty;
    synchronized(this) {
      // 0x1 is tested only by the mask 0x5, so changing dirty never rewrites the text fields.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setUser(@Nullable User User) {
    this.mUser = User;
    synchronized(this) {
      // 0x2 is covered only by the mask 0x6, so a new user leaves the submit container's
      // visibility alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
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
      // The flags are copied and cleared under the lock, so a setter that runs during this pass
      // schedules another bind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean dirty = mDirty;
    java.lang.String email = null;
    int dirtyViewsVisibleViewsGoneViewsInvisible = 0;
    User user = mUser;
    java.lang.String phone = null;
    java.lang.String firstName = null;
    java.lang.String lastname = null;

    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox turns null into false, so a null dirty value hides containerSubmit with GONE
      // instead of throwing. Only true gives VISIBLE.
      dirtyViewsVisibleViewsGoneViewsInvisible = ((androidx.databinding.ViewDataBinding.safeUnbox(dirty)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // With a null user the four strings stay null, and the fields below are set to null text,
        // which clears any earlier values.
        if (user != null) {
            // read user.email
            email = user.getEmail();
            // read user.phoneNumber
            phone = user.getPhoneNumber();
            // read user.firstName
            firstName = user.getFirstName();
            // read user.lastname
            lastname = user.getLastName();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.containerSubmit.setVisibility(dirtyViewsVisibleViewsGoneViewsInvisible);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Each user change writes back into the EditTexts, replacing whatever is currently typed
        // in them.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, email);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editFirstName, firstName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editLastName, lastname);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, phone);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
