/*
 * Shows the user's own themes in a grid fed by UserThemePresenter, with an edit mode for picking
 * and deleting themes. Each loaded page arrives through onDataLoaded, which hands it to the base
 * paging code and then rebuilds the span lookup and shows or hides the edit button. Edit state
 * lives in two places that must stay in step: the fragment's isEditMode and allSelected flags, and
 * each item's isEdited and isSelected, which reach the rows through EDIT_PAYLOAD partial updates.
 * Outside edit mode a tap downloads the theme and opens its detail activity, and in edit mode a
 * tap toggles the item's selection.
 */
package com.talnovex.androidacts.implement_module_widget.theme.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentThemeMineBinding
import com.talnovex.androidacts.implement_module_widget.theme.adapter.WiThemeListAdapter
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiChildThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeConvertInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeDetailInfo
import com.talnovex.androidacts.implement_module_widget.theme.view.WiSpanThemeSizeLookup
import com.talnovex.androidacts.lib_biz.widget.dialog.ConfirmDialogFragment
import contract.ListContract
import dagger.hilt.android.AndroidEntryPoint
import ad.config.ThemeDownloader
import app.route.navigateFragmentAndFinish
import app.route.setVisible
import javax.inject.Inject
import me.charity.core.R
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import app.theme.UserThemePresenter
import app.settings.ViewUtils

/**
 * 控件 - 我的主题
 */
@Route(path = "/widget/fragment/WiThemeMineFragment")
@AndroidEntryPoint(BaseThemeMineFragment::class)
class WiThemeMineFragment :
    Hilt_WiThemeMineFragment<WiFragmentThemeMineBinding, ListContract.PagingView, UserThemePresenter, WiChildThemeInfo>(),
    ListContract.PagingView, View.OnClickListener {

    /**
     * Decides whether taps select items or open them; tvRight flips it, and resetEditState clears
     * it after a delete.
     */
    private var isEditMode = false

    /**
     * Mirrors ivChecked; toggleSelectAll flips it, while resetSelectAll and resetEditState set it
     * to false.
     */
    private var allSelected = false

    /**
     * Kept so refreshRightButton can replace the span size lookup after each load; it stays null
     * until setupRecyclerView runs.
     */
    private var layoutManager: GridLayoutManager? = null

    /**
     * setupRecyclerView replaces this with a newly built adapter, and that instance is the one
     * bound to the list.
     */
    @Inject
    lateinit var mAdapter: WiThemeListAdapter

    override fun onItemRemoved(index: Int) {
        removeItemAt(index)
    }

    override val recyclerView: RecyclerView
        get() = mBinding.recyclerView

    override val listAdapter: BaseQuickAdapter<WiChildThemeInfo, *>
        get() = mAdapter

    /**
     * updatePage runs first so that refreshRightButton reads the new data when it checks the first
     * item and rebuilds the span lookup.
     */
    override fun onDataLoaded(it: BasePagingBean<WiChildThemeInfo>) {
        updatePage(it)
        refreshRightButton()
    }

    override fun onDeleteSuccess() {
        ToastUtils.showShort("删除成功")
        // When the adapter is already empty, only the toast is shown.
        val items = mAdapter.data.takeIf { it.isNotEmpty() } ?: return

        // Edit mode ends before any row is removed, which switches the button text back and turns
        // refresh and load-more on again.
        resetEditState()

        // nextIndex is read before next so the index matches the item's current position after
        // earlier removals. With [A*, B, C*], A is removed at 0, and then C, now at position 1, is
        // removed at 1.
        val iterator = items.listIterator()
        while (iterator.hasNext()) {
            val index = iterator.nextIndex()
            if (iterator.next().isSelected) {
                iterator.remove()
                mAdapter.notifyItemRemoved(index)
            }
        }
        // The themes left take the edit mode just left.
        clearEditStates()
        // A full rebind follows the per-row notifications so every remaining row redraws with its
        // cleared state.
        mAdapter.notifyDataSetChanged()

        // With nothing left, one placeholder from presenter.createEmptyInfo becomes the whole
        // list, and refreshRightButton re-checks the edit button and span lookup against it.
        if (mAdapter.data.isEmpty()) {
            mAdapter.setNewInstance(
                mutableListOf(presenter.createEmptyInfo())
            )
            refreshRightButton()
        }
    }

    /**
     * Reloads only when nothing is shown; if items are already listed, an empty page leaves them
     * in place.
     */
    override fun onEmptyData() {
        if (mAdapter.data.isEmpty()) {
            mBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * A null message reaches showFailed as an empty string.
     */
    override fun onError(error: String?) = showFailed(error.orEmpty())

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout

    override fun onClick(v: View) {
        super.onClick(v)

        mBinding.apply {
            when (v) {
                // updateEditUi shows ivLeft only while editing.
                ivLeft -> activity?.finish()

                tvRight -> {
                    // Entering or leaving edit mode clears every item's selection and the
                    // select-all box, so llRemove ends up unselected.
                    isEditMode = !isEditMode
                    updateEditUi(this)
                    clearEditStates()
                    updateSelectAllState()
                }

                llChecked -> {
                    // The flag flips first and selectAllItems then copies it to every item, so a
                    // second tap unselects them all.
                    toggleSelectAll(this)
                    selectAllItems()
                    updateSelectAllState()
                }

                llRemove -> {

                    // Nothing happens when the list is empty or no item is selected.
                    val items = mAdapter.data.takeIf { it.isNotEmpty() } ?: return
                    val selectList = items.filter { it.isSelected }.takeIf { it.isNotEmpty() } ?: return

                    // The `!!` throws if the fragment is no longer attached to an activity.
                    val fragmentManager = activity?.supportFragmentManager!!
                    ConfirmDialogFragment.newInstance().apply {
                        message = "确认删除所选主题吗？"
                        confirmClick("确定") {
                            // The selected ids are captured when the dialog is built, but
                            // ivChecked is read only when confirm is tapped.
                            val ids = selectList.map { it.id }

                            // select-all is on, so every theme is removed
                            if (ivChecked.isSelected) {
                                presenter.deleteAll()
                            } else {
                                // Null ids are dropped, so only items that have an id are sent for
                                // deletion.
                                presenter.delete(ids.filterNotNull().toMutableList())
                            }
                        }

                        cancelClick("取消") {
                        }
                        show(fragmentManager, "dialog")
                    }
                }
            }
        }
    }


    override fun onInitView() {
        bindClickListeners()
        setupRecyclerView()
    }

    override fun getSpanCount(): Int = 5

    private fun bindClickListeners() {
        mBinding.apply {
            ivLeft.setOnClickListener(this@WiThemeMineFragment)
            tvRight.setOnClickListener(this@WiThemeMineFragment)
            llChecked.setOnClickListener(this@WiThemeMineFragment)
            llRemove.setOnClickListener(this@WiThemeMineFragment)
        }
    }

    private fun setupRecyclerView() {
        mAdapter = WiThemeListAdapter().apply {
            setActivity(requireActivity())
            bindLifecycle(this@WiThemeMineFragment.lifecycleOwner)
            setFragmentManager(this@WiThemeMineFragment.activity?.supportFragmentManager)
        }

        mBinding.recyclerView.apply {
            // Two columns; refreshRightButton later sets a WiSpanThemeSizeLookup on this stored
            // manager to vary item spans.
            layoutManager = GridLayoutManager(requireContext(), 2).also {
                this@WiThemeMineFragment.layoutManager = it
            }

            addItemDecoration(GridSpaceItemDecoration(requireContext(), R.dimen.dp_16, false))
            adapter = this@WiThemeMineFragment.mAdapter
        }

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)

            // The listener's adapter is star-projected, so the item is checked and narrowed before
            // use.
            if (item !is WiChildThemeInfo) return@setOnItemClickListener

            if (isEditMode) {
                item.isSelected = !item.isSelected
                // EDIT_PAYLOAD marks this as a partial update of the row's edit state.
                mAdapter.notifyItemChanged(position, EDIT_PAYLOAD)

                val items = mAdapter.data.takeIf { it.isNotEmpty() } ?: return@setOnItemClickListener
                val selected = items.filter { it.isSelected }
                // toggleSelectAll flips the flag, and every partial selection first goes through
                // resetSelectAll, so reaching a full selection turns the box on. With three items,
                // selecting the third after the other two moves allSelected from false to true.
                if (selected.size == items.size) {
                    toggleSelectAll(mBinding)
                } else {
                    resetSelectAll(mBinding)
                }
                updateSelectAllState()

            } else {

                item.isSelected = false

                // Taps that ViewUtils.isFastDoubleClick(1000) reports as repeats are ignored, so a
                // single tap starts a single download.
                if (ViewUtils.isFastDoubleClick(1000)) return@setOnItemClickListener

                val themeId = mAdapter.getItem(position).themeId

                // The result comes back through the callback: onReady leads to openThemeDetail,
                // and onError shows the message as a toast.
                ThemeDownloader.downloadTheme(
                    context = requireContext(),
                    mView = this@WiThemeMineFragment,
                    themeId = themeId,
                    callback = object : ThemeDownloader.ThemeDownloadCallback {
                        override fun onReady(
                            success: Boolean,
                            themeConvertInfo: WiThemeConvertInfo,
                            currentId: String?,
                            themeInfo: WiThemeDetailInfo
                        ) {
                            openThemeDetail(
                                success = success,
                                theme = themeConvertInfo,
                                currentId = currentId,
                                themeInfo = themeInfo
                            )
                        }

                        override fun onError(msg: String?) {
                            ToastUtils.showShort(msg)
                        }
                    }
                )

            }
        }
    }

    private fun toggleSelectAll(binding: WiFragmentThemeMineBinding) {
        allSelected = !allSelected
        binding.ivChecked.isSelected = allSelected
    }

    private fun openThemeDetail(
        success: Boolean,
        theme: WiThemeConvertInfo,
        currentId: String?,
        themeInfo: WiThemeDetailInfo
    ) {
        // A failed unpack stops here with a toast, and no navigation takes place.
        if (!success) {
            ToastUtils.showShort("数据zip解压失败")
            return
        }

        // The converted theme travels to the detail activity as Gson JSON under the themeJson key.
        val theme = GsonUtils.toJson(theme)

        // The target activity opens; this host stays open.
        navigateFragmentAndFinish(
            fragment = this@WiThemeMineFragment,
            routePath = "/widget/activity/WiThemeDetailActivity",
            bundle = bundleOf(
                "currentId" to currentId,
                "themeIcon" to themeInfo.themeIcon,
                "illustration" to themeInfo.illustration,
                "themeJson" to theme
            ),
            shouldFinish = false
        )
    }

    private fun removeItemAt(index: Int) {
        mAdapter.removeAt(index)
    }

    private fun refreshRightButton() {
        val items = mAdapter.data
        if (items.isNotEmpty()) {
            // The lookup is rebuilt over the current list on every call because the span sizes
            // follow the items.
            layoutManager?.spanSizeLookup = WiSpanThemeSizeLookup(items)
            // the right button state depends on the type of the first item
            if (3 == items[0].itemType) {
                mBinding.tvRight.setVisible(true)
            } else {
                mBinding.tvRight.setVisible(false)
            }
        }
    }

    private fun resetEditState() {
        isEditMode = false
        allSelected = false
        updateEditUi(mBinding)
    }

    private fun selectAllItems() {
        // The ?: return fires only for an empty list, because forEachIndexed yields Unit; in that
        // case no notification is sent.
        mAdapter.data.takeIf { it.isNotEmpty() }?.forEachIndexed { _, info ->
            info.isSelected = allSelected
        } ?: return
        mAdapter.notifyItemRangeChanged(0, mAdapter.data.size, EDIT_PAYLOAD)
    }

    private fun clearEditStates() {
        resetSelectAll(mBinding)
        // resetSelectAll runs even for an empty list. Each item's isEdited follows isEditMode, and
        // its selection is cleared.
        mAdapter.data.takeIf { it.isNotEmpty() }?.forEachIndexed { _, info ->
            info.isEdited = isEditMode
            info.isSelected = false
        } ?: return
        mAdapter.notifyItemRangeChanged(0, mAdapter.data.size, EDIT_PAYLOAD)
    }

    private fun resetSelectAll(binding: WiFragmentThemeMineBinding) {
        allSelected = false
        binding.ivChecked.isSelected = allSelected
    }

    private fun updateSelectAllState() {
        val items = mAdapter.data.takeIf { it.isNotEmpty() } ?: return
        // llRemove is selected when at least one item is selected; on an empty list it keeps its
        // previous state.
        val selected = items.filter { it.isSelected }.takeIf { it.isNotEmpty() }
        mBinding.llRemove.isSelected = selected != null
    }

    private fun updateEditUi(binding: WiFragmentThemeMineBinding) {
        if (isEditMode) {
            binding.apply {
                tvRight.text = resources.getString(com.talnovex.androidacts.implement_module_widget.R.string.wi_cancel)
                ivLeft.setVisible(true)
                llChecked.setVisible(true)
                llRemove.setVisible(true)
            }
        } else {
            binding.apply {
                tvRight.text = resources.getString(com.talnovex.androidacts.implement_module_widget.R.string.wi_theme_user_edit)
                ivLeft.setVisible(false)
                llChecked.setVisible(false)
                llRemove.setVisible(false)
            }
        }

        // Refresh and load-more stay off while editing, so a pull gesture cannot reload the list
        // during a selection.
        binding.refreshLayout.setEnableRefresh(!isEditMode)
        binding.refreshLayout.setEnableLoadMore(!isEditMode)
    }

    companion object {

        /**
         * Passed with every edit-state change notification to WiThemeListAdapter.
         */
        private const val EDIT_PAYLOAD = "UPDATE_EDIT"

        /**
         * The bundle becomes the fragment's arguments as given, including null.
         */
        fun newInstance(bundle: Bundle?): WiThemeMineFragment {
            return WiThemeMineFragment().apply {
                arguments = bundle
            }
        }
    }
}
