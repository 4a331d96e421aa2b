/*
 * Builds the three navigation actions that leave profileFragment, for phone number update, email
 * update and logout; each wraps only an action id and carries no arguments.
 */
package za.co.d6.relay.presentation.fragments.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import za.co.d6.relay.R

/**
 * Actions of profileFragment in the drawer navigation graph (res/xml/nav_drawer.xml).
 */
class ProfileFragmentDirections private constructor() {
  /**
   * The private constructor leaves these companion factories as the only way in.
   */
  companion object {
    fun actionProfileFragmentToUpdatePhoneNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_updatePhoneNumberFragment)

    fun actionProfileFragmentToUpdateEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_updateEmailFragment)

    fun actionProfileFragmentToLogoutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_logoutFragment)
  }
}
