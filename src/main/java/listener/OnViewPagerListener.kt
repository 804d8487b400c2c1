package listener

/**
 * Page events of a RecyclerView that scrolls one full page at a time (ViewPagerLayoutManager).
 */
interface OnViewPagerListener {
    /** The first page is laid out. */
    fun onInitComplete()

    /** A page left the screen; isNext is true when the list moved on to the following page. */
    fun onPageRelease(isNext: Boolean, position: Int)

    /** A page settled on screen; isBottom is true for the last page. */
    fun onPageSelected(position: Int, isBottom: Boolean)
}
