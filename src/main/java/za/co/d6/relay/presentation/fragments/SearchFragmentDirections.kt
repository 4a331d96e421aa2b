/*
 * Builds the navigation action from the search screen to the notice-viewing screen, carrying an
 * optional notice id, a notice and a recipients array. Callers get it from the companion factory
 * as NavDirections, which supplies the action id and an arguments Bundle whose keys the
 * destination reads.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable
import java.util.UUID

import za.co.d6.relay.R
import za.co.d6.relay.domain.models.Notice

/**
 * The private constructor means no instances are made; only the companion factory is used.
 */
class SearchFragmentDirections private constructor() {
    /**
     * Data class equality compares the recipients array by reference, not by contents.
     */
    private data class ActionSearchFragmentToViewNoticeFragment(
        public val noticeId: UUID?,
        public val notice: Notice?,
        public val recipients: Array<String>?
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_searchFragment_to_viewNoticeFragment

        public override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Parcelable is checked before Serializable; UUID implements only Serializable, so
                // the id is stored with putSerializable, and a null id is stored as null under the
                // key.
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                    result.putParcelable("noticeId", this.noticeId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    result.putSerializable("noticeId", this.noticeId as Serializable?)
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Whichever of the two interfaces Notice implements decides the put method; if it
                // implements neither, building the Bundle throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Notice::class.java)) {
                    result.putParcelable("notice", this.notice as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Notice::class.java)) {
                    result.putSerializable("notice", this.notice as Serializable?)
                } else {
                    throw UnsupportedOperationException(Notice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null recipients array is stored as null under its key.
                result.putStringArray("recipients", this.recipients)
                return result
            }
    }

    public companion object {
        public fun actionSearchFragmentToViewNoticeFragment(
            noticeId: UUID?,
            notice: Notice?,
            recipients: Array<String>?
        ): NavDirections = ActionSearchFragmentToViewNoticeFragment(noticeId, notice, recipients)
    }
}
