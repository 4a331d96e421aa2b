/*
 * Screen where the user enters or confirms their first and last names, prefilled from the shared
 * OnboardingViewModel. The Next button is enabled once both fields hold non-blank text, and
 * pressing it shows loading and sends the names to updateMe. A non-null userDetailsUpdated result
 * stops loading, sets registrationRequired and pops back to loginFragment. A non-null error stops
 * loading, shows the message and clears the error. The heading follows isMigration, and the help
 * link opens live chat only when the app key string is non-empty.
 */
package za.co.d6.relay.presentation.fragments.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.zoho.livechat.android.ZohoLiveChat

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

import androidx.navigation.Navigation

import za.co.d6.relay.R
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.fragments.BaseFragment
import za.co.d6.relay.viewModels.OnboardingViewModel

class UserDetailsFragment : BaseFragment()
{
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_details, container, false)
    }
    /**
     * Taken from the activity, so it is the same instance SetupFragment filled with firstName and
     * lastName.
     */
    private val viewModel: OnboardingViewModel by lazy{
        requireActivity().getViewModel<OnboardingViewModel>()
    }

    private val spm: SharedPreferencesManager = get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<EditText>(R.id.edit_first_name).setText(viewModel.firstName)
        requireView().findViewById<EditText>(R.id.edit_last_name).setText(viewModel.lastName)

        val isMigration = viewModel.isMigration
        isMigration.observe(viewLifecycleOwner){
            val textHeading :TextView = requireView().findViewById(R.id.text_heading)
            // The migration heading asks for a profile update, and any other case shows the
            // new-user heading.
            textHeading.text = if (it) getString(R.string.update_profile_migration) else getString(R.string.youre_new)
        }

        // One watcher serves both fields and re-reads both on each change, so editing either field
        // re-evaluates the button.
        val nameWatcher = object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(p0: Editable?) {
                val nextButton = (requireView().findViewById<Button>(R.id.button_next))
                val firstName = requireView().findViewById<EditText>(R.id.edit_first_name).text.toString()
                val lastName = requireView().findViewById<EditText>(R.id.edit_last_name).text.toString()
                // Both names must contain a non-whitespace character; for example, "Ann" and "  "
                // keep the button disabled.
                nextButton.isEnabled = !firstName.isNullOrBlank() && !lastName.isBlank()
            }
        }

        requireView().findViewById<EditText>(R.id.edit_first_name).addTextChangedListener(nameWatcher)
        requireView().findViewById<EditText>(R.id.edit_last_name).addTextChangedListener(nameWatcher)


        // Loading started here is stopped by the userDetailsUpdated and userDetailsUpdateError
        // observers below.
        requireView().findViewById<Button>(R.id.button_next).setOnClickListener {
            (activity as AppActivity).onLoadingStart()

            viewModel.updateMe(requireView().findViewById<EditText>(R.id.edit_first_name).text.toString(),
                requireView().findViewById<EditText>(R.id.edit_last_name).text.toString())
        }

        val appKey = getString(R.string.zoho_app_key)

        // An empty key hides the help link instead of wiring a chat that could not start.
        if (appKey.isEmpty()){
            requireView().findViewById<TextView>(R.id.button_help).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.button_help).setOnClickListener {
                ZohoLiveChat.Chat.show()
            }
        }

        // Loading stops for any value, null included, but navigation happens only for a non-null
        // result.
        viewModel.userDetailsUpdated.observe(viewLifecycleOwner){
            (activity as AppActivity).onLoadingStop()
            it?.let {
                viewModel.registrationRequired.value = true
                // Pops back to loginFragment and keeps it on the stack, because inclusive is
                // false.
                Navigation.findNavController(requireActivity(), za.co.d6.optimihome.R.id.nav_host_app_fragment)
                    .popBackStack(R.id.loginFragment, false)
            }
        }


        viewModel.userDetailsUpdateError.observe(viewLifecycleOwner){
            it?.let{
                (activity as AppActivity).onLoadingStop()
                (activity as AppActivity).showGeneralMessage(it)
                // Reset to null so the same error is not shown again when the observer
                // re-attaches.
                viewModel.userDetailsUpdateError.value = null
            }
        }
    }
}
