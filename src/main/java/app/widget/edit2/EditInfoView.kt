/*
 * View contract supplying a lifecycle owner and receiving changed edit information.
 */
package app.widget.edit2

import androidx.lifecycle.LifecycleOwner
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditInformationInfo

interface EditInfoView {

    fun bindLifecycleOwner(): LifecycleOwner

    fun onInfoChanged(info: WiEditInformationInfo)
}
