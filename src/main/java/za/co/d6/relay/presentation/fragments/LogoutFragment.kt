/*
 * Logs out as a side effect of creating its view: it reads the stored access token and
 * installation id, asks the shared AppViewModel to unlink the installation with them, then hands
 * control to AppActivity.logout.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.viewModels.AppViewModel

class LogoutFragment : BaseFragment() {

    private val viewModel by lazy {
        requireParentFragment().getSharedViewModel<AppViewModel>()
    }
    private val spm: SharedPreferencesManager = get()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both values are read before the activity's logout call, so the unlink request receives
        // what was stored at that moment.
        val authToken = spm.getValueString(SharedPreferencesManager.ACCESS_TOKEN)
        val installationId = spm.getValueString(SharedPreferencesManager.INSTALLATION_ID)
        viewModel.unlinkInstallation(
            installationId,
            authToken
        )
        (requireActivity() as AppActivity).logout(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


}
