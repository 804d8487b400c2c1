/*
 * Forwards editor events into the lower edit list by finding the row each event concerns by item
 * type. It either updates a view holder taken from the adapter's per-type holder cache, or changes
 * the adapter's data and then refreshes that one row with a payload. Every access goes through a
 * nullable adapter reference, so each callback does nothing until setListAdapter has been called.
 */
package app.adapter

import androidx.appcompat.app.AppCompatActivity
import com.talnovex.androidacts.implement_module_widget.widget.adapter.WiEditDownAdapter
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiCurrentAppIconViewHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiInputViewHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiLoopViewHolder
import com.talnovex.androidacts.implement_module_widget.widget.adapter.viewholder.WiOnLineViewHolder
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppItemInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditDataListInfo

class EditDownController(mActivity: AppCompatActivity) : BindableItem {

    companion object {
        const val LOOP_LOCATION_PAYLOAD = "updateLoopLocation"
    }

    private var activity: AppCompatActivity? = mActivity
    private var listAdapter: WiEditDownAdapter? = null

    /**
     * Updates up to three cached holders from the chosen app. A holder that is missing or of
     * another class is skipped, but a null appName or title throws.
     */
    override fun onCurrentAppChanged(index: Int, item: WiAppItemInfo) {
        // The adapter caches its view holders by item type.
        val loopHolder = listAdapter?.holdersByType?.get(28)
        if (loopHolder is WiLoopViewHolder) {
            loopHolder.setSelectedValue(item.appName!!)
        }

        val currentAppHolder =
            listAdapter?.holdersByType?.get(51)
        if (currentAppHolder is WiCurrentAppIconViewHolder) {
            currentAppHolder.setAppIconChecked(item.isPowerStatus)
        }
        val inputHolder = listAdapter?.holdersByType?.get(17)
        if (inputHolder is WiInputViewHolder) {
            inputHolder.setAllItemValues(item.title!!)
        }
    }

    /**
     * Writes the location into the first property of the first type-28 row, then refreshes only
     * that row. For data item types [17, 28, 32], the row at index 1 changes. An empty list, no
     * type-28 row or an empty property list leaves everything untouched.
     */
    override fun onLocationUpdated(value: String?, currentLocationStr: String?) {
        val data = listAdapter?.data
        if (data.isNullOrEmpty()) return
        val loopIndex = indexOfItemType(data!!, 28)
        if (data.isNullOrEmpty() || loopIndex == -1) return
        val propertyList = data[loopIndex].propertyList
        if (propertyList == null || propertyList.isEmpty()) return
        val editItemProPertyInfo = data[loopIndex].propertyList?.get(0)
        editItemProPertyInfo?.itemValue = value
        editItemProPertyInfo?.currentLocationStr = currentLocationStr
        // Passing LOOP_LOCATION_PAYLOAD marks this as a partial refresh rather than a plain item
        // change.
        listAdapter?.notifyItemChanged(loopIndex, LOOP_LOCATION_PAYLOAD)

    }

    override fun onOnlineModeChanged(itemType: Int, onlineMode: Int) {
        // Only a type-37 event reaches the online holder, which is cached under type 32.
        if (itemType == 37) {
            val holder =
                listAdapter?.holdersByType?.get(32)
            if (holder is WiOnLineViewHolder) {
                holder.setMode(onlineMode)
            }
        }
    }

    override fun onAppSelected(info: WiAppInfo) {
        val inputHolder = listAdapter?.holdersByType?.get(17)
        if (inputHolder is WiInputViewHolder) {
            // A null or blank app name clears the input holder to an empty string.
            inputHolder.setAllItemValues(if (info.appName.isNullOrBlank()) "" else info.appName!!)
        }
    }

    /**
     * Linear scan that returns the first index whose itemType matches, or -1 when none does, so
     * callers must check for -1 before indexing.
     */
    fun indexOfItemType(data: MutableList<WiEditDataListInfo>, itemType: Int): Int {
        for (i in data.indices) {
            if (itemType == data[i].itemType) {
                return i
            }
        }
        return -1
    }

    fun setListAdapter(listAdapter: WiEditDownAdapter) {
        this.listAdapter = listAdapter
    }

}
