/*
 * Handles the one-time code step of onboarding with an activity-scoped OnboardingViewModel, which
 * also supplies the email and phone shown through data binding. A six-character entry requests an
 * access token, and the resend button requests a new code. Both requests show the activity's
 * loading indicator, which the LiveData observers stop as results or errors arrive. A countdown
 * hides the resend option until it ends, and success marks registration as required and returns to
 * the login screen.
 */
package za.co.d6.relay.presentation.fragments.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import kotlinx.android.synthetic.main.fragment_o_t_p.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.concurrent.TimeUnit
import za.co.d6.relay.R
import za.co.d6.relay.databinding.FragmentOTPBinding
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.fragments.BaseFragment
import za.co.d6.relay.viewModels.OnboardingViewModel

class OTPFragment : BaseFragment(), AppActivity.IOnBackPressed {

    private lateinit var binding: FragmentOTPBinding
    private var countDownTimer: CountDownTimer? = null
    /**
     * Resolved against the activity, so fragments in the same activity share this instance and its
     * state; lazy, so the lookup waits until first use.
     */
    private val viewModel by lazy { requireActivity().getViewModel<OnboardingViewModel>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_o_t_p, container, false)
        binding.email = viewModel.email
        binding.phone = viewModel.phone
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startWaitCounter()

        edit_otp.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every change, so a request goes out each time the text reaches exactly
                // six characters: typing the sixth digit of "123456" sends it, and deleting one
                // digit and retyping it sends it again.
                if (s.toString().length == 6) {
                    viewModel.getAccessToken(s.toString())
                    (activity as AppActivity).onLoadingStart()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing.
            }
        })

        button_resend.setOnClickListener {
            viewModel.resendOTP()
            (activity as AppActivity).onLoadingStart()
        }

        viewModel.resendOTPSuccess.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                (activity as AppActivity).onLoadingStop()
                Toast.makeText(requireContext(), getString(R.string.otp_resend), Toast.LENGTH_LONG).show()
            }
        })

        // The loading indicator stops on any delivered value, but navigation happens only on true.
        viewModel.accessTokenReceived.observe(viewLifecycleOwner, Observer {
            (activity as AppActivity).onLoadingStop()
            if (it == true) {
                viewModel.registrationRequired.postValue(true)
                // With inclusive false, popBackStack removes everything above loginFragment but
                // keeps that screen, so login is shown again.
                Navigation.findNavController(requireActivity(), za.co.d6.optimihome.R.id.nav_host_app_fragment)
                        .popBackStack(R.id.loginFragment, false)
            }
        })

        viewModel.abortErrorMessage.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                (activity as AppActivity).onLoadingStop()
                (activity as AppActivity).showGeneralMessage(it)
                // Cleared after it is shown, because LiveData hands its last value to each new
                // observer, such as one registered when the view is recreated.
                viewModel.abortErrorMessage.value = null
            }
        })

        (requireActivity() as AppActivity).showSoftKeyboard(edit_otp)
    }

    private fun startWaitCounter() {
        container_resend_otp.visibility = View.GONE
        container_timer.visibility = View.VISIBLE
        // Runs 11 seconds with a tick each second. toSeconds truncates, so a first tick at about
        // 10,999 ms shows "10" and a tick at 5,400 ms shows "05".
        countDownTimer = object : CountDownTimer(11000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val time = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                // Ticks can arrive after the fragment is detached, when getString and the views
                // are unavailable, so each callback checks isAdded first.
                if (isAdded) {
                    text_time.text = String.format(getString(R.string.resend_otp_in), String.format("%02d", time))
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    container_resend_otp.visibility = View.VISIBLE
                    container_timer.visibility = View.GONE
                }
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending ticks once the fragment is destroyed; onDetach repeats the cancel.
        countDownTimer?.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        countDownTimer?.cancel()
    }

    override fun onBackPressed(): Boolean {
        // Resets getOTPSuccess in the shared view model on back navigation, so it holds no earlier
        // result.
        viewModel.getOTPSuccess.value = null
        return false
    }
}
