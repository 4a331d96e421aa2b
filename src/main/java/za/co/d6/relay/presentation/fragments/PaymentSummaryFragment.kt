/*
 * Runs a payment bottom sheet from a NoticeViewModel shared with the activity. It clears old
 * payment state, shows a loader until the summary arrives, and fills two lists from the observed
 * payment methods and summary. The pay button asks for a payment id and an access key. These
 * arrive separately, so each has its own observer, and whichever value lands second calls
 * launchEvberia. That method chooses the SDK environment, saves it through
 * SharedPreferencesManager and starts the payment. The activity stays blocked while the request
 * runs and is unblocked on success or when an error message is shown and then cleared.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import za.co.d6.relay.R
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.domain.models.PaymentMethod
import za.co.d6.relay.domain.models.EvberiaPaymentId
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.adapters.PaymentMethodAdapter
import za.co.d6.relay.presentation.adapters.PaymentSummaryItemAdapter
import za.co.d6.relay.viewModels.NoticeViewModel
import za.co.evberia.pay.sdk.EvberiaPay
import za.co.evberia.pay.sdk.EvberiaSdkEnvironment
import za.co.evberia.pay.sdk.EvberiaSdkGrantType

/**
 * Bottom sheet that shows the payment summary and methods, then starts the Evberia payment once
 * both the payment id and the access key are available.
 */
class PaymentSummaryFragment(): ResponsiveBottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so values set by an earlier sheet or another fragment stay in these
     * LiveData fields until reset here.
     */
    private val viewModel : NoticeViewModel by sharedViewModel()
    /**
     * Resolved from Koin when the fragment is created; it holds the environment name used by the
     * last payment.
     */
    private val spm : SharedPreferencesManager = get()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_payment_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared before the observers attach, because LiveData hands its current value to a new
        // observer, and a payment id and key left from a previous visit would otherwise launch a
        // payment at once.
        viewModel.evberiaPaymentId.value = null
        viewModel.accessKey.value = null
        viewModel.selectedPaymentMethod.value = null

        requireView().findViewById<RelativeLayout>(R.id.loader).visibility = View.VISIBLE

        requireView().findViewById<RecyclerView>(R.id.list_payment_methods).addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        requireView().findViewById<Button>(R.id.button_pay).setOnClickListener() {
            requireView().findViewById<RelativeLayout>(R.id.loader).visibility = View.VISIBLE

            (requireActivity() as AppActivity).blockDisplay()

            // Both values are nulled before the requests, so the launch waits for two fresh
            // responses and never pairs a new value with a stale one.
            viewModel.evberiaPaymentId.value = null
            viewModel.accessKey.value = null

            viewModel.getEvberiaPaymentId()
            viewModel.getAccessKey()
        }

        requireView().findViewById<RecyclerView>(R.id.list_payment_methods).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.list_payment_methods).hasFixedSize()
        requireView().findViewById<RecyclerView>(R.id.list_payment_methods).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.list_payment_summary_item).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.list_payment_summary_item).hasFixedSize()
        requireView().findViewById<RecyclerView>(R.id.list_payment_summary_item).isNestedScrollingEnabled = false

        viewModel.paymentMethods.observe(viewLifecycleOwner) { paymentMethods ->

            if(paymentMethods.isNotEmpty()) {

                // The first method becomes the default selection and is also passed to the adapter
                // as the highlighted id. An empty list leaves the selection null and sets no
                // adapter.
                viewModel.selectedPaymentMethod.postValue(paymentMethods[0])

                requireView().findViewById<RecyclerView>(R.id.list_payment_methods).adapter = PaymentMethodAdapter(paymentMethods, paymentMethods[0].id) { view ->

                        val paymentMethod = view.tag as PaymentMethod

                        // A tap posts the method stored in the row's tag, moves the adapter's
                        // highlight to its id and enables the pay button.
                        viewModel.selectedPaymentMethod.postValue(paymentMethod)

                        (requireView().findViewById<RecyclerView>(R.id.list_payment_methods).adapter as PaymentMethodAdapter).setSelectedItem(paymentMethod.id)

                        requireView().findViewById<Button>(R.id.button_pay).isEnabled = true
                    }
            }
        }

        // Every summary emission hides the first loader, including a null one, but only a non-null
        // summary fills the total and the item list.
        viewModel.paymentSummary.observe(viewLifecycleOwner) { paymentSummary ->

            requireView().findViewById<RelativeLayout>(R.id.loader).visibility = View.GONE

            if(paymentSummary != null) {

                requireView().findViewById<TextView>(R.id.text_total).text = paymentSummary.totalAmountFormatted
                requireView().findViewById<RecyclerView>(R.id.list_payment_summary_item).adapter = PaymentSummaryItemAdapter(paymentSummary.items)
            }
        }

        // Each observer also checks the other value. For example, if the id arrives while the key
        // is still null, nothing happens here. When the key arrives, the accessKey observer sees
        // both and launches. The `!!` relies on the null check in the same condition.
        viewModel.evberiaPaymentId.observe(viewLifecycleOwner) { paymentId ->

            if (paymentId != null && viewModel.accessKey.value != null) {

                requireView().findViewById<RelativeLayout>(R.id.loader).visibility = View.GONE

                (requireActivity() as AppActivity).unblockDisplay()

                launchEvberia(viewModel.accessKey.value!!, paymentId)
            }
        }

        viewModel.accessKey.observe(viewLifecycleOwner) { accessKey ->

            if (accessKey != null && viewModel.evberiaPaymentId.value != null) {

                requireView().findViewById<RelativeLayout>(R.id.loader).visibility = View.GONE

                (requireActivity() as AppActivity).unblockDisplay()

                launchEvberia(accessKey, viewModel.evberiaPaymentId.value!!)
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->

            requireView().findViewById<RelativeLayout>(R.id.loader).visibility = View.GONE

            if(errorMessage != null) {

                (activity as AppActivity).unblockDisplay()

                (activity as AppActivity).showGeneralMessage(errorMessage)

                // Resetting to null stops the same message from being shown again when the
                // observer is attached anew.
                viewModel.errorMessage.value = null
            }
        }
    }

    /**
     * Starts the Evberia SDK payment in the environment named by the payment id, remembering that
     * environment for the next call.
     */
    fun launchEvberia(accessKey: String, paymentId: EvberiaPaymentId) {

        // Log out of Evberia when the environment differs from the one last used
        if(paymentId.environment != spm.getValueString(SharedPreferencesManager.EVBERIA_ENV)) {
            EvberiaPay.logout()
        }

        // The activity is reached through the parent fragment, so this sheet must be shown as a
        // child fragment, otherwise requireParentFragment throws IllegalStateException.
        val hostActivity = requireParentFragment().requireActivity()

        // "LIVE" maps to PROD and "DEV" to DEV. Any other value is saved as "TEST", so a repeat
        // call with that same other value still differs from the saved name and logs out again.
        val evberiaEnvironment = when (paymentId.environment) {
            "LIVE" -> {
                spm.save(SharedPreferencesManager.EVBERIA_ENV, "LIVE")
                EvberiaSdkEnvironment.PROD
            }
            "DEV" -> {
                spm.save(SharedPreferencesManager.EVBERIA_ENV, "DEV")
                EvberiaSdkEnvironment.DEV
            }
            else -> {
                spm.save(SharedPreferencesManager.EVBERIA_ENV, "TEST")
                EvberiaSdkEnvironment.TEST
            }
        }

        // The payment id is passed to the SDK as its string form, together with the RELAY grant
        // type.
        EvberiaPay.pay(hostActivity, paymentId.paymentId.toString(), accessKey, evberiaEnvironment, EvberiaSdkGrantType.RELAY)
    }
}
