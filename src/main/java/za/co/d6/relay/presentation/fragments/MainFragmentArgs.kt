/*
 * Carries MainFragment's single required refresh flag, converting it to and from a Bundle or
 * SavedStateHandle under the key "refresh", the same key MainFragment reads directly from its
 * arguments.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MainFragmentArgs(
  val refresh: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("refresh", this.refresh)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("refresh", this.refresh)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MainFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = MainFragmentArgs::class.java.classLoader
      val __refresh : Boolean
      // No default exists, so a bundle lacking the key throws rather than yielding false.
      if (bundle.containsKey("refresh")) {
        __refresh = bundle.getBoolean("refresh")
      } else {
        throw IllegalArgumentException("Required argument \"refresh\" is missing and does not have an android:defaultValue")
      }
      return MainFragmentArgs(__refresh)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainFragmentArgs {
      val __refresh : Boolean?
      if (savedStateHandle.contains("refresh")) {
        __refresh = savedStateHandle["refresh"]
        // A key stored with a null value is rejected, since refresh is a non-null Boolean.
        if (__refresh == null) {
          throw IllegalArgumentException("Argument \"refresh\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"refresh\" is missing and does not have an android:defaultValue")
      }
      return MainFragmentArgs(__refresh)
    }
  }
}
