/*
 * A partial-shadow popup that shows tabs in a five-column grid. Callers fill it with setTabData
 * and mark the current tab with setSelectedTab. A tapped cell updates the adapter's selection,
 * passes its position to the registered listener, and then dismisses the popup. The adapter is
 * created lazily and shared by those setters and onCreate, so data and selection set before the
 * popup is first shown are already in place when the grid attaches it.
 */
package com.elvivan.implement_module_servicecenter.widget.dialog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import app.route.getCompatColor
import app.tab.TabInfo
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.XpopupFaceMoreTabBinding
import com.elvivan.implement_module_servicecenter.widget.dialog.adapter.MoreTabSelectAdapter
import com.lxj.xpopup.impl.PartShadowPopupView
import me.charity.core.frame.decoration.GridSpaceItemDecoration

class MoreTabSelectXPopup(context: Context) : PartShadowPopupView(context) {

    private var binding: XpopupFaceMoreTabBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_face_more_tab
    }


    override fun onCreate() {
        super.onCreate()

        binding = XpopupFaceMoreTabBinding.bind(popupImplView).apply {

            root.setBackgroundColor(getCompatColor(com.elvivan.module.skin.R.color.c_tab_more_xpopup_bg))
            recyclerView.apply {

                // Five columns per row, spaced by the dp_8 dimension decoration.
                layoutManager = GridLayoutManager(context, 5)
                adapter = mMoreTabSelectAdapter
                addItemDecoration(GridSpaceItemDecoration(context, me.charity.core.R.dimen.dp_8))
            }

            mMoreTabSelectAdapter.setOnItemClickListener { _, _, position ->

                mMoreTabSelectAdapter.updateSelection(position)

                // The position is the adapter index, the same index space that setSelectedTab and
                // the list passed to setTabData use.
                tabSelectedListener?.onTabSelected(position)


                dismiss()
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callback on destroy so the popup no longer holds the listener.
        setOnTabSelectedChangedListener(null)
    }

    /**
     * Tab 选中事件
     */
    fun interface OnTabSelectedChangedListener {

        /**
         * tab 选择监听
         * @param position 选中位置
         */
        fun onTabSelected(position: Int)
    }


    private val mMoreTabSelectAdapter : MoreTabSelectAdapter by lazy {
        MoreTabSelectAdapter()
    }

    private var tabSelectedListener: OnTabSelectedChangedListener? = null

    fun setOnTabSelectedChangedListener(listener: OnTabSelectedChangedListener?) {
        tabSelectedListener = listener
    }

    fun setSelectedTab(position: Int) {
        mMoreTabSelectAdapter.updateSelection(position)
    }


    fun setTabData(tabList: List<TabInfo>) {
        mMoreTabSelectAdapter.setList(tabList)
    }


}
