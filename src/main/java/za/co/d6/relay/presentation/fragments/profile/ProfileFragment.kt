/*
 * Shows the user's profile, lets the first and last name be edited and saved, and opens the phone,
 * email and logout screens. onViewCreated starts the loading indicator and asks ProfileViewModel
 * for the user. Each user it emits stops loading, is bound to the layout, is copied to
 * MainViewModel, and gets a ProfileTextWatcher on both name fields, so the binding's dirty flag
 * follows unsaved edits. Errors stop loading, are shown once and are then cleared. Both view
 * models come from the parent fragment, so this fragment must be nested inside one.
 */
package za.co.d6.relay.presentation.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import za.co.d6.relay.R
import za.co.d6.relay.RelayApplication
import za.co.d6.relay.databinding.FragmentProfileBinding
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.fragments.BaseFragment
import za.co.d6.relay.viewModels.MainViewModel
import za.co.d6.relay.viewModels.ProfileViewModel
import za.co.evberia.pay.sdk.EvberiaPay

class ProfileFragment : BaseFragment() {

    /**
     * Set in onCreateView. ProfileTextWatcher reads it as well, so any use before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProfileBinding

    /**
     * Lazy, so the parent lookup waits until the fragment is attached. requireParentFragment
     * throws IllegalStateException if the fragment is not hosted by another fragment.
     */
    private val profileViewModel: ProfileViewModel by lazy {
        requireParentFragment().getSharedViewModel<ProfileViewModel>()
    }

    private val mainViewModel by lazy {
        requireParentFragment().getSharedViewModel<MainViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = this@ProfileFragment

        (activity as AppActivity).onLoadingStart()
        // The user arrives asynchronously through the user LiveData observed below, which is what
        // stops the loading indicator started just above.
        profileViewModel.getUser()
        // The form starts with no unsaved edits.
        binding.setDirty(false)

        profileViewModel.user.observe(viewLifecycleOwner, { user ->
            binding.setDirty(false)
            val profileTextWatcher = ProfileTextWatcher(fragment)
            (activity as AppActivity).onLoadingStop()
            binding.user = user
            // postValue delivers the user to MainViewModel observers on the main thread.
            mainViewModel.user.postValue(user)
            requireView().findViewById<EditText>(R.id.edit_first_name)
                .addTextChangedListener(profileTextWatcher)
            requireView().findViewById<EditText>(R.id.edit_last_name)
                .addTextChangedListener(profileTextWatcher)
        })

        profileViewModel.errorMessage.observe(viewLifecycleOwner, { errorMessage ->
            if (errorMessage != null) {
                (activity as AppActivity).onLoadingStop()
                (activity as AppActivity).showGeneralMessage(errorMessage)
                // Cleared because LiveData hands its last value to new observers, and a recreated
                // view would otherwise show the same error again.
                profileViewModel.errorMessage.value = null
            }
        })

        // Moves focus to the container so neither name field starts focused.
        requireView().findViewById<ConstraintLayout>(R.id.container).requestFocus()

        requireView().findViewById<TextView>(R.id.button_submit).setOnClickListener {
            (activity as AppActivity).onLoadingStart()
            // Sends the current text of both fields. Only the user or errorMessage observers stop
            // the loading indicator.
            profileViewModel.updateMe(
                requireView().findViewById<EditText>(R.id.edit_first_name).text.toString(),
                requireView().findViewById<EditText>(R.id.edit_last_name).text.toString()
            )

            requireView().findViewById<ConstraintLayout>(R.id.container).requestFocus()
        }

        requireView().findViewById<TextView>(R.id.button_discard).setOnClickListener {
            // Re-binding the same user resets the edited fields to its values
            binding.user = binding.user

            requireView().findViewById<ConstraintLayout>(R.id.container).requestFocus()
        }

        requireView().findViewById<EditText>(R.id.edit_phone).setOnClickListener {
            // Tapping the phone field opens a separate screen instead of editing in place. The
            // email field below works the same way.
            val action = ProfileFragmentDirections.actionProfileFragmentToUpdatePhoneNumberFragment()
            Navigation.findNavController(requireActivity(), za.co.d6.optimihome.R.id.nav_host_drawer_fragment).navigate(action, RelayApplication.navOptions)
        }

        requireView().findViewById<EditText>(R.id.edit_email).setOnClickListener {
            val action = ProfileFragmentDirections.actionProfileFragmentToUpdateEmailFragment()
            Navigation.findNavController(requireActivity(), za.co.d6.optimihome.R.id.nav_host_drawer_fragment).navigate(action, RelayApplication.navOptions)
        }

        // Logout needs confirmation. The positive button logs out through the SDK and then
        // navigates to the logout screen, and the negative button only closes the dialog.
        requireView().findViewById<LinearLayout>(R.id.button_logout).setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.logout_message))
                .setPositiveButton(getString(R.string.logout)) { _, _ ->
                    EvberiaPay.logout()
                    val action =
                        ProfileFragmentDirections.actionProfileFragmentToLogoutFragment()
                    Navigation.findNavController(requireActivity(), za.co.d6.optimihome.R.id.nav_host_drawer_fragment).navigate(
                        action,
                        RelayApplication.navOptions
                    )
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
        }
    }
}
