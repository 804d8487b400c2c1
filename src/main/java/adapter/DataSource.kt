package adapter

import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo

/** Where a preview holder reads the page it shows. */
interface DataSource {
    fun getItem(position: Int): WiEditUpInfo?
}
