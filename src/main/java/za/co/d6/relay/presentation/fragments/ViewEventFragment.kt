/*
 * Shows one event and the notices that mention it. An Event passed in the event argument is drawn
 * at once through showEvent. EventViewModel then loads the event again by eventId, or by the
 * passed event's id when eventId is absent, and each loaded event redraws the same views. The
 * mentionedNotices list becomes clickable text rows that open a notice by its id, and errors
 * appear as toasts. When neither argument is present, nothing is loaded.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.UUID

import za.co.d6.relay.R
import za.co.d6.relay.RelayApplication
import za.co.d6.relay.databinding.FragmentViewEventBinding
import za.co.d6.relay.domain.models.Event
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.utils.CalendarHelper
import za.co.d6.relay.utils.DateHelper
import za.co.d6.relay.utils.GlideApp
import za.co.d6.relay.utils.MapsHelper
import za.co.d6.relay.viewModels.EventViewModel

/**
 * An event (arguments eventId and/or event): the event passed in is shown at once, then the
 * event is loaded again by id together with the notices that mention it.
 */
class ViewEventFragment : BaseFragment() {

    private val viewModel: EventViewModel by viewModel()
    private lateinit var binding: FragmentViewEventBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the argument is absent; the screen then stays unfilled until the load returns.
        val event = arguments?.getSerializable("event") as Event?
        event?.let { showEvent(it) }

        viewModel.event.observe(viewLifecycleOwner) { it?.let { showEvent(it) } }
        // Rows are cleared first, so each emission replaces the list instead of adding to it.
        viewModel.mentionedNotices.observe(viewLifecycleOwner) { notices ->
            binding.listMentionedNotices.removeAllViews()
            notices.forEach { notice ->
                val row = TextView(requireContext(), null, 0, R.style.Relay_Text_Link)
                row.text = notice.title
                // Navigates by destination id, passing only noticeId.
                row.setOnClickListener {
                    findNavController().navigate(R.id.viewNoticeFragment, bundleOf("noticeId" to notice.id), RelayApplication.navOptions)
                }
                binding.listMentionedNotices.addView(row)
            }
            binding.containerMentionedIn.visibility = if (notices.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.let { msg -> (requireActivity() as AppActivity).showGeneralToast(msg) }
        }

        (arguments?.getSerializable("eventId") as UUID? ?: event?.id)?.let { viewModel.getEvent(it) }
    }

    /**
     * Can run twice, first for the passed event and then for the loaded one, so each field is set
     * again on every call; a null communityImage leaves any image drawn earlier in place.
     */
    private fun showEvent(event: Event) {
        binding.textCommunityName.text = event.communityName
        event.communityImage?.let { GlideApp.with(requireContext()).load(it).into(binding.imageCommunity) }
        binding.textTitle.text = event.title
        // As in the events list: one full date for a one-day event, else the first and last day
        binding.textDate.text = if (DateHelper.checkSameDay(event.startDate, event.endDate)) {
            DateHelper.dateToString(event.startDate, "EEEE, dd MMM yyyy")
        } else {
            DateHelper.dateToString(event.startDate, "EEE, dd MMM yy") + " - " +
                DateHelper.dateToString(event.endDate, "EEE, dd MMM yy")
        }
        // All-day events hide the time row, though its text is still set below.
        binding.textTime.visibility = if (event.allDay) View.GONE else View.VISIBLE
        // Start and end in 24-hour form, for example 09:00 - 17:30.
        binding.textTime.text = DateHelper.dateToString(event.startDate, "HH:mm") + " - " +
            DateHelper.dateToString(event.endDate, "HH:mm")
        binding.textDescription.text = event.description
        // Hidden for both a null and an empty description.
        binding.textDescription.visibility = if (event.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A null or empty address hides the location row; the directions button uses the same
        // address.
        binding.containerLocation.visibility = if (event.address.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.textLocation.text = event.address
        binding.buttonDirection.setOnClickListener { MapsHelper.navigateTo(requireContext(), event.address!!) }
        binding.buttonAddCalendar.setOnClickListener { CalendarHelper.addToCalendar(requireContext(), event) }
    }
}
