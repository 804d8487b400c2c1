/*
 * Feeds a ViewPager2 with one fragment per item, picking the fragment class by each item's
 * fragmentType from the classes registered through addFragmentType2. Items and their ids live in
 * two parallel lists that setData and both addData overloads change together, so position i in
 * each list refers to the same page. Ids come from each item's hashCode, and getItemId with
 * containsItem let the pager tell which existing fragments still belong after a notify call.
 * Classes must be registered before the pager asks for a page, since createFragment throws for an
 * unknown type.
 */
package me.charity.core.adapter

import adapter.MultipleFragmentImpl
import android.util.SparseArray
import androidx.annotation.IntRange
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import me.charity.core.bean.MultipleFragmentEntity

class InnerMultipleFragmentAdapter<T : MultipleFragmentEntity> : FragmentStateAdapter {

    val items: MutableList<T> = mutableListOf()

    val itemIds = mutableListOf<Long>()

    val fragmentClasses = SparseArray<Class<out Fragment>>()

    fun addFragmentType2(type: Int, fragmentClass: Class<out Fragment>) {
        fragmentClasses.put(type, fragmentClass)
    }

    /**
     * Inserts at index, from 0 to items.size; inserting two items at index 1 of three moves the
     * old positions 1 and 2 to 3 and 4, and the ids go in at the same index.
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
        val clazz = fragmentClasses.get(item.fragmentType)
        if (clazz == null) {
            throw IllegalArgumentException(
                "FragmentType: " + item.fragmentType
                        + " found fragment，please use addFragmentType() first!"
            )
        } else {
            // Needs a public no-argument constructor, and the fragment must implement
            // MultipleFragmentImpl or the cast throws ClassCastException.
            val fragment = clazz.newInstance()
            (fragment as MultipleFragmentImpl<MultipleFragmentEntity>).bindEntity(item)
            return fragment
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
        // The inserted range starts at the old size: three items plus two new gives start 3, count
        // 2.
        notifyItemRangeInserted(items.size - newData.size, newData.size)
    }

    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(
        fragmentManager,
        lifecycle
    )
}
