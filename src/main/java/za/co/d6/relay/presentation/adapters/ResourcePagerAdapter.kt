/*
 * Supplies the pages of a ViewPager2: position 0 is a files fragment and every other position a
 * media fragment, with the page count fixed by the size given to the constructor.
 */
package za.co.d6.relay.presentation.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import za.co.d6.relay.presentation.fragments.FilesFragment
import za.co.d6.relay.presentation.fragments.MediaFragment

/**
 * Adapter to effectively map the screens to the view pager.
 */
class ResourcePagerAdapter(val size: Int, fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return size
    }

    /**
     * FragmentStateAdapter calls this when it needs a page's fragment, so each call returns a new
     * instance.
     */
    override fun createFragment(position: Int): Fragment {
        if (position == 0) {
            return FilesFragment()
        } else {
            return MediaFragment()
        }
    }
}
