package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import za.co.d6.relay.R
import za.co.d6.relay.databinding.FragmentResourcesBinding
import za.co.d6.relay.presentation.adapters.ResourcePagerAdapter

/**
 * The resources tab: the files page and the media page under their tabs.
 */
class ResourceFragment : BaseFragment() {

    private lateinit var binding: FragmentResourcesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResourcesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pages are children of this fragment, so their parent's parent is the nav host
        binding.containerFragments.adapter =
            ResourcePagerAdapter(2, childFragmentManager, viewLifecycleOwner.lifecycle)
        TabLayoutMediator(binding.containerTabs, binding.containerFragments) { tab, position ->
            tab.text = getString(if (position == 0) R.string.resources_files else R.string.resources_media)
        }.attach()
    }
}
