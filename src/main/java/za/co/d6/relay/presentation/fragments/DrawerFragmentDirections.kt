/*
 * Builds the navigation action from the drawer screen to the splash screen, which carries a single
 * debug flag as a Bundle argument.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import za.co.d6.relay.R

class DrawerFragmentDirections private constructor() {
  private data class ActionDrawerFragmentToSplashFragment(
    val debug: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_drawerFragment_to_splashFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The flag is stored under the key "debug", so whatever reads it on arrival must use that
        // exact key.
        result.putBoolean("debug", this.debug)
        return result
      }
  }

  companion object {
    fun actionDrawerFragmentToSplashFragment(debug: Boolean): NavDirections =
        ActionDrawerFragmentToSplashFragment(debug)
  }
}
