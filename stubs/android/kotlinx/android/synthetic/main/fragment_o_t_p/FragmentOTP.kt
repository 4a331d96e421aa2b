// Stands in for the kotlin-android-extensions synthetic accessors of layout fragment_o_t_p (the retired plugin can't run here).
package kotlinx.android.synthetic.main.fragment_o_t_p

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import za.co.d6.relay.R

/**
 * Throws without a fragment view; the plugin gave null.
 */
val Fragment.button_resend: TextView
    get() = requireView().findViewById(R.id.button_resend)

val Fragment.container_resend_otp: LinearLayout
    get() = requireView().findViewById(R.id.container_resend_otp)

val Fragment.container_timer: LinearLayout
    get() = requireView().findViewById(R.id.container_timer)

val Fragment.edit_otp: EditText
    get() = requireView().findViewById(R.id.edit_otp)

val Fragment.text_time: TextView
    get() = requireView().findViewById(R.id.text_time)
