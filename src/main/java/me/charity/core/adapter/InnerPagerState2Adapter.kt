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

    fun setFragments(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
        // Only positions within the new list's size are reported as changed.
        notifyItemRangeChanged(0, fragments.size)
    }

    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(
        fragmentManager,
        lifecycle
    )
}
