package tab

import com.talnovex.androidacts.implement_module_widget.navigation.model.WiTabModel

/** A bottom tab that follows the navigation layout: the selected index, its model, its state and its events. */
interface TabObserver {
    fun update(index: Int)
    fun onTabModelChanged(tab: WiTabModel)
    fun onTabStateChanged(index: Int, touchable: Boolean, state: Int)
    fun onTabEvent(index: Int, radius: Int, color: Int, event: TabEvent)
}
