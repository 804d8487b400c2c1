package tab

/** A click on a bottom tab: the tab, the tab selected before, and whether it was already selected. */
interface OnTabItemClickListener {
    fun onTabItemClick(tab: Int, prevTab: Int, showDot: Boolean)
}
