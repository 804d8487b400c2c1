/*
 * Receives the tab position each time a tab becomes selected or unselected.
 */
package app.tab

interface TabSelectListener {
    fun onTabSelected(position: Int)
    fun onTabUnselected(position: Int)
}
