package titlebar

import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * OnTitleBarListener 的默认处理（与接口默认实现一致：不做任何事），供重写方法回落调用
 */
object TitleBarListenerDefaults {
    @JvmStatic
    fun onTitleClick(listener: OnTitleBarListener, titleBar: TitleBar?) {}

    @JvmStatic
    fun onRightClick(listener: OnTitleBarListener, titleBar: TitleBar?) {}
}
