/*
 * Implements the OTP screen binding. The constructor maps the layout's views into an eight-slot
 * array, keeps the root and the prompt TextView as private views, and schedules a first full bind.
 * Setting phone or email stores the value, raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits. If any of the three low bits is set, it
 * formats prompt_enter_otp with the email, or with the phone when the email is null, and writes
 * the result into the prompt. Every read and write of mDirtyFlags here happens under
 * synchronized(this).
 */
package za.co.d6.relay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import za.co.d6.relay.R;

public class FragmentOTPBindingImpl extends FragmentOTPBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view that has an id to its slot in the bindings array. Slots 0 and 1 hold the root
    // and the prompt TextView, which have no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.section_bottom, 2);
    sViewsWithIds.put(R.id.edit_otp, 3);
    sViewsWithIds.put(R.id.container_timer, 4);
    sViewsWithIds.put(R.id.text_time, 5);
    sViewsWithIds.put(R.id.container_resend_otp, 6);
    sViewsWithIds.put(R.id.button_resend, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  public FragmentOTPBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the length of the bindings array, one slot for each index from 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentOTPBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Once the views are captured in the array, their tags are cleared.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Schedules the first bind so the prompt text is set even if neither setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 belongs to neither variable, but executeBindings tests the mask 0x7, so this bit
        // alone makes the prompt refresh.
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
    // Sends the generic variable id to the matching typed setter. A value that is not a String
    // makes the cast throw ClassCastException, and any other id returns false.
    if (11 == variableId) {
      setPhone((String) variable);
    }
    else if (4 == variableId) {
      setEmail((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPhone(@Nullable String Phone) {
    this.mPhone = Phone;
    synchronized(this) {
      // Bit 0x1 marks phone as changed. setEmail uses 0x2, so both bits can be pending at once.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setEmail(@Nullable String Email) {
    this.mEmail = Email;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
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
      // The flags are copied and cleared under the lock. A setter that runs during this pass
      // raises fresh bits and triggers another bind, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String phone = mPhone;
    java.lang.String email = mEmail;
    boolean isEmailNull = false;
    java.lang.String stringValueOfPhoneAndEmail = null;
    java.lang.String javaLangStringMboundView1AndroidStringPromptEnterOtp = null;

    // Any change to phone, email or the initial bit rebuilds the whole prompt. For example, with
    // email null and phone set, the phone goes into the prompt. An empty email string is not null,
    // so it is used as it stands. If both are null, null is passed as the format argument.
    if ((dirtyFlags & 0x7L) != 0) {


        // read isEmailNull
        isEmailNull = (email) == (null);
        if((dirtyFlags & 0x7L) != 0) {
            if(isEmailNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read isEmailNull ? phone : email
        stringValueOfPhoneAndEmail = ((isEmailNull) ? (phone) : (email));


        // read @string/prompt_enter_otp
        javaLangStringMboundView1AndroidStringPromptEnterOtp = mboundView1.getResources().getString(R.string.prompt_enter_otp, stringValueOfPhoneAndEmail);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The text is written only under the same mask, so a pass with no pending bits leaves the
        // prompt untouched.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringMboundView1AndroidStringPromptEnterOtp);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
