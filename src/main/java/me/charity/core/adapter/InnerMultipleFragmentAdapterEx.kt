/*
 * Feeds a ViewPager2 with one fragment per item, but each fragmentType maps to a route path
 * registered by addFragmentRoute, and fragmentFromAdapter turns that path into the page's
 * fragment. Items and ids sit in parallel lists that setData, both addData overloads and removeAt
 * change together. Ids are taken from each item's hashCode, so getItemId and containsItem tell the
 * pager which fragments to keep. An unregistered type throws in createFragment, so routes must be
 * added before the pager requests pages.
 */
package me.charity.core.adapter

import adapter.MultipleFragmentImpl
import app.route.fragmentFromAdapter
import android.util.SparseArray
import androidx.annotation.IntRange
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.LogUtils
import me.charity.core.base.fragment.EmptyFragment
import me.charity.core.bean.MultipleFragmentEntity

class InnerMultipleFragmentAdapterEx<T : MultipleFragmentEntity> : FragmentStateAdapter {

    val items: MutableList<T> = mutableListOf()

    val itemIds = mutableListOf<Long>()

    val fragmentRoutes = SparseArray<String>()

    fun addFragmentRoute(type: Int, routePath: String) {
        fragmentRoutes.put(type, routePath)
    }

    /**
     * Inserts at index, from 0 to items.size, shifting later pages; the ids go in at the same
     * index to stay aligned.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun addData(@IntRange(from = 0) index: Int, newData: Collection<T>) {
        items.addAll(index, newData)
        val ids = mutableListOf<Long>()
        newData.forEach {
            ids.add(it.hashCode().toLong())
        }
        itemIds.addAll(index, ids)
        notifyItemRangeInserted(index, newData.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getData(): List<T> {
        return items
    }

    override fun getItemId(position: Int): Long {
        return itemIds[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    fun getItem(position: Int): T {
        return items[position]
    }

    override fun createFragment(position: Int): Fragment {
        val item = getItem(position)
        val route = fragmentRoutes.get(item.fragmentType)
        if (route == null) {
            throw IllegalArgumentException(
                "FragmentType: " + item.fragmentType
                        + " found fragment，please use addFragmentType() first!"
            )
        } else {
            // A fragment returned for the route must implement MultipleFragmentImpl, or the cast
            // below throws ClassCastException.
            LogUtils.d("createFragment:" + route + "  type:" + item.fragmentType)
            // Falls back to an empty page when the route yields no fragment
            return fragmentFromAdapter(this, route)?.apply {
                (this as MultipleFragmentImpl<MultipleFragmentEntity>).bindEntity(item)
            } ?: EmptyFragment()
        }
    }

    // 用代码去删除某一项
    fun removeAt(index: Int) {
        // Indexes at or past the end are ignored; dropping the id too makes containsItem false for
        // it, so the pager discards that page's fragment.
        if (index < items.size) {
            items.removeAt(index)
            itemIds.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun setData(newData: Collection<T>) {
        items.clear()
        items.addAll(newData)
        itemIds.clear()
        newData.forEach {
            itemIds.add(it.hashCode().toLong())
        }
        notifyDataSetChanged()
    }

    fun addData(newData: Collection<T>) {
        items.addAll(newData)
        val ids = mutableListOf<Long>()
        newData.forEach {
            ids.add(it.hashCode().toLong())
        }
        itemIds.addAll(ids)
        // The range starts at the old size: four items plus one new gives start 4, count 1.
        notifyItemRangeInserted(items.size - newData.size, newData.size)
    }

    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(
        fragmentManager,
        lifecycle
    )
}
