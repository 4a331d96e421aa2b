/*
 * Builds the navigation actions that leave the notice view: each private data class implements
 * NavDirections, pairing one action ID with arguments packed into a Bundle under fixed keys. The
 * outer constructor is private and the classes are private, so callers use only the companion
 * factories, which return plain NavDirections. UUID arguments are stored by checking at runtime
 * whether the class is Parcelable or Serializable.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import java.util.UUID
import za.co.d6.relay.R

class ViewNoticeFragmentDirections private constructor() {
    /**
     * Opens an album; albumId is non-null, so the Bundle always gets a value under "albumId".
     */
    private data class ActionViewNoticeFragmentViewAlbumFragment(val albumId: UUID) :
            NavDirections {
        override fun getActionId(): Int = R.id.action_viewNoticeFragment_viewAlbumFragment

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // java.util.UUID implements Serializable but not Parcelable, so this check fails and
            // the next branch stores the ID with putSerializable; for UUID the exception branch is
            // never reached.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putParcelable("albumId", this.albumId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putSerializable("albumId", this.albumId as Serializable)
            } else {
                throw UnsupportedOperationException(UUID::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Carries an Int and a string array, stored under "position" and "items" with no checks on
     * either value.
     */
    private data class ActionViewNoticeFragmentToFullscreenImageFragment(val position: Int,
            val items: Array<String>) : NavDirections {
        override fun getActionId(): Int = R.id.action_viewNoticeFragment_to_fullscreenImageFragment

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("position", this.position)
            result.putStringArray("items", this.items)
            return result
        }
    }

    /**
     * Reopens this same notice view; both arguments may be null, and the nullable casts let a null
     * noticeId through, so the key is still written and holds null.
     */
    private data class ActionViewNoticeFragmentToViewNoticeFragmentSelf(val noticeId: UUID?,
            val recipients: Array<String>?) : NavDirections {
        override fun getActionId(): Int = R.id.action_viewNoticeFragment_to_viewNoticeFragmentSelf

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putParcelable("noticeId", this.noticeId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putSerializable("noticeId", this.noticeId as Serializable?)
            } else {
                throw UnsupportedOperationException(UUID::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putStringArray("recipients", this.recipients)
            return result
        }
    }

    companion object {
        fun actionViewNoticeFragmentViewAlbumFragment(albumId: UUID): NavDirections =
                ActionViewNoticeFragmentViewAlbumFragment(albumId)

        fun actionViewNoticeFragmentToFullscreenImageFragment(position: Int,
                items: Array<String>): NavDirections =
                ActionViewNoticeFragmentToFullscreenImageFragment(position, items)

        fun actionViewNoticeFragmentToViewNoticeFragmentSelf(noticeId: UUID?,
                recipients: Array<String>?): NavDirections =
                ActionViewNoticeFragmentToViewNoticeFragmentSelf(noticeId, recipients)
    }
}
