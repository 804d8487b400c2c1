package me.charity.core.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class InnerPagerState2Adapter : FragmentStateAdapter {

    val fragments = mutableListOf<Fragment>()

    fun getFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Returns the stored instance rather than creating one; position must be below fragments.size.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * The item id of position 0. Each setFragments moves it past the ids of the fragments it
     * replaces, so the pager drops those and shows the new ones; the first set keeps ids 0, 1, ...
     */
    private var firstItemId = 0L

    override fun getItemId(position: Int): Long = firstItemId + position

    override fun containsItem(itemId: Long): Boolean = itemId - firstItemId in 0 until fragments.size

    fun setFragments(list: List<Fragment>) {
        firstItemId += fragments.size
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(
        fragmentManager,
        lifecycle
    )
}
