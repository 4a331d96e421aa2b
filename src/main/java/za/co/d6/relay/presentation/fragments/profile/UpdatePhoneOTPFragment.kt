/*
 * Collects the confirmation code for a phone change, submits it through the shared
 * UpdatePhoneViewModel and returns to the profile screen on success. The prompt shows that view
 * model's phone value, and Next is enabled only while the code field has text. A tap starts the
 * loading indicator and calls submitOTP. The errorMessage observer stops loading and shows the
 * message. The updated observer stops loading and, on true, pops back to profileFragment and calls
 * register on ProfileViewModel.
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
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import za.co.d6.relay.R
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.fragments.BaseFragment
import za.co.d6.relay.viewModels.ProfileViewModel
import za.co.d6.relay.viewModels.UpdatePhoneViewModel

class UpdatePhoneOTPFragment : BaseFragment() {

    /**
     * Resolved lazily through the parent fragment, the same call UpdatePhoneFragment makes; its
     * first use is the prompt text in onViewCreated.
     */
    private val viewModel: UpdatePhoneViewModel by lazy {
        requireParentFragment().getSharedViewModel<UpdatePhoneViewModel>()
    }

    private val profileViewModel: ProfileViewModel by lazy {
        requireParentFragment().getSharedViewModel<ProfileViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_update_otp, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.text_prompt).text =
            String.format(getString(R.string.confirmation_code_sent_to_s, viewModel.phone))

        requireView().findViewById<EditText>(R.id.edit_otp).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<Button>(R.id.button_next).isEnabled =
                    s.toString().isNotEmpty()
            }
        })

        requireView().findViewById<Button>(R.id.button_next).setOnClickListener {
            (activity as AppActivity).onLoadingStart()
            viewModel.submitOTP(requireView().findViewById<EditText>(R.id.edit_otp).text.toString())
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.let { errorMessage ->
                (activity as AppActivity).onLoadingStop()
                (activity as AppActivity).showGeneralMessage(errorMessage)
                // Resetting to null after display stops LiveData from replaying the same message
                // when a new view observes it.
                viewModel.errorMessage.value = null
            }
        }

        // Loading stops on every emission, null included, before the value is checked.
        viewModel.updated.observe(viewLifecycleOwner) {
            (activity as AppActivity).onLoadingStop()
            it?.let { _ ->
                if (it) {
                    // With inclusive false, destinations above profileFragment are popped and the
                    // profile screen itself stays on top.
                    NavHostFragment.findNavController(requireParentFragment()).popBackStack(R.id.profileFragment, false)
                    profileViewModel.register()
                    // Detaching first keeps the posted null from reaching this observer, and the
                    // reset stops a stale true from popping the stack again on a later
                    // observation.
                    viewModel.updated.removeObservers(viewLifecycleOwner)
                    viewModel.updated.postValue(null)
                }
            }
        }

        (requireActivity() as AppActivity).showSoftKeyboard(requireView().findViewById<EditText>(R.id.edit_otp))
    }
}
