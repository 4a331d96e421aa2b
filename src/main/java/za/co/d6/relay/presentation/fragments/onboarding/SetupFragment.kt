/*
 * Shows a bottom sheet that tries to connect the user with SSO tokens kept in the "D6Communicator"
 * preferences, then routes onboarding by the result. It passes the stored access token to the
 * shared OnboardingViewModel. On success it copies the access token, refresh token and expiry into
 * SharedPreferencesManager. On failure it asks the view model to refresh with the stored refresh
 * token. Once connecting or refreshing succeeds, it reads the stored names: if both are present it
 * sends them to updateMe, otherwise it flags that user details are required and closes.
 */
package za.co.d6.relay.presentation.fragments.onboarding

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

import za.co.d6.relay.R
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.viewModels.OnboardingViewModel

class SetupFragment : BottomSheetDialogFragment()
{
    private val spm: SharedPreferencesManager = get()
    private lateinit var settings: SharedPreferences
    /**
     * Scoped to the hosting activity, so its state and LiveData flags outlive this sheet and are
     * shared with other fragments that fetch it the same way.
     */
    private val viewModel: OnboardingViewModel by lazy{
        requireActivity().getViewModel<OnboardingViewModel>()
    }

    // Relay Registration Constants
    val RELAY_SSO_ACCESS_TOKEN = "RELAY_SSO_ACCESS_TOKEN"
    /**
     * Keys read from the "D6Communicator" preferences opened in onCreate.
     */
    val RELAY_SSO_REFRESH_TOKEN = "RELAY_SSO_REFRESH_TOKEN"
    val RELAY_SSO_ACCESS_TOKEN_EXPIRES_AT = "RELAY_SSO_ACCESS_TOKEN_EXPIRES_AT"
    val USER_FIRST_NAME = "USER_FIRST_NAME"
    val USER_LAST_NAME = "USER_LAST_NAME"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened in onCreate so it is ready before onViewCreated reads the tokens.
        settings =requireContext()
            .getSharedPreferences("D6Communicator",
                Context.MODE_PRIVATE)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_setup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get access token
        val accessToken = settings?.getString(RELAY_SSO_ACCESS_TOKEN, "")?:""

        // A missing token is passed as an empty string, and the outcome arrives through
        // isUserConnected below.
        viewModel.connectUser(accessToken)

        val isUserConnected = viewModel.isUserConnected

        // A null value is ignored; true copies the tokens and checks names, and false starts a
        // refresh whose outcome comes through tokenRefreshed.
        isUserConnected.observe(viewLifecycleOwner)
        {
            it?.let {
                if (it)
                {
                    // Log in success
                    spm.save(SharedPreferencesManager.ACCESS_TOKEN,
                        settings?.getString(RELAY_SSO_ACCESS_TOKEN, "")?:"")
                    spm.save(SharedPreferencesManager.REFRESH_TOKEN,
                        settings?.getString(RELAY_SSO_REFRESH_TOKEN, "")?:"")
                    // Expiry is read as a Long and defaults to 0 when it is absent.
                    spm.save(SharedPreferencesManager.EXPIRES_AT,
                        settings.getLong(RELAY_SSO_ACCESS_TOKEN_EXPIRES_AT, 0L))


                    checkForUserDetails()
                }
                else
                {
                    // Failed to login - try refresh
                    viewModel.refreshToken(settings?.getString(RELAY_SSO_REFRESH_TOKEN, "")?:"")
                }
            }
        }

        // Both null and false dismiss the sheet without posting any onboarding flag.
        viewModel.tokenRefreshed.observe(viewLifecycleOwner) { tokenRefreshed ->
            if (tokenRefreshed == true) {
                checkForUserDetails()
            } else {
                dismiss()
            }
        }

        viewModel.abortErrorMessage.observe(viewLifecycleOwner) {
            if(it != null) {
                // Cleared first so a repeated delivery does not act again; the tokens copied on
                // success are then removed before closing.
                viewModel.abortErrorMessage.postValue(null)

                spm.removeValue(SharedPreferencesManager.ACCESS_TOKEN)
                spm.removeValue(SharedPreferencesManager.REFRESH_TOKEN)
                spm.removeValue(SharedPreferencesManager.EXPIRES_AT)
                dismiss()
            }
        }

        viewModel.userDetailsUpdateError.observe(viewLifecycleOwner){
            if (it != null){
                // A failed name update is not shown here; the user is sent to enter details by
                // hand instead.
                viewModel.userDetailsUpdateError.postValue(null)
                continueToUserDetailsScreen()
            }
        }
    }

    private fun checkForUserDetails(){
        // Check user details
        var firstName = settings?.getString(USER_FIRST_NAME, "")?:""
        var lastName = settings?.getString(USER_LAST_NAME, "")?:""

        // Kept on the view model so UserDetailsFragment can prefill its fields.
        viewModel.firstName = firstName
        viewModel.lastName = lastName

        // Both names must be non-empty; for example, first "Ann" with an empty last name goes to
        // the details screen.
        if (firstName.isNotEmpty() && lastName.isNotEmpty())
        {
            viewModel.updateMe(firstName, lastName)

            // Any non-null update result posts registrationRequired.
            viewModel.userDetailsUpdated.observe(viewLifecycleOwner){
                if (it != null){
                    viewModel.registrationRequired.postValue(true)
                }
            }

        } else {
            // Continue to user details screen
            continueToUserDetailsScreen()
        }
    }

    private fun continueToUserDetailsScreen(){
        // Posted before dismissing, so the activity-scoped flag still reaches observers after this
        // sheet is gone.
        viewModel.userDetailsRequired.postValue(true)
        dismiss()
    }
}
