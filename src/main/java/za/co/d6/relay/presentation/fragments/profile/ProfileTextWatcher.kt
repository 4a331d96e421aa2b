/*
 * Recomputes the profile binding's dirty flag after each edit of a name field. The flag is true
 * when either field's text differs from the bound user's first or last name.
 */
package za.co.d6.relay.presentation.fragments.profile

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import za.co.d6.relay.R

class ProfileTextWatcher(private val fragment: ProfileFragment) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(p0: Editable?) {
        // If the user firstName is "Ann", typing "Anne" sets dirty to true, and typing "Ann" again
        // clears it unless the last name differs. A null user makes every comparison unequal, so
        // dirty is true.
        fragment.binding.setDirty(
            (fragment.requireView().findViewById<EditText>(R.id.edit_first_name).text.toString() != fragment.binding.user?.firstName) ||
                    (fragment.requireView().findViewById<EditText>(R.id.edit_last_name).text.toString() != fragment.binding.user?.lastName)
        )
    }
}
