/*
 * Holds the arguments for the full-screen image screen, namely a start position and an array of
 * item strings, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "position" and "items". Both readers throw IllegalArgumentException when either key is missing
 * or its value is null, since neither argument has a default value.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FullscreenImageFragmentArgs(
  val position: Int,
  val items: Array<String>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("position", this.position)
    result.putStringArray("items", this.items)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("position", this.position)
    result.set("items", this.items)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FullscreenImageFragmentArgs {
      // The class loader is set on the bundle before reading so that its contents unparcel with
      // this app's classes.
      bundle.setClassLoader(FullscreenImageFragmentArgs::class.java.classLoader)
      val __position : Int
      if (bundle.containsKey("position")) {
        __position = bundle.getInt("position")
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      // This is nullable only because getStringArray can return null; the check below rejects null
      // before the object is constructed.
      val __items : Array<String>?
      if (bundle.containsKey("items")) {
        __items = bundle.getStringArray("items")
        if (__items == null) {
          throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
      }
      return FullscreenImageFragmentArgs(__position, __items)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FullscreenImageFragmentArgs {
      // It is read as Int? because a stored key can still map to null, which the position argument
      // does not accept.
      val __position : Int?
      if (savedStateHandle.contains("position")) {
        __position = savedStateHandle["position"]
        if (__position == null) {
          throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      val __items : Array<String>?
      if (savedStateHandle.contains("items")) {
        __items = savedStateHandle["items"]
        if (__items == null) {
          throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
      }
      return FullscreenImageFragmentArgs(__position, __items)
    }
  }
}
