/*
 * Creates the city search dialog fragment, passes it to the caller's block for setup, then shows
 * it.
 */
package app.widget.dialog

import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.implement_module_widget.widget.fragment.WiCitySearchFragment

fun showCitySearchDialog(
    fragmentManager: FragmentManager,
    block: (WiCitySearchFragment) -> Unit
) {
    val fragment = WiCitySearchFragment.newInstance()
    block(fragment)
    // Both dialog helpers use the same "dialog" tag, so lookups by tag cannot tell them apart.
    fragment.show(fragmentManager, "dialog")
}
