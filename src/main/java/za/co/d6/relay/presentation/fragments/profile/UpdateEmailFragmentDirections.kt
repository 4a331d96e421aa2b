/*
 * Builds the one argument-free action from updateEmailFragment to updateEmailOTPFragment, through
 * a companion factory because the class cannot be instantiated.
 */
package za.co.d6.relay.presentation.fragments.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import za.co.d6.relay.R

/**
 * Actions of updateEmailFragment in the drawer navigation graph (res/xml/nav_drawer.xml).
 */
class UpdateEmailFragmentDirections private constructor() {
  companion object {
    fun actionUpdateEmailFragmentToUpdateEmailOTPFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_updateEmailFragment_to_updateEmailOTPFragment)
  }
}
