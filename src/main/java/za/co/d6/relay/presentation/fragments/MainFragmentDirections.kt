/*
 * Builds the navigation requests the main screen can issue, each pairing a navigation action id
 * with an argument Bundle. The companion's factory functions are the entry point. Destinations
 * without arguments get an ActionOnlyNavDirections, and those with arguments get one of the
 * private data classes below. Each data class holds its arguments as fields and turns them into a
 * Bundle only when getArguments is called, so the keys written there must match the names the
 * destination reads.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import java.util.UUID
import za.co.d6.relay.R
import za.co.d6.relay.domain.models.Article
import za.co.d6.relay.domain.models.Event
import za.co.d6.relay.domain.models.Notice

/**
 * The private constructor means the class is never instantiated, and only its companion is used.
 */
class MainFragmentDirections private constructor() {
  public companion object {
    /**
     * All three arguments may be null. A null is stored as-is and appears in the Bundle under its
     * key.
     */
    public fun actionMainFragmentToViewNoticeFragment(
      noticeId: UUID?,
      notice: Notice?,
      recipients: Array<String>?
    ): NavDirections = ActionMainFragmentToViewNoticeFragment(noticeId, notice, recipients)

    public
        fun actionMainFragmentToResourceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_resourceFragment)

    public
        fun actionMainFragmentToContactCommunityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_contactCommunityFragment)

    public
        fun actionMainFragmentToChannelCustomisationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_channelCustomisationFragment)

    public
        fun actionMainFragmentToComposeContentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_composeContentFragment)

    public
        fun actionMainFragmentToViewEventFragment(eventId: UUID?, event: Event?): NavDirections =
        ActionMainFragmentToViewEventFragment(eventId, event)

    public fun actionMainFragmentToViewArticleFragment(article: Article?): NavDirections =
        ActionMainFragmentToViewArticleFragment(article)

    public
        fun actionMainFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_searchFragment)

    /**
     * The album id is the only argument here that cannot be null, so a caller needs an id before
     * it can open an album.
     */
    public fun actionMainFragmentToViewAlbumFragment(albumId: UUID): NavDirections =
        ActionMainFragmentToViewAlbumFragment(albumId)

    public fun actionMainFragmentToViewVideoFragment(videoId: String?): NavDirections =
        ActionMainFragmentToViewVideoFragment(videoId)

    public
        fun actionMainFragmentToManageCommunityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_manageCommunityFragment)
  }

  /**
   * Being a data class, two of these directions compare equal when the id, the notice and the
   * recipients array reference are all equal.
   */
  private data class ActionMainFragmentToViewNoticeFragment(
    val noticeId: UUID?,
    val notice: Notice?,
    val recipients: Array<String>?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mainFragment_to_viewNoticeFragment

    /**
     * Each call builds a new Bundle, so changing the returned Bundle does not affect later calls.
     */
    public override fun getArguments(): Bundle
      {    var result = Bundle()
        // This branch choice is made at run time from the declared type, not the value.
        // java.util.UUID implements Serializable but not Parcelable, so the putSerializable branch
        // runs and the exception is never reached for UUID.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putParcelable("noticeId", this.noticeId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
        result.putSerializable("noticeId", this.noticeId as Serializable?)
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      // Notice goes through the same check. If Notice implemented neither interface, every call
      // would throw, even when the notice argument is null.
      if (Parcelable::class.java.isAssignableFrom(Notice::class.java)) {
      result.putParcelable("notice", this.notice as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Notice::class.java)) {
          result.putSerializable("notice", this.notice as Serializable?)
        } else {
          throw UnsupportedOperationException(Notice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The string array needs no type check, because Bundle stores string arrays directly,
        // including null.
        result.putStringArray("recipients", this.recipients)
        return result;
      }
    }

  /**
   * The id and the full event both travel, and either may be null. Which one the destination
   * relies on is decided there.
   */
  private data class ActionMainFragmentToViewEventFragment(
    val eventId: UUID?,
    val event: Event?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mainFragment_to_viewEventFragment

    public override fun getArguments(): Bundle
      {
        var result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putParcelable("eventId", this.eventId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putSerializable("eventId", this.eventId as Serializable?)
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The order matters when Event implements both interfaces: the Parcelable check comes
        // first, so putParcelable wins.
        if (Parcelable::class.java.isAssignableFrom(Event::class.java)) {
          result.putParcelable("event", this.event as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Event::class.java)) {
          result.putSerializable("event", this.event as Serializable?)
        } else {
          throw UnsupportedOperationException(Event::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
    }

  private data class ActionMainFragmentToViewArticleFragment(
    val article: Article?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mainFragment_to_viewArticleFragment

    public override fun getArguments(): Bundle
      {
        var result = Bundle()
        // If Article implemented neither interface, navigating to an article would always fail
        // with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Article::class.java)) {
          result.putParcelable("article", this.article as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Article::class.java)) {
          result.putSerializable("article", this.article as Serializable?)
        } else {
          throw UnsupportedOperationException(Article::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
    }

  private data class ActionMainFragmentToViewAlbumFragment(
    val albumId: UUID
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mainFragment_to_viewAlbumFragment

    public override fun getArguments(): Bundle
      {    var result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
          // The cast is to a non-null type because albumId can never be null. A UUID still ends up
          // in the Serializable branch.
          result.putParcelable("albumId", this.albumId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putSerializable("albumId", this.albumId as Serializable)
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result;
      }
    }

  /**
   * The video id is a plain String, so no Parcelable or Serializable check is needed and the value
   * is written directly.
   */
  private data class ActionMainFragmentToViewVideoFragment(
    val videoId: String?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mainFragment_to_viewVideoFragment

    public override fun getArguments(): Bundle
      {
        var result = Bundle()
        result.putString("videoId", this.videoId)
        return result
      }
    }
  }
