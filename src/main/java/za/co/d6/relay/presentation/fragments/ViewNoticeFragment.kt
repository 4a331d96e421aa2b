/*
 * Shows one notice loaded through the shared NoticeViewModel and builds a view for each of its
 * components, rebuilding them whenever the notice reloads or another recipient is picked. Response
 * views report edits through onDirtyChanged into dirtyChecker, and payment views report amounts
 * through onPayForChanged into paymentChecker. Both paths end in updateSubmitBar, whose
 * showSubmitBar value shows or hides the submit bar. Submitting sends the changed answers and
 * opens a PaymentSummaryFragment as a child sheet. A successful send or a confirmed payment
 * fetches the notice again, and that fetch rebuilds every component view and clears both checkers.
 */
package za.co.d6.relay.presentation.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.navigation.fragment.findNavController

import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import java.util.UUID

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.databinding.FragmentViewNoticeBinding
import za.co.d6.relay.domain.models.Notice
import za.co.d6.relay.domain.models.components.ImageComponent
import za.co.d6.relay.domain.models.components.payments.PaymentComponent
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.views.components.AlbumComponentView
import za.co.d6.relay.presentation.views.components.BaseComponentView
import za.co.d6.relay.presentation.views.components.ComponentView
import za.co.d6.relay.presentation.views.components.ContactComponentView
import za.co.d6.relay.presentation.views.components.EventComponentView
import za.co.d6.relay.presentation.views.components.FileComponentView
import za.co.d6.relay.presentation.views.components.ImageComponentView
import za.co.d6.relay.presentation.views.components.LocationComponentView
import za.co.d6.relay.presentation.views.components.NoticeAttachmentComponentView
import za.co.d6.relay.presentation.views.components.ProgressBarComponentView
import za.co.d6.relay.presentation.views.components.ResponseComponentView
import za.co.d6.relay.presentation.views.components.TextComponentView
import za.co.d6.relay.presentation.views.components.WebComponentView
import za.co.d6.relay.presentation.views.components.YoutubeComponentView
import za.co.d6.relay.presentation.views.components.payments.FixedPaymentComponentView
import za.co.d6.relay.presentation.views.components.payments.ItemisedPaymentComponentView
import za.co.d6.relay.presentation.views.components.payments.OpenPaymentComponentView
import za.co.d6.relay.presentation.views.components.payments.PaymentComponentView
import za.co.d6.relay.presentation.views.components.responses.BooleanResponseComponentView
import za.co.d6.relay.presentation.views.components.responses.ChoiceResponseComponentView
import za.co.d6.relay.presentation.views.components.responses.FileResponseComponentView
import za.co.d6.relay.presentation.views.components.responses.ImageResponseComponentView
import za.co.d6.relay.presentation.views.components.responses.TextResponseComponentView
import za.co.d6.relay.utils.DateHelper
import za.co.d6.relay.utils.GlideApp
import za.co.d6.relay.viewModels.FullScreenViewModel
import za.co.d6.relay.viewModels.ImageObj
import za.co.d6.relay.viewModels.NoticeViewModel

/**
 * A notice with its components in order, for the chosen recipient: answers to its questions and
 * the payments chosen are submitted from the bar at the bottom, which shows while there is a
 * changed answer or an amount to pay.
 */
class ViewNoticeFragment : BaseFragment(), BaseComponentView.ActionListener,
    ResponseComponentView.DirtyListener, PaymentComponentView.PayForListener {

    // Shared with the payment summary sheet, which is a child of this screen
    private val viewModel: NoticeViewModel by sharedViewModel()
    /**
     * Filled by openImage just before it navigates to the full-screen image screen.
     */
    private val fullScreenViewModel: FullScreenViewModel by sharedViewModel()
    private lateinit var binding: FragmentViewNoticeBinding

    /**
     * Every later getNotice call reads this with !!, so onViewCreated must have set it first.
     */
    private var noticeId: UUID? = null
    /**
     * Passed unchanged to every getNotice call; null when no "recipients" argument was given.
     */
    private var recipients: List<UUID>? = null
    // Read and opened are recorded once per visit, not on every reload
    private var opened = false
    // The response view whose file or image is being picked
    private var pickingView: ResponseComponentView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "noticeId" argument is used when present; only otherwise is the id read from a
        // Notice passed as "notice". If neither is given this stays null and the !! below throws.
        noticeId = arguments?.getSerializable("noticeId") as UUID? ?: (arguments?.getSerializable("notice") as Notice?)?.id
        // Each string must parse as a UUID, or fromString throws.
        recipients = arguments?.getStringArray("recipients")?.map { UUID.fromString(it) }

        // The view model is shared by every notice screen of the activity: start from a clean state
        viewModel.notice.value = null
        viewModel.recipient.value = null
        viewModel.responsesSentSuccessfully.value = false
        viewModel.paymentConfirmed.value = null
        // A non-null id left here would make onResume try to confirm a payment as soon as this
        // screen resumes.
        viewModel.evberiaPaymentId.value = null
        viewModel.totalAmount.value = 0L

        // Nulls are skipped, so the reset above does not clear the screen. The first real notice
        // comes from the getNotice call at the end of this method.
        viewModel.notice.observe(viewLifecycleOwner) { notice ->
            if (notice != null) showNotice(notice)
        }
        viewModel.showSubmitBar.observe(viewLifecycleOwner) {
            binding.containerSubmit.visibility = if (it) View.VISIBLE else View.GONE
        }
        // The total is in minor units. With 2 fraction digits, BigDecimal.valueOf(12550, 2) is
        // 125.50, and 1234500 prints as 12,345.00 because of US grouping. Nothing is written until
        // a payment view has called setCurrency.
        viewModel.totalAmount.observe(viewLifecycleOwner) { total ->
            val currency = viewModel.currency ?: return@observe
            binding.textTotal.text = String.format(
                Locale.US, "%s %,.${currency.defaultFractionDigits}f",
                viewModel.currencySymbol, BigDecimal.valueOf(total, currency.defaultFractionDigits)
            )
        }
        viewModel.responsesSentSuccessfully.observe(viewLifecycleOwner) { sent ->
            if (sent) {
                // Set back to false before acting, because LiveData hands its last value to a new
                // observer, for example when the view is created again. Without this the message
                // would show and the notice would reload a second time.
                viewModel.responsesSentSuccessfully.value = false
                (activity as AppActivity).showGeneralMessage(getString(R.string.notice_responses_sent))
                // The notice comes back with the answers as the server keeps them
                viewModel.getNotice(noticeId!!, recipients)
            }
        }
        viewModel.paymentConfirmed.observe(viewLifecycleOwner) { confirmed ->
            if (confirmed == true) {
                // Reset to null for the same reason as the flag above, so a later observer does
                // not reload the notice again.
                viewModel.paymentConfirmed.value = null
                viewModel.getNotice(noticeId!!, recipients)
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                (activity as AppActivity).showGeneralMessage(message)
                // Cleared after showing so the same message is not shown again to a later
                // observer.
                viewModel.errorMessage.value = null
            }
        }

        binding.buttonSubmit.setOnClickListener { submit() }

        // The first load; the notice observer above renders the result when it arrives.
        viewModel.getNotice(noticeId!!, recipients)
    }

    override fun onResume() {
        super.onResume()
        // Back from the payment SDK's screens: the server says whether the payment went through
        if (viewModel.evberiaPaymentId.value != null) {
            // paymentSummaryFragment is the sheet that submit() created and showed before the
            // payment screens opened.
            viewModel.paymentSummaryFragment.dismiss()
            viewModel.confirmEvberiaPayment()
            // Cleared so that a later resume does not confirm the same payment a second time.
            viewModel.evberiaPaymentId.value = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared view model outlives this screen: it keeps none of its views
        viewModel.responseComponentViews = arrayListOf()
        viewModel.fixedPaymentComponentViews = arrayListOf()
        viewModel.itemisedPaymentComponentViews = arrayListOf()
        viewModel.openPaymentComponentViews = arrayListOf()
    }

    private fun showNotice(notice: Notice) {
        binding.notice = notice
        binding.textTitle.text = notice.title
        binding.textCommunityName.text = notice.communityName
        binding.textDate.text = DateHelper.dateToString(notice.createdAt, "dd MMMM yyyy, HH:mm")
        GlideApp.with(requireActivity()).load(notice.communityImage).into(binding.imageCommunity)

        if (!opened) {
            opened = true
            viewModel.markNoticeRead()
            viewModel.recordNoticeOpened()
        }

        // The recipient chosen before a reload stays chosen
        val recipients = notice.recipients.orEmpty()
        // Matches the previous recipient by id, not by object. If no recipient matches, the first
        // one is taken; with no recipients the value becomes null.
        viewModel.recipient.value = recipients.firstOrNull { it.id == viewModel.recipient.value?.id } ?: recipients.firstOrNull()
        // Must follow the line above, because showComponents reads the chosen recipient to bind
        // answers and payments.
        showComponents(notice)

        viewModel.allowRecipientSelect = recipients.size > 1
        // hasActionableItems was just set by showComponents. The picker therefore shows only when
        // there are two or more recipients and something to answer or pay.
        binding.containerRecipients.visibility =
            if (viewModel.allowRecipientSelect && viewModel.hasActionableItems.value == true) View.VISIBLE else View.GONE
        binding.spinnerRecipient.adapter = ArrayAdapter(requireContext(), R.layout.spinner_item_selected, recipients.map { it.name.orEmpty() })
            .apply { setDropDownViewResource(R.layout.spinner_item_dropdown) }
        // indexOf finds the recipient because the value chosen above is an element of this same
        // list.
        if (recipients.isNotEmpty()) binding.spinnerRecipient.setSelection(recipients.indexOf(viewModel.recipient.value))
        binding.spinnerRecipient.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner also reports the selection set above. That recipient is already
                // chosen, so the check makes the report a no-op and the views are not rebuilt
                // twice.
                if (recipients[position] != viewModel.recipient.value) {
                    viewModel.recipient.value = recipients[position]
                    showComponents(notice)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Puts the view of each component in the notice's order; answers and payments are the chosen
     * recipient's. Components of an unknown type are left out.
     */
    private fun showComponents(notice: Notice) {
        // Null when the notice has no recipients; response and payment views are then skipped by
        // the continue statements below.
        val recipientId = viewModel.recipient.value?.id
        // Every rebuild starts empty: the old views, the recorded edits and amounts, and the total
        // are all dropped. Picking another recipient therefore discards unsent answers and chosen
        // amounts.
        binding.containerComponents.removeAllViews()
        viewModel.responseComponentViews = arrayListOf()
        viewModel.fixedPaymentComponentViews = arrayListOf()
        viewModel.itemisedPaymentComponentViews = arrayListOf()
        viewModel.openPaymentComponentViews = arrayListOf()
        viewModel.dirtyChecker.clear()
        viewModel.paymentChecker.clear()
        viewModel.totalAmount.value = 0L

        // Holds only image components that have attributes, in notice order. Its indices match
        // each ImageComponentView's position because the loop skips the same null-attribute
        // components before counting.
        val images = notice.components.filter { it.type == Globals.NOTICE_TYPE_IMAGE }.mapNotNull { it.attributes as ImageComponent? }
        viewModel.imageComponents.value = ArrayList(images)
        var imageIndex = 0
        val context = requireActivity()

        for (component in notice.components) {
            val attributes = component.attributes ?: continue
            val view: BaseComponentView = when (component.type) {
                Globals.NOTICE_TYPE_TEXT -> TextComponentView(context)
                Globals.NOTICE_TYPE_IMAGE -> ImageComponentView(context).apply {
                    // Counts image components only. For example, text, image, album, image gives
                    // the positions 0 and 1. The click handler passes the clicked view's tag to
                    // openImage as the index.
                    position = imageIndex++
                    onViewListener = View.OnClickListener { openImage(images, it.tag as Int) }
                }
                Globals.NOTICE_TYPE_ALBUM -> AlbumComponentView(context)
                Globals.NOTICE_TYPE_EVENT -> EventComponentView(context)
                Globals.NOTICE_TYPE_FILE -> FileComponentView(context)
                Globals.NOTICE_TYPE_LOCATION -> LocationComponentView(context)
                Globals.NOTICE_TYPE_CONTACT -> ContactComponentView(context)
                Globals.NOTICE_TYPE_PROGRESS_BAR -> ProgressBarComponentView(context)
                Globals.NOTICE_TYPE_WEB_VIEW -> WebComponentView(context)
                Globals.NOTICE_TYPE_YOUTUBE -> YoutubeComponentView(context)
                Globals.NOTICE_TYPE_NOTICE_ATTACHMENT -> NoticeAttachmentComponentView(context)
                Globals.NOTICE_TYPE_RESPONSE_TEXT -> TextResponseComponentView(context)
                Globals.NOTICE_TYPE_RESPONSE_BOOLEAN -> BooleanResponseComponentView(context)
                Globals.NOTICE_TYPE_RESPONSE_CHOICE -> ChoiceResponseComponentView(context)
                Globals.NOTICE_TYPE_RESPONSE_FILE -> FileResponseComponentView(context)
                Globals.NOTICE_TYPE_RESPONSE_IMAGE -> ImageResponseComponentView(context)
                // Each payment view is put into the list for its type as it is created. An unknown
                // payment type is skipped by continue and goes into no list.
                Globals.NOTICE_TYPE_PAYMENT -> when ((attributes as PaymentComponent).type) {
                    Globals.PAYMENT_TYPE_FIXED -> FixedPaymentComponentView(context).also { viewModel.fixedPaymentComponentViews.add(it) }
                    Globals.PAYMENT_TYPE_ITEMISED -> ItemisedPaymentComponentView(context).also { viewModel.itemisedPaymentComponentViews.add(it) }
                    Globals.PAYMENT_TYPE_OPEN -> OpenPaymentComponentView(context).also { viewModel.openPaymentComponentViews.add(it) }
                    else -> continue
                }
                else -> continue
            }
            view.actionListener = this
            when (view) {
                is ComponentView -> view.setNotice(component.id, attributes)
                is ResponseComponentView -> {
                    view.dirtyListener = this
                    // Without a recipient the view is skipped here, so it is neither added to the
                    // screen nor listed for submitting.
                    view.setNotice(component.id, recipientId ?: continue, attributes)
                    // File and image answers open the system picker. The handler reads the
                    // response view back from the clicked view's tag.
                    if (view is FileResponseComponentView || view is ImageResponseComponentView) view.setOnClickListener { pick(it.tag as ResponseComponentView) }
                    viewModel.responseComponentViews.add(view)
                }
                is PaymentComponentView -> {
                    view.payForListener = this
                    view.setNotice(component.id, recipientId ?: continue, attributes)
                }
            }
            binding.containerComponents.addView(view)
        }

        // The payment total row shows only when at least one payment view was created.
        val payments = viewModel.fixedPaymentComponentViews.size + viewModel.itemisedPaymentComponentViews.size + viewModel.openPaymentComponentViews.size
        viewModel.hasActionableItems.value = viewModel.responseComponentViews.isNotEmpty() || payments > 0
        binding.containerPaymentTotal.visibility = if (payments > 0) View.VISIBLE else View.GONE
        // Reflects whatever the views reported while being bound, since the checkers were cleared
        // before the loop.
        updateSubmitBar()
    }

    private fun openImage(images: List<ImageComponent>, position: Int) {
        // The file name falls back to the last path segment of the URL. For example,
        // ".../files/flyer.jpg" gives "flyer.jpg".
        fullScreenViewModel.list.value = images.map { ImageObj(it.url, it.fileName ?: it.url.substringAfterLast('/'), it.sharingDownloadingEnabled) }
        findNavController().navigate(
            ViewNoticeFragmentDirections.actionViewNoticeFragmentToFullscreenImageFragment(position, images.map { it.url }.toTypedArray())
        )
    }

    private fun pick(view: ResponseComponentView) {
        // Kept so that onActivityResult knows which view the picked content belongs to. Only one
        // pick is tracked at a time, and a new pick replaces the old one.
        pickingView = view
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(if (view is ImageResponseComponentView) "image/*" else "*/*")
        // The activity hands the result to the screen shown by the drawer's host
        requireActivity().startActivityForResult(intent, REQUEST_PICK)
    }

    @Deprecated("The activity forwards its results here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, another request code, or a result without a URI leaves the response
        // view unchanged.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || uri == null) return
        when (val view = pickingView) {
            is ImageResponseComponentView -> view.setImage(uri)
            is FileResponseComponentView -> view.setFile(uri)
        }
    }

    /**
     * Sends the answers, unless a required one is empty, and starts paying for the amounts chosen.
     */
    private fun submit() {
        // Answers are sent only when some response view has reported a change. Every view must
        // then pass canSubmit, and one failure stops the whole submit, payments included.
        if (viewModel.dirtyChecker.containsValue(true)) {
            if (viewModel.responseComponentViews.any { !it.canSubmit() }) {
                (activity as AppActivity).showGeneralMessage(getString(R.string.notice_required_responses_missing))
                return
            }
            // Views that give no answer return null and are left out of the list.
            viewModel.sendNoticeResponse(viewModel.responseComponentViews.mapNotNull { it.getAnswer() })
        }
        // Only components with an amount above zero are paid, and only their ids are passed to
        // getPaymentMethods.
        if (viewModel.paymentChecker.values.any { it > 0 }) {
            viewModel.getPaymentMethods(viewModel.paymentChecker.filterValues { it > 0 }.keys.toList())
            viewModel.getPaymentSummary(
                viewModel.fixedPaymentComponentViews.mapNotNull { it.payForComponent },
                viewModel.itemisedPaymentComponentViews.mapNotNull { it.payForComponent }.filter { it.numItems > 0 },
                viewModel.openPaymentComponentViews.mapNotNull { it.payForComponent }
            )
            // A new sheet is created on each submit and stored in the view model so that onResume
            // can dismiss it.
            viewModel.paymentSummaryFragment = PaymentSummaryFragment()
            viewModel.paymentSummaryFragment.show(childFragmentManager, PaymentSummaryFragment::class.java.simpleName)
        }
    }

    private fun updateSubmitBar() {
        // The bar stays up while any answer is changed or any amount is above zero.
        viewModel.showSubmitBar.value = viewModel.dirtyChecker.containsValue(true) || viewModel.paymentChecker.values.any { it > 0 }
    }

    override fun onComponentActioned(action: String, componentId: UUID) {
        viewModel.recordComponentAction(action, componentId)
    }

    override fun onDirtyChanged(componentId: UUID, dirty: Boolean) {
        // Keyed by component id, so repeated reports from one view replace its entry.
        viewModel.dirtyChecker[componentId] = dirty
        updateSubmitBar()
    }

    override fun setCurrency(currency: Currency, symbol: String) {
        // The last caller wins; the total observer formats with whatever currency is set here.
        viewModel.currency = currency
        viewModel.currencySymbol = symbol
    }

    override fun onPayForChanged(componentId: UUID, amount: Long) {
        viewModel.paymentChecker[componentId] = amount
        // Recomputed as the sum of every component's amount. For example, 5000 and 2500 give 7500,
        // which the totalAmount observer formats.
        viewModel.totalAmount.value = viewModel.paymentChecker.values.sum()
        updateSubmitBar()
    }

    companion object {
        /**
         * Matched in onActivityResult to tell this screen's pick results from other results.
         */
        private const val REQUEST_PICK = 7301
    }
}
