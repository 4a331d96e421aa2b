/*
 * Backs a RecyclerView feed that holds notices, channel subscription updates, articles, ads, a
 * rate-the-app prompt and a pagination loader in one untyped list. setNotices rebuilds that list,
 * can insert the rate prompt, and, when ads are enabled, passes the list through AdHelper to add
 * ads and articles. getItemViewType maps each entry's class to a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it; ad rows go to AdAdapter for both
 * steps. The loader, rate, removal and setUpdatedItem methods edit the same list in place and send
 * item-level notifications, so each edit must keep the list and the notifications in step.
 */
package za.co.d6.relay.presentation.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.Date
import java.util.UUID

import za.co.zentenor.android.requests.PlacementRequestParams
import za.co.zentenor.android.views.AdyoZoneView
import za.co.d6.relay.R
import za.co.d6.relay.databinding.ListItemArticleBinding
import za.co.d6.relay.databinding.ListItemChannelSubscriptionUpdateBinding
import za.co.d6.relay.databinding.ListItemNoticeBinding
import za.co.d6.relay.databinding.ListItemRateBinding
import za.co.d6.relay.domain.models.Ad
import za.co.d6.relay.domain.models.Article
import za.co.d6.relay.domain.models.ChannelSubscriptionUpdate
import za.co.d6.relay.domain.models.Message
import za.co.d6.relay.domain.models.Notice
import za.co.d6.relay.domain.models.RateAppMessage
import za.co.d6.relay.presentation.fragments.RateAppFragment
import za.co.d6.relay.presentation.views.DeliverableCellLayout
import za.co.d6.relay.presentation.views.HTMLTextView
import za.co.d6.relay.utils.AdHelper
import za.co.d6.relay.utils.NoticeWidgetHelper
import za.co.d6.relay.utils.TimeAgoHelper

/**
 * The list passed in is the adapter's own backing store: setNotices clears and refills it and
 * removals mutate it, so the caller's reference sees every change. Notice and article rows carry
 * their model in the container tag for listener and unreadListener. dismissListener runs after its
 * update row has already been removed, and remindRateAppLaterListener serves the prompt's
 * remind-later button.
 */
class NoticeAdapter(
    context: Context,
    private var notices: ArrayList<Any?>,
    var listener: View.OnClickListener?,
    private val unreadListener: View.OnLongClickListener?,
    private val dismissListener: View.OnClickListener?,
    private val remindRateAppLaterListener: View.OnClickListener?,
    private val withAds: Boolean = false,
    private var mustRate: Boolean = false
) : AdAdapter(context) {

    /**
     * Positive codes for the fixed row kinds. getItemViewType gives ads negative codes, so these
     * never collide with an ad type or with the loader's 0.
     */
    private val VIEW_TYPE_NOTICE = 1
    private val VIEW_TYPE_CHANNEL_SUBSCRIPTION_UPDATE = 2
    private val VIEW_TYPE_ARTICLE = 3
    private val VIEW_TYPE_RATE = 4

    /**
     * Returned for any entry that matches none of the known classes, which includes the null
     * placeholder added by addLoading.
     */
    private var VIEW_TYPE_LOADING = 0
    /**
     * Lets addLoading append at most one loader row and lets removeLoading act only when one was
     * added. setNotices resets it because it clears the list.
     */
    var isLoaderVisible = false

    /**
     * Holds the article ids whose ad placement has been requested since the last setNotices. Only
     * the keys are checked; the stored views are never read back.
     */
    private var articleAdList = HashMap<Long, AdyoZoneView>()

    /**
     * Each layout is inflated with attachToRoot false because RecyclerView attaches the row
     * itself. Any code not handled here is delegated to AdAdapter, which includes the negative ad
     * types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        if (viewType == VIEW_TYPE_NOTICE) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = ListItemNoticeBinding.inflate(inflater, parent, false)
            return ViewHolder(binding)
        } else if (viewType == VIEW_TYPE_CHANNEL_SUBSCRIPTION_UPDATE) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = ListItemChannelSubscriptionUpdateBinding.inflate(inflater, parent, false)
            return ChannelSubscriptionUpdateViewHolder(binding)
        } else if (viewType == VIEW_TYPE_LOADING) {
            val view = LayoutInflater.from(context).inflate(R.layout.footer_pagination_list, parent, false)
            return ProgressViewHolder(view)
        } else if (viewType == VIEW_TYPE_ARTICLE) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = ListItemArticleBinding.inflate(inflater, parent, false)
            return ArticleViewHolder(binding)
        } else if (viewType == VIEW_TYPE_RATE) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = ListItemRateBinding.inflate(inflater, parent, false)
            return RateAppViewHolder(binding)
        } else {
            return super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Dispatches on the holder class rather than the view type and casts the entry at position to
     * the matching model. The cast depends on getItemViewType having chosen this holder for the
     * same entry.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ViewHolder) {
            val notice = notices[position] as Notice
            viewHolder.binding.notice = notice
            Glide.with(context).load(notice.communityImage).into(viewHolder.communityImage)
            viewHolder.textDate.text = TimeAgoHelper().getDisplayString(context, notice.createdAt)
            // Holders are recycled, so widgets added for an earlier notice are cleared before the
            // helper builds this notice's widgets.
            viewHolder.containerComponents.removeAllViews()
            // The helper builds component widgets into the container and may supply a description.
            // With no description the body is hidden, so no text from a recycled row stays
            // visible.
            val helper = NoticeWidgetHelper().create(notice.components, viewHolder.containerComponents, context, notice.important,
                    notice.recipients?.size ?: 0)
            val txt = helper.getDescription()
            if (txt != null) {
                viewHolder.textBody.visibility = View.VISIBLE
                viewHolder.textBody.setPlainText(txt)
            } else {
                viewHolder.textBody.visibility = View.GONE
            }

            helper.doPreviewLayout()

            // Hides the component area when no widgets were added, so an empty container takes no
            // space in the card.
            if (viewHolder.containerComponents.childCount == 0) {
                viewHolder.containerComponents.visibility = View.GONE
            } else {
                viewHolder.containerComponents.visibility = View.VISIBLE
            }
            // Unread notices show title, date and body in bold. Both branches set all three views
            // because a recycled holder may still carry the other style.
            if (notice.read) {
                viewHolder.textTitle.setTypeface(null, Typeface.NORMAL)
                viewHolder.textDate.setTypeface(null, Typeface.NORMAL)
                viewHolder.textBody.setTypeface(null, Typeface.NORMAL)
            } else {
                viewHolder.textTitle.setTypeface(null, Typeface.BOLD)
                viewHolder.textDate.setTypeface(null, Typeface.BOLD)
                viewHolder.textBody.setTypeface(null, Typeface.BOLD)
            }

            // The tag tells the listener which notice was tapped. The handler rebinds that same
            // notice before it forwards the click.
            viewHolder.container.tag = notice
            viewHolder.container.setOnClickListener {
                viewHolder.binding.notice = notice
                listener?.onClick(it)
            }
            // Long clicks go straight to unreadListener, which also finds the notice in the tag.
            // The row root must be a DeliverableCellLayout, or the cast below throws; it receives
            // the recipient ids, or null when there are no recipients.
            viewHolder.container.setOnLongClickListener(unreadListener)

            (viewHolder.view as DeliverableCellLayout).setIds(notice.recipients?.map { it.id })
        } else if (viewHolder is ChannelSubscriptionUpdateViewHolder) {
            val update = notices[position] as ChannelSubscriptionUpdate
            viewHolder.binding.update = update
            val conjunction = if (update.isSubscription) {
                context.getString(R.string.added_to)
            } else {
                context.getString(R.string.removed_from)
            }
            // Names at most the first two channels; the rest are summarised as a count
            var channelsString = ""
            // Worked example: channels A, B, C and D give "A, B " followed by the and_others text
            // formatted with 2. A single channel A gives just "A ".
            for ((index, channel) in update.channels.withIndex()) {
                if (index == 2 || index == update.channels.size) {
                    break
                }
                channelsString += channel.name
                // The comma follows only the first name, and only when a second name comes after
                // it. Every name is followed by a space.
                if (index < 1 && update.channels.size > 1) {
                    channelsString += ","
                }
                channelsString += " "
            }
            // The singular or plural string is chosen by the number of channels beyond the two
            // named. Exactly three channels select and_other with 1.
            if (update.channels.size > 2) {
                val others = update.channels.size - 2
                channelsString += if (others == 1) {
                    String.format(context.getString(R.string.and_other), others)
                } else {
                    String.format(context.getString(R.string.and_others), others)
                }
            }
            // The base string takes the added or removed conjunction first and the channel text
            // second.
            viewHolder.textBody.text = String.format(context.getString(R.string.channel_subscription_update_base), conjunction, channelsString)
            // The position is stored at bind time. The click handler looks the entry up in the
            // current list to remove it and notify the removal.
            viewHolder.buttonDismiss.setTag(R.string.tag_object, update)
            viewHolder.buttonDismiss.setTag(R.string.tag_position, position)
            viewHolder.buttonDismiss.setTag(update)
            // The row leaves the list before dismissListener runs, so the listener sees the list
            // without it. If the update is already gone, only the listener is called.
            viewHolder.buttonDismiss.setOnClickListener {
                val pos = notices.indexOf(update)
                if (pos != -1) {
                    notices.removeAt(pos)
                    notifyItemRemoved(pos)
                }
                dismissListener?.onClick(it)
            }
            Glide.with(context).load(update.communityImage).into(viewHolder.communityImage)
        } else if (viewHolder is AdAdapter.ViewHolder) {
            // Ad rows are bound by AdAdapter, which receives the notice list's array resource.
            super.onBindViewHolder(viewHolder, position, R.array.notice_list_id)
        } else if (viewHolder is ArticleViewHolder) {
            val article = notices[position] as Article
            viewHolder.binding.article = article
            // Titles are bold in both states. Only the body and right-hand text switch between
            // normal for read articles and bold for unread ones.
            if (article.isRead) {
                viewHolder.titleText.setTypeface(null, Typeface.BOLD)
                viewHolder.bodyText.setTypeface(null, Typeface.NORMAL)
                viewHolder.rightText.setTypeface(null, Typeface.NORMAL)
            } else {
                viewHolder.titleText.setTypeface(null, Typeface.BOLD)
                viewHolder.bodyText.setTypeface(null, Typeface.BOLD)
                viewHolder.rightText.setTypeface(null, Typeface.BOLD)
            }

            // No logo load is started for a row whose logo URL is null.
            if (article.cellLogoUrl != null) {
                Glide.with(context).load(article.cellLogoUrl).into(viewHolder.communitImage)
            }
            // The left image falls back to the bundled article drawable when its URL is null.
            Glide.with(context).load(article.cellLeftImageUrl).fallback(R.drawable.d6_media_article).into(viewHolder.leftImage)

            // Each article requests its ad placement only once per data set
            if (!articleAdList.containsKey(article.id)) {
                // The zone view is cleared before a new request, so this holder drops any ad it
                // showed before. The placement is requested with the article's keyword as its only
                // keyword.
                viewHolder.adyoZoneView.clearView()
                val zoneId = AdHelper.getZoneId(context, R.array.article_cell)
                // The adapter's context must be an Activity here, or the cast throws
                // ClassCastException.
                viewHolder.adyoZoneView.requestPlacement(
                    context as Activity,
                    PlacementRequestParams(context, AdHelper.getNetworkId(context), zoneId,
                        AdHelper.getUserId(context), arrayOf(article.cellAdyoKeyword), null, null, null), null
                )
                articleAdList.put(article.id, viewHolder.adyoZoneView)
            }

            // Articles share the notice click and long-click listeners; the tag tells those
            // listeners that the row holds an Article.
            viewHolder.container.tag = article
            viewHolder.container.setOnClickListener(listener)
            viewHolder.container.setOnLongClickListener(unreadListener)
        } else if (viewHolder is RateAppViewHolder) {
            // Both buttons open the same dialog fragment under one tag, with false for like and
            // true for dislike. The context must be an AppCompatActivity to reach its fragment
            // manager.
            viewHolder.likeButton.setOnClickListener {
                val messageFragment = RateAppFragment(false)
                messageFragment.show((context as AppCompatActivity).supportFragmentManager, "RATE_APP_FRAGMENT")
            }
            viewHolder.dislikeButton.setOnClickListener {
                val messageFragment = RateAppFragment(true)
                messageFragment.show((context as AppCompatActivity).supportFragmentManager, "RATE_APP_FRAGMENT")
            }
            viewHolder.remindLaterButton.setOnClickListener(remindRateAppLaterListener)
        }
    }

    /**
     * Counts every entry, including ads, articles, the rate prompt and the loader placeholder.
     */
    override fun getItemCount(): Int {
        return notices.size
    }

    /**
     * Replaces the whole data set. The list is cleared in place, the loader flag is reset, and the
     * ad record is replaced so articles request placements again.
     */
    fun setNotices(_notices: List<Message>, mustRate: Boolean = false) {
        val list = ArrayList<Any>()
        list.addAll(_notices)
        this.mustRate = mustRate
        notices.clear()
        isLoaderVisible = false
        this.articleAdList = HashMap<Long, AdyoZoneView>()
        if (mustRate) {
            // Worked example: five messages put the prompt at index 2, the third row. Two messages
            // put it at index 1, ahead of the second message, and one message puts it at index 0.
            list.clear()
            list.addAll(_notices)
            val position = if (_notices.size <= 2) {
                _notices.size - 1
            } else {
                2
            }
            // A new random UUID is created for the prompt on each call.
            list.add(position, RateAppMessage(UUID.randomUUID(), null, "", null, Date(), Date()))
        }
        // AdHelper adds ads to the list first and then adds articles to that result.
        if (withAds) {
            notices.addAll(AdHelper.getListWithArticles(AdHelper.getListWithAds(list)))
        } else {
            notices.addAll(list)
        }
        // A full refresh is signalled because any position may have changed.
        notifyDataSetChanged()
    }

    /**
     * Matches by id against any Message and replaces that entry in place. An id not found in the
     * list is ignored.
     */
    fun setUpdatedItem(_notice: Notice) {
        val position = notices.indexOfFirst { it is Message && it.id == _notice.id }
        if (position == -1) {
            return
        }
        notices[position] = _notice
        notifyItemChanged(position)
    }

    /**
     * A matching update is removed from the list rather than replaced, and only that one position
     * is notified.
     */
    fun setUpdatedItem(_item: ChannelSubscriptionUpdate) {
        val position = notices.indexOfFirst { it is ChannelSubscriptionUpdate && it.id == _item.id }
        if (position == -1) {
            return
        }
        notices.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Matches only Article entries with the same id and swaps in the new object, so the row is
     * rebound with the latest read state.
     */
    fun setUpdatedItem(_article: Article) {
        val position = notices.indexOfFirst { it is Article && it.id == _article.id }
        if (position == -1) {
            return
        }
        notices[position] = _article
        notifyItemChanged(position)
    }

    /**
     * Articles use their numeric id. UUID-keyed entries keep the upper 64 bits with the sign bit
     * cleared, so the result is never negative; for example, mostSignificantBits of -2 gives
     * Long.MAX_VALUE - 1. The loader's null, which matches none of the classes, returns -1.
     */
    override fun getItemId(position: Int): Long {
        return if (notices[position] is Article) {
            (notices[position] as Article).id
        } else if (notices[position] is ChannelSubscriptionUpdate) {
            (notices[position] as ChannelSubscriptionUpdate).id.mostSignificantBits and Long.MAX_VALUE
        } else if (notices[position] is Message) {
            (notices[position] as Message).id.mostSignificantBits and Long.MAX_VALUE
        } else {
            -1L
        }
    }

    /**
     * Appends a null placeholder, which getItemViewType maps to the loader type, and notifies only
     * that last position.
     */
    fun addLoading() {
        if (!isLoaderVisible) {
            isLoaderVisible = true
            notices.add(null)
            notifyItemInserted(notices.size - 1)
        }
    }

    /**
     * Removes the last row only when it is null, so no real entry is taken if the tail changed
     * after addLoading.
     */
    fun removeLoading() {
        if (isLoaderVisible) {
            isLoaderVisible = false
            val position = notices.size - 1
            val item = notices[position] as Message?
            if (item == null) {
                notices.remove(item)
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * The prompt is looked up by its type: the current list may already contain ads, articles or
     * a loader, or have lost rows above it.
     */
    fun removeRate() {
        // Clears mustRate before searching, so repeated calls remove at most one prompt.
        if (mustRate) {
            mustRate = false
            val position = notices.indexOfFirst { it is RateAppMessage }
            val item = notices[position] as Message?
            if (item != null) {
                notices.remove(item)
                notifyItemRemoved(position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Classes are tested in branch order. For example, an ad at position 4 gets type -5, and
        // null gets the loader type 0.
        return when (notices[position]) {
            is Notice -> VIEW_TYPE_NOTICE
            is ChannelSubscriptionUpdate -> VIEW_TYPE_CHANNEL_SUBSCRIPTION_UPDATE
            // Each ad gets its own negative view type
            is Ad -> (position + 1) * -1
            is Article -> VIEW_TYPE_ARTICLE
            is RateAppMessage -> VIEW_TYPE_RATE
            else -> VIEW_TYPE_LOADING
        }
    }

    /**
     * Removes by index with no bounds check, so the position must come from the current list.
     */
    fun removeItem(position: Int) {
        notices.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class ChannelSubscriptionUpdateViewHolder(
        val binding: ListItemChannelSubscriptionUpdateBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder looks up its views once, and every later bind reuses them.
         */
        val view = binding.root
        val container = view.findViewById<CardView>(R.id.container)
        val buttonDismiss = itemView.findViewById<View>(R.id.button_dismiss)
        val textBody = itemView.findViewById<HTMLTextView>(R.id.text_body)
        val communityImage = itemView.findViewById<ImageView>(R.id.image_community)
    }

    inner class ProgressViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * adyoZoneView keeps its placement across binds. onBindViewHolder clears it only when the
     * article's id has no request recorded yet.
     */
    inner class ArticleViewHolder(val _binding: ListItemArticleBinding) : RecyclerView.ViewHolder(_binding.root) {
        val binding = _binding
        val view = binding.root
        val container = view.findViewById<CardView>(R.id.container)
        val adyoZoneView = view.findViewById<AdyoZoneView>(R.id.adyo_zone_view)
        val leftImage = itemView.findViewById<ImageView>(R.id.image_left)
        val titleText = itemView.findViewById<TextView>(R.id.text_title)
        val bodyText = itemView.findViewById<TextView>(R.id.text_body)
        val rightText = itemView.findViewById<TextView>(R.id.text_right)
        val communitImage = itemView.findViewById<ImageView>(R.id.image_community)
    }

    inner class RateAppViewHolder(val _binding: ListItemRateBinding) : RecyclerView.ViewHolder(_binding.root) {
        val binding = _binding
        val view = binding.root
        val container = view.findViewById<CardView>(R.id.container)
        val likeButton = view.findViewById<ImageButton>(R.id.button_like)
        val dislikeButton = view.findViewById<ImageButton>(R.id.button_dislike)
        /**
         * In the rate layout, the remind-later control uses the button_dismiss id.
         */
        val remindLaterButton = view.findViewById<View>(R.id.button_dismiss)
    }

    /**
     * Holder for notice rows. Its root is cast to DeliverableCellLayout on every bind, so the
     * notice layout's root must be that class.
     */
    inner class ViewHolder(val binding: ListItemNoticeBinding) : RecyclerView.ViewHolder(binding.root) {
        val view = binding.root
        val container = view.findViewById<CardView>(R.id.container)
        val textTitle = itemView.findViewById<TextView>(R.id.text_title)
        val textBody = itemView.findViewById<HTMLTextView>(R.id.text_body)
        val textDate = itemView.findViewById<TextView>(R.id.text_date)
        val communityImage = itemView.findViewById<ImageView>(R.id.image_community)
        val newIcon = itemView.findViewById<ImageView>(R.id.ic_new)
        val containerComponents = itemView.findViewById<LinearLayout>(R.id.container_components)
    }
}
