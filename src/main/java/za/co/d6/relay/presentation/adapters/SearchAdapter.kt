/*
 * Shows search results as a paged list in which Notice entries become cards and a null entry
 * becomes a loading footer at the end. setNotices replaces the backing list, and setUpdatedItem
 * and removeItem patch it. addLoading and removeLoading add or drop one footer and share the
 * isLoaderVisible flag. getItemViewType picks the holder kind for each entry, and onBindViewHolder
 * fills only notice cards, passing taps and long presses to the listeners given at construction.
 */
package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import za.co.d6.relay.R
import za.co.d6.relay.databinding.ListItemNoticeBinding
import za.co.d6.relay.domain.models.Message
import za.co.d6.relay.domain.models.Notice
import za.co.d6.relay.presentation.views.DeliverableCellLayout
import za.co.d6.relay.presentation.views.HTMLTextView
import za.co.d6.relay.utils.NoticeWidgetHelper
import za.co.d6.relay.utils.TimeAgoHelper

/**
 * The caller's ArrayList is kept, not copied, and every update method below changes it in place,
 * so the caller's list changes too.
 */
class SearchAdapter(val context: Context, private var notices: ArrayList<Any?>, var listener: View.OnClickListener?, private val unreadListener: View.OnLongClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder >() {

    private var VIEW_TYPE_LOADING = 0
    private val VIEW_TYPE_NOTICE = 1

    /**
     * addLoading sets this and removeLoading clears it, so at most one footer entry is added at a
     * time.
     */
    var isLoaderVisible = false;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val context = parent.context

        // Any view type other than VIEW_TYPE_NOTICE gets the pagination footer, which matches
        // getItemViewType mapping every non-Notice entry, including the null footer, to the
        // loading type.
        if (viewType == VIEW_TYPE_NOTICE) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding:ListItemNoticeBinding = ListItemNoticeBinding.inflate(inflater, parent, false)

            return ViewHolder(binding)
        } else {
            val view: View = LayoutInflater.from(context).inflate(R.layout.footer_pagination_list, parent, false)
            return ProgressViewHolder(view)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders have nothing to bind.
        if(viewHolder is SearchAdapter.ViewHolder) {
            val notice = notices[position] as Notice

            viewHolder.binding.notice = notice

            Glide.with(this.context).load(notice.communityImage).into(viewHolder.communityImage)

            viewHolder.textDate.text = TimeAgoHelper().getDisplayString(this.context, notice.createdAt)

            // Holders are recycled, so component views left from a previously shown notice are
            // cleared before the helper adds this notice's views.
            viewHolder.containerComponents.removeAllViews();

            val containerHelper = NoticeWidgetHelper()
            // A null recipients list counts as zero recipients.
            val views = containerHelper.create(notice.components, viewHolder.containerComponents, this.context, notice.important, notice.recipients?.size ?: 0)

            val description = views.getDescription()

            if (description != null) {
                viewHolder.textBody.visibility = View.VISIBLE

                viewHolder.textBody.setPlainText(description)

            } else {
                viewHolder.textBody.visibility = View.GONE
            }

            views.doPreviewLayout()

            // The component block is hidden when no child views remain after the helper's layout,
            // so an empty block takes no space.
            if(viewHolder.containerComponents.childCount == 0) {
                viewHolder.containerComponents.visibility = View.GONE
            } else {
                viewHolder.containerComponents.visibility = View.VISIBLE
            }

            // Unread notices get a bold title and read ones a normal title.
            if(notice.read) {
                viewHolder.textTitle.setTypeface(null, Typeface.NORMAL)
            } else {
                viewHolder.textTitle.setTypeface(null, Typeface.BOLD)
            }

            // The notice is stored on the card so listeners that receive only the view can read it
            // back.
            viewHolder.container.tag = notice

            viewHolder.container.setOnClickListener{

                viewHolder.binding.notice = notice

                this.listener?.onClick(it)
            }

            viewHolder.container.setOnLongClickListener(this.unreadListener)

            // The binding's root view must be a DeliverableCellLayout or this cast throws; it
            // receives the recipient ids, or null when recipients is null.
            val deliverableCellLayout = viewHolder.view as DeliverableCellLayout

            deliverableCellLayout.setIds(notice.recipients?.map { it.id })
        }
    }

    override fun getItemCount(): Int {
        return this.notices.size
    }

    inner class ViewHolder(val binding: ListItemNoticeBinding) : RecyclerView.ViewHolder(binding.root) {

        val view = binding.root

        val container: CardView = view.findViewById(R.id.container)

        val textTitle: TextView = itemView.findViewById(R.id.text_title)

        val textBody: HTMLTextView = itemView.findViewById(R.id.text_body)

        val textDate: TextView = itemView.findViewById(R.id.text_date)

        val communityImage: ImageView = itemView.findViewById(R.id.image_community)

        val newIcon: ImageView = itemView.findViewById(R.id.ic_new)

        val containerComponents: LinearLayout = itemView.findViewById(R.id.container_components)
    }

    fun setNotices(_notices: List<Message>) {
        this.notices.clear()

        this.notices.addAll(_notices)

        notifyDataSetChanged()
    }

    fun setUpdatedItem(_notice: Notice) {
        // Matches by id among Message entries only, skipping the null footer; an id that is not
        // found leaves the list unchanged.
        val index = this.notices.indexOfFirst { it is Message && it.id == _notice.id }

        if(index == -1)
            return

        this.notices[index] = _notice

        this.notifyItemChanged(index)
    }

    override fun getItemId(position: Int): Long {
        return if(notices[position] !is Message) {
            RecyclerView.NO_ID
        } else {
            // The mask clears the sign bit of the id's upper 64 bits, so the result is never
            // negative and never equals NO_ID (-1); for example, upper bits of -1 give
            // Long.MAX_VALUE. Ids that share those upper bits get the same item id.
            return (notices[position] as Message).id.mostSignificantBits and Long.MAX_VALUE
        }
    }

    fun addLoading() {
        if (!isLoaderVisible) {
            isLoaderVisible = true
            notices.add(null)
            // The footer is the last entry, so its index is the new size minus one.
            notifyItemInserted(notices.size - 1)
        }
    }

    fun removeLoading() {
        if (isLoaderVisible) {
            isLoaderVisible = false
            // The flag is cleared first; the list only shrinks when its last entry is the null
            // footer, and otherwise it stays as it is.
            val position: Int = notices.size - 1
            if (position < 0) return
            // the loading footer is stored as a null entry
            val item: Message? = notices[position] as Message?
            if (item == null) {
                // remove(null) drops the first null entry, which is this footer when only one
                // footer exists.
                notices.remove(item)
                notifyItemRemoved(position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (notices[position] is Notice) VIEW_TYPE_NOTICE else VIEW_TYPE_LOADING
    }

    inner class ProgressViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    }

    /**
     * The position must be a valid index; removeAt throws for a position outside the list.
     */
    fun removeItem(position: Int) {
        notices.removeAt(position)

        notifyItemRemoved(position)
    }
}
