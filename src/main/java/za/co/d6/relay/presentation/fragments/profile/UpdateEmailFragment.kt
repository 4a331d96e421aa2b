/*
 * Takes a new email address and asks UpdateEmailViewModel to change it. When the view model
 * reports that an OTP was requested, it moves on to the OTP screen. The Next button is enabled
 * only while the field has text, and errors are shown once and then cleared. The view model comes
 * from the parent fragment, so it lives beyond this screen.
 */
package za.co.d6.relay.presentation.fragments.profile

import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.navigation.Navigation

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import za.co.d6.relay.R
import za.co.d6.relay.RelayApplication
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.fragments.BaseFragment
import za.co.d6.relay.viewModels.UpdateEmailViewModel

class UpdateEmailFragment : BaseFragment() {

    private val viewModel: UpdateEmailViewModel by lazy {
        requireParentFragment().getSharedViewModel<UpdateEmailViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_update_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<EditText>(R.id.edit_email).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // This runs only after the text changes, so the button's starting state comes from
                // the layout.
                requireView().findViewById<Button>(R.id.button_next).isEnabled =
                    p0.toString().isNotEmpty()
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
        })

        requireView().findViewById<Button>(R.id.button_next).setOnClickListener {
            (activity as AppActivity).onLoadingStart()

            // Loading stops when either the otpRequested or the errorMessage observer fires.
            viewModel.updateEmail(
                requireView().findViewById<EditText>(R.id.edit_email).text.toString()
            )
        }

        viewModel.errorMessage.observe(viewLifecycleOwner, { errorMessage ->
            if (errorMessage != null) {
                (activity as AppActivity).onLoadingStop()
                (activity as AppActivity).showGeneralMessage(errorMessage)
                viewModel.errorMessage.value = null
            }
        })

        viewModel.otpRequested.observe(viewLifecycleOwner, { otpRequested ->
            (activity as AppActivity).onLoadingStop()
            if (otpRequested != null && otpRequested) {
                val action =
                    UpdateEmailFragmentDirections.actionUpdateEmailFragmentToUpdateEmailOTPFragment()
                Navigation.findNavController(requireActivity(), za.co.d6.optimihome.R.id.nav_host_drawer_fragment).navigate(
                    action,
                    RelayApplication.navOptions
                )
                // Observers are removed and both values are reset to null. The shared view model
                // outlives this view, so a stale true would otherwise be delivered again on return
                // and trigger a second navigation.
                viewModel.otpRequested.removeObservers(viewLifecycleOwner)
                viewModel.errorMessage.removeObservers(viewLifecycleOwner)
                viewModel.otpRequested.postValue(null)
                viewModel.errorMessage.postValue(null)
            }
        })

        (requireActivity() as AppActivity).showSoftKeyboard(requireView().findViewById<EditText>(R.id.edit_email))
    }
}
