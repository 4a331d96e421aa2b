/*
 * Inflates the gallery layout and, once its view exists, observes the current filter of a
 * MainViewModel held by the fragment two levels up, tied to the view lifecycle.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import za.co.d6.relay.R
import za.co.d6.relay.viewModels.MainViewModel

class GalleryFragment : BaseFragment() {

    /**
     * Resolved on first use through the grandparent fragment, so reading it before this fragment
     * is nested two levels deep throws IllegalStateException.
     */
    private val mainViewModel by lazy {
        requireParentFragment().requireParentFragment().getSharedViewModel<MainViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.currentFilter.observe(viewLifecycleOwner) { filter ->
        }
    }
}
