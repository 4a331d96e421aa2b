/*
 * Takes a new phone number with a country-code picker, checks it and asks the shared
 * UpdatePhoneViewModel to request a confirmation code for it. The picker is bound to the number
 * field, so its full-number and validity checks combine the typed digits with the chosen country.
 * Next is enabled only while the field has text. An invalid number shows a message and sends
 * nothing. A valid one starts loading and calls updatePhone. Observers stop loading on
 * errorMessage or otpRequested, and a true otpRequested moves on to the phone OTP screen.
 */
package za.co.d6.relay.presentation.fragments.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.navigation.Navigation
import com.hbb20.CountryCodePicker
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import za.co.d6.relay.R
import za.co.d6.relay.RelayApplication
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.fragments.BaseFragment
import za.co.d6.relay.viewModels.UpdatePhoneViewModel

class UpdatePhoneFragment : BaseFragment() {

    /**
     * Looked up lazily through the parent fragment, the same call UpdatePhoneOTPFragment makes, so
     * resolution waits until the view exists and its listeners first use it.
     */
    private val viewModel: UpdatePhoneViewModel by lazy {
        requireParentFragment().getSharedViewModel<UpdatePhoneViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_update_phone, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<EditText>(R.id.edit_phone_number)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Runs after every edit, so deleting all digits disables Next again and an empty
                // number cannot be submitted from the button.
                override fun afterTextChanged(s: Editable?) {
                    requireView().findViewById<Button>(R.id.button_next).isEnabled =
                        s.toString().isNotEmpty()
                }
            })

        requireView().findViewById<CountryCodePicker>(R.id.country_code_picker)
            .setCcpDialogShowTitle(false)

        // Binding the field lets fullNumberWithPlus and isValidFullNumber read the typed digits
        // together with the selected code. For example, code 27 and 821234567 give +27821234567.
        requireView().findViewById<CountryCodePicker>(R.id.country_code_picker)
            .registerCarrierNumberEditText(requireView().findViewById(R.id.edit_phone_number))

        requireView().findViewById<Button>(R.id.button_next).setOnClickListener {
            val phone = requireView().findViewById<CountryCodePicker>(R.id.country_code_picker)
                .fullNumberWithPlus

            // The number is read before this check but is only sent when the picker judges it
            // valid. No loading indicator has started yet, so nothing needs stopping on this path.
            if (!requireView().findViewById<CountryCodePicker>(R.id.country_code_picker)
                    .isValidFullNumber
            ) {
                (requireActivity() as AppActivity).showGeneralMessage(
                    getString(R.string.invalid_number),
                    getString(R.string.invalid_number_message)
                )
                return@setOnClickListener
            }

            (activity as AppActivity).onLoadingStart()
            viewModel.updatePhone(phone)
        }

        // Clearing to null after display stops LiveData from replaying the same message when a
        // recreated view observes errorMessage.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.let { errorMessage ->
                (activity as AppActivity).onLoadingStop()
                (activity as AppActivity).showGeneralMessage(errorMessage)
                viewModel.errorMessage.value = null
            }
        }

        // Loading stops on every emission, including null or false, before the value is inspected.
        viewModel.otpRequested.observe(viewLifecycleOwner) {
            (activity as AppActivity).onLoadingStop()
            it?.let { _ ->
                if (it) {
                    val action = UpdatePhoneFragmentDirections.actionUpdatePhoneNumberFragmentToUpdatePhoneOTPFragment()
                    Navigation.findNavController(requireActivity(), za.co.d6.optimihome.R.id.nav_host_drawer_fragment)
                        .navigate(action, RelayApplication.navOptions)
                    // Removing observers before posting null keeps the reset from reaching this
                    // observer. The null also stops a replayed true from opening the OTP screen
                    // again when otpRequested is next observed.
                    viewModel.otpRequested.removeObservers(viewLifecycleOwner)
                    viewModel.otpRequested.postValue(null)
                }
            }
        }

        (requireActivity() as AppActivity).showSoftKeyboard(requireView().findViewById<EditText>(R.id.edit_phone_number))
    }
}
