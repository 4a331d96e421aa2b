/*
 * Runs the login screen. It takes a phone number or email address, asks OnboardingViewModel for an
 * OTP, and chooses the next screen from a chain of LiveData flags. onViewCreated first stores a
 * Play Store mode passed in the launch URI and runs setup() to wire the form. It then looks for an
 * access token in the legacy "D6Communicator" preferences and, if one is found, starts migration
 * behind a SetupFragment dialog that the user cannot cancel. From there the observers pass control
 * along: registrationRequired calls register(), registered leads to migrate() or to
 * getMe/searchCommunities, and migratedSuccessfully, doPreSubscription and
 * preSubscriptionSucceeded pick the destination. Most observers post null back after acting so a
 * stale value does not fire again.
 */
package za.co.d6.relay.presentation.fragments.login

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.hbb20.CountryCodePicker
import com.zoho.livechat.android.ZohoLiveChat

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import za.co.d6.relay.R
import za.co.d6.relay.RelayApplication
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.fragments.BaseFragment
import za.co.d6.relay.presentation.fragments.onboarding.SetupFragment
import za.co.d6.relay.utils.EnvModeHelper
import za.co.d6.relay.utils.VersionHelper
import za.co.d6.relay.viewModels.OnboardingViewModel

import java.io.File

class LoginFragment : BaseFragment() {

    /**
     * Resolved from the activity, so the same OnboardingViewModel instance and its flags are seen
     * by every fragment of that activity; lazy defers the lookup until first use, after
     * attachment.
     */
    private val viewModel: OnboardingViewModel by lazy { requireActivity().getViewModel() }

    private val spm: SharedPreferencesManager by inject()

    /**
     * Set only on the migration path; the abortErrorMessage observer dismisses it if it is
     * non-null.
     */
    private var setupFragment: SetupFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a "mode" query parameter equal to the Play Store mode is stored; any other value
        // leaves the saved MODE as it was.
        if(requireActivity().intent.data != null) {
            val uri = requireActivity().intent.data!!
            if(uri.getQueryParameter("mode") == Globals.MODE_PLAY_STORE) {
                spm.save(SharedPreferencesManager.MODE, Globals.MODE_PLAY_STORE)
            }
        }
        // Runs after the mode is saved, so setEnvModeLabel reads the new mode.
        setup()

        // Check for old preferences file
        val sharedPreferences = requireContext().getSharedPreferences("D6Communicator", Context.MODE_PRIVATE)
        // contains() checks that the key was never written, so a SHOW_MIGRATION_VIDEO value stored
        // earlier, including false, is not overwritten when the old preferences file still exists.
        val oldPrefsFile = File("/data/data/${requireActivity().applicationContext.packageName}/shared_prefs/D6Communicator.xml")
        if (oldPrefsFile.exists() && !spm.getSharedPref().contains(SharedPreferencesManager.SHOW_MIGRATION_VIDEO)) {
            spm.save(SharedPreferencesManager.SHOW_MIGRATION_VIDEO, true)
        }
        // The empty default makes a missing key read as "", so isNotEmpty() is the test for a
        // legacy token.
        val accessToken = sharedPreferences.getString(RELAY_SSO_ACCESS_TOKEN, "")!!
        // isMigration lives in the activity-scoped ViewModel, so once it is set, recreating this
        // view does not start the migration path again.
        if(accessToken.isNotEmpty() && viewModel.isMigration.value == null) { // It's a migration
            viewModel.isMigration.postValue(true)
            spm.save(SharedPreferencesManager.SHOW_MIGRATION_VIDEO, true)
            viewModel.getMigrationVideo()
            // The installation id is copied into the new preferences and used for the push token
            // migration only when it is present and non-empty.
            val installationId = sharedPreferences.getString(INSTALLATION_ID, "")
            if (!installationId.isNullOrEmpty()) {
                spm.save(SharedPreferencesManager.D6_COMMS_INSTALLATION_ID, installationId)
                viewModel.migratePushToken(installationId)
            }
            // With isCancelable false the user cannot close the dialog; in this file only the
            // abortErrorMessage observer dismisses it.
            setupFragment = SetupFragment().apply {
                isCancelable = false
            }
            setupFragment?.show(requireActivity().supportFragmentManager,"SETUP_FRAGMENT")
        }

        // Only true acts: it stops the loader, clears the flag and opens user details. A false
        // value stays in the LiveData.
        viewModel.userDetailsRequired.observe(viewLifecycleOwner) {
            if(it != null) {
                if (it) {
                    (requireActivity() as AppActivity).onLoadingStop()
                    viewModel.userDetailsRequired.postValue(null)
                    val action = LoginFragmentDirections.actionLoginFragmentToUserDetailsFragment()
                    Navigation.findNavController(requireActivity(), R.id.nav_host_app_fragment).navigate(action, RelayApplication.navOptions)
                }
            }
        }

        // Any non-null value, true or false, clears the flag and starts register() with the loader
        // shown.
        viewModel.registrationRequired.observe(viewLifecycleOwner) {
            if(it != null) {
                viewModel.registrationRequired.postValue(null)
                viewModel.register()
                (requireActivity() as AppActivity).onLoadingStart()
            }
        }

        // Only true is reset to null. false posts migration_error to abortErrorMessage, whose
        // observer in setup() shows it; null is ignored.
        viewModel.registered.observe(viewLifecycleOwner) {
            if(it == true) {
                viewModel.registered.postValue(null)
                if(viewModel.isMigration.value == true) {
                    // Clear old SSO tokens
                    val edit = sharedPreferences.edit()
                    // The three SSO keys are removed from the legacy store before migrate(), so a
                    // later launch no longer finds an access token at the check above. The same
                    // Editor is reused, and each apply() commits the removal queued before it.
                    edit.remove(RELAY_SSO_ACCESS_TOKEN)
                    edit.apply()
                    edit.remove(RELAY_SSO_REFRESH_TOKEN)
                    edit.apply()
                    edit.remove(RELAY_SSO_ACCESS_TOKEN_EXPIRES_AT)
                    edit.apply()
                    viewModel.migrate()
                }
                else {
                    // Non-migration path: fetch the user, run installation, then search
                    // communities with all three arguments null.
                    doInstallationAndGetMe()
                    viewModel.searchCommunities(null,null,null)
                }
            }
            else if (it == false) {
                viewModel.abortErrorMessage.postValue(getString(R.string.migration_error))
            }
        }

        // true runs installation and getMe, then opens the migration video. false falls back to
        // the community search used on the normal path.
        viewModel.migratedSuccessfully.observe(viewLifecycleOwner) { // Migrated successfully...
            if(it != null) {
                viewModel.migratedSuccessfully.postValue(null)
                if (it == true) {
                    doInstallationAndGetMe()
                    (requireActivity() as AppActivity).onLoadingStop()
                    val action = LoginFragmentDirections.actionLoginFragmentToMigrationVideoFragment()
                    Navigation.findNavController(requireActivity(), R.id.nav_host_app_fragment).navigate(action, RelayApplication.navOptions)
                } else {
                    viewModel.searchCommunities(null,null,null)
                }
            }
        }

        // Pre-subscribes to the first community only when the flag is true and the list is
        // non-empty. A null or empty list, or a false flag, opens community suggestions instead.
        // This flag is not reset to null here.
        viewModel.doPreSubscription.observe(viewLifecycleOwner) {
            if(it != null) {
                if (it == true) {
                    if (viewModel.communities.value != null && viewModel.communities.value!!.isNotEmpty()) {
                        viewModel.preSubscribeCommunity((viewModel.communities.value ?: listOf())[0].id)
                    } else {
                        (requireActivity() as AppActivity).onLoadingStop()
                        val action = LoginFragmentDirections.actionLoginFragmentToCommunitySuggestionFragment()
                        Navigation.findNavController(requireActivity(), R.id.nav_host_app_fragment).navigate(action, RelayApplication.navOptions)
                    }
                }
                else {
                    (requireActivity() as AppActivity).onLoadingStop()
                    val action = LoginFragmentDirections.actionLoginFragmentToCommunitySuggestionFragment()
                    Navigation.findNavController(requireActivity(), R.id.nav_host_app_fragment).navigate(action, RelayApplication.navOptions)
                }
            }
        }

        // The loader stops on any non-null result. Success opens the migration video when
        // SHOW_MIGRATION_VIDEO is stored as true and the drawer otherwise; failure opens community
        // suggestions.
        viewModel.preSubscriptionSucceeded.observe(viewLifecycleOwner) {
            if(it != null) {
                (requireActivity() as AppActivity).onLoadingStop()
                if(it) {
                    if(spm.getValueBoolean(SharedPreferencesManager.SHOW_MIGRATION_VIDEO, false)) {
                        val action = LoginFragmentDirections.actionLoginFragmentToMigrationVideoFragment()
                        Navigation.findNavController(requireActivity(), R.id.nav_host_app_fragment).navigate(action, RelayApplication.navOptions)
                    } else {
                        val action = LoginFragmentDirections.actionLoginFragmentToDrawerFragment()
                        Navigation.findNavController(requireActivity(), R.id.nav_host_app_fragment).navigate(action, RelayApplication.navOptions)
                    }
                }
                else {
                    val action = LoginFragmentDirections.actionLoginFragmentToCommunitySuggestionFragment()
                    Navigation.findNavController(requireActivity(), R.id.nav_host_app_fragment).navigate(action, RelayApplication.navOptions)
                }
                // Reset after navigating, so a stored success does not navigate again when
                // observed later.
                viewModel.preSubscriptionSucceeded.postValue(null)
            }
        }

        // A stored USER_DETAILS_REQUIRED flag sends the user straight to user details by
        // destination id during onViewCreated, whatever the observer chain would otherwise do.
        if (spm.getValueBoolean(SharedPreferencesManager.USER_DETAILS_REQUIRED, false)) {
            // Open user details, don't pass Go
            val navHostFragment = fragmentManager!!.findFragmentById(R.id.nav_host_app_fragment)
            navHostFragment!!.findNavController().navigate(
                R.id.userDetailsFragment,
                null, RelayApplication.navOptions)
        }
    }

    /** Fetch the current user and run the activity's installation */
    private fun doInstallationAndGetMe() {
        // The cast expects the host activity to be an AppActivity and throws otherwise.
        viewModel.getMe()
        (activity as AppActivity).installation()
    }

    /**
     * Hides the label only for production with the default mode. Any other pair, for example
     * production with Play Store mode, shows the text built by VersionHelper.getModeEnv.
     */
    private fun setEnvModeLabel(env: String, mode: String) {
        if(env == Globals.ENV_PROD && mode == Globals.MODE_DEFAULT) {
            requireView().findViewById<TextView>(R.id.text_mode_env).visibility = View.GONE
        }
        else
        {
            requireView().findViewById<TextView>(R.id.text_mode_env).text = VersionHelper.getModeEnv(requireContext(), mode, env)
            requireView().findViewById<TextView>(R.id.text_mode_env).visibility = View.VISIBLE
        }
    }

    private fun setup() {
        // Stored ENV and MODE are read with production and default as fallbacks.
        setEnvModeLabel(spm.getValueString(SharedPreferencesManager.ENV, Globals.ENV_PROD), spm.getValueString(SharedPreferencesManager.MODE, Globals.MODE_DEFAULT))

        // version
        try {
            requireView().findViewById<TextView>(R.id.text_version).text = VersionHelper.getAppVersion(requireContext())
            requireView().findViewById<TextView>(R.id.text_android).text = VersionHelper.getAndroidVersionShort()
            // Inside the try, when both env and mode are non-default, the label is set again from
            // values read without fallbacks. Any exception from the version lookups is printed and
            // swallowed, so the rest of setup() still runs.
            if(spm.getValueString(SharedPreferencesManager.ENV, Globals.ENV_PROD) != Globals.ENV_PROD
                && spm.getValueString(SharedPreferencesManager.MODE, Globals.MODE_DEFAULT) != Globals.MODE_DEFAULT
                ) {
                requireView().findViewById<TextView>(R.id.text_mode_env).text = VersionHelper.getModeEnv(requireContext(), spm.getValueString(SharedPreferencesManager.MODE), spm.getValueString(SharedPreferencesManager.ENV))
                requireView().findViewById<TextView>(R.id.text_mode_env).visibility = View.VISIBLE
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        // reset indicators
        viewModel.accessTokenReceived.value = null
        viewModel.abortErrorMessage.value = null
        viewModel.getOTPSuccess.value = null
        viewModel.resendOTPSuccess.value = null

        requireView().findViewById<TextView>(R.id.button_env).setOnClickListener(
            EnvModeHelper(requireContext()).getOnClickListener(object : EnvModeHelper.OnModeChangeListener {
                override fun onEnvModeChanged(env: String, mode: String) {
                    // Saves the app id for the new environment, then relaunches the app and
                    // updates the label.
                    spm.save(SharedPreferencesManager.APP_ID, EnvModeHelper(requireContext()).getAppID())
                    (requireActivity() as AppActivity).relaunchApp()
                    setEnvModeLabel(env, mode)
                }
            })
        )

        requireView().findViewById<EditText>(R.id.edit_phone_number).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Next is enabled only while the input holds non-whitespace text.
                requireView().findViewById<Button>(R.id.button_next).isEnabled = !s.toString().isBlank()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        requireView().findViewById<CountryCodePicker>(R.id.country_code_picker).setCcpDialogShowTitle(false)
        // Linking the field to the picker lets fullNumberWithPlus join the chosen country code and
        // the typed number.
        requireView().findViewById<CountryCodePicker>(R.id.country_code_picker).registerCarrierNumberEditText(requireView().findViewById<EditText>(R.id.edit_phone_number))

        requireView().findViewById<Button>(R.id.button_next).setOnClickListener {
            // Only the "phone" method sends the full international number. Any other method value,
            // including null, sends the raw field text.
            if(viewModel.method.value == "phone") viewModel.getOTP(requireView().findViewById<CountryCodePicker>(R.id.country_code_picker).fullNumberWithPlus)
            else viewModel.getOTP(requireView().findViewById<EditText>(R.id.edit_phone_number).text.toString())
            (activity as AppActivity).onLoadingStart()
        }

        requireView().findViewById<TextView>(R.id.button_switch_method).setOnClickListener {
            requireView().findViewById<EditText>(R.id.edit_phone_number).setText("")
            // The toggle also clears the field. A null method is not "phone", so the first tap
            // posts "phone".
            if(viewModel.method.value == "phone") viewModel.method.postValue("email")
            else viewModel.method.postValue("phone")
        }

        // The help button is hidden when the chat app key string is empty; otherwise it opens the
        // live chat.
        if(getString(R.string.zoho_app_key).isEmpty()) {
            requireView().findViewById<TextView>(R.id.button_help).visibility = View.GONE
        }
        else {
            requireView().findViewById<TextView>(R.id.button_help).setOnClickListener {
                ZohoLiveChat.Chat.show()
            }
        }

        // "email" sets up the field for email entry and hides the country picker. Every other
        // delivered value restores the phone layout and keyboard.
        viewModel.method.observe(viewLifecycleOwner) { value ->
            if(value == "email") {
                requireView().findViewById<TextView>(R.id.text_prompt).text = getString(R.string.enter_email_address)
                requireView().findViewById<TextView>(R.id.button_switch_method).text = getString(R.string.use_mobile_number_instead)
                requireView().findViewById<CountryCodePicker>(R.id.country_code_picker).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.edit_phone_number).hint = getString(R.string.hint_email)
                // Make keyboard handier for entering email addresses...
                requireView().findViewById<EditText>(R.id.edit_phone_number).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            else {
                requireView().findViewById<TextView>(R.id.text_prompt).text = getString(R.string.enter_mobile_number)
                requireView().findViewById<TextView>(R.id.button_switch_method).text = getString(R.string.use_email_instead)
                requireView().findViewById<CountryCodePicker>(R.id.country_code_picker).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.edit_phone_number).hint = getString(R.string.hint_mobile_number)
                // Slightly different keyboard when phone number selected...
                requireView().findViewById<EditText>(R.id.edit_phone_number).inputType = InputType.TYPE_CLASS_PHONE
            }
        }

        // The loader stops on every delivery, including null and false. Only true clears the flag
        // and navigates to the OTP screen.
        viewModel.getOTPSuccess.observe(viewLifecycleOwner) {
            (activity as AppActivity).onLoadingStop()
            if(it != null) {
                if (it) {
                    viewModel.getOTPSuccess.value = null
                    val action =
                        LoginFragmentDirections.actionLoginFragmentToOTPFragment()
                    Navigation.findNavController(requireActivity(), R.id.nav_host_app_fragment)
                        .navigate(action, RelayApplication.navOptions)
                }
            }
        }

        // During migration the generic migration_error text is shown whatever message was posted;
        // otherwise the posted message is shown. The flag is cleared afterwards so the message is
        // not shown again.
        viewModel.abortErrorMessage.observe(viewLifecycleOwner) {
            if(it != null) {
                if(setupFragment != null) setupFragment!!.dismiss()
                (activity as AppActivity).onLoadingStop()
                if(viewModel.isMigration.value == true) {
                    (activity as AppActivity).showGeneralMessage(getString(R.string.migration_error))
                }
                else {
                    (activity as AppActivity).showGeneralMessage(it)
                }
                viewModel.abortErrorMessage.value = null
            }
        }
    }

    /**
     * Called only when the host activity handles configuration changes itself rather than being
     * recreated. The logo is shown in portrait and hidden in other orientations.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireView().findViewById<ImageView>(R.id.image_logo)?.visibility = View.VISIBLE
        }
        else {
            requireView().findViewById<ImageView>(R.id.image_logo)?.visibility = View.GONE
        }
    }

    /**
     * Key names in the legacy "D6Communicator" preferences, used both to detect migration and to
     * clear the old tokens once registration succeeds.
     */
    val RELAY_SSO_ACCESS_TOKEN = "RELAY_SSO_ACCESS_TOKEN"
    val RELAY_SSO_REFRESH_TOKEN = "RELAY_SSO_REFRESH_TOKEN"
    val RELAY_SSO_ACCESS_TOKEN_EXPIRES_AT = "RELAY_SSO_ACCESS_TOKEN_EXPIRES_AT"
    val INSTALLATION_ID = "INSTALLATION_ID"

}
