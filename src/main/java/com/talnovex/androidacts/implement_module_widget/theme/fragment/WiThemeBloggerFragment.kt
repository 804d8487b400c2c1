/*
 * Shows one author's themes in a two-column grid whose first cell is a header built from the JSON
 * passed as "userInfo", with the presenter's themes appended after it. initViews parses that JSON
 * into the author and category ids that requestThemes later sends, so themes can only be requested
 * with the right ids once initViews has run. Scrolling fades in the header background over the
 * first 136dp. Tapping a theme downloads it through ThemeDownloader and, when it is ready, opens
 * the detail screen.
 */
package com.talnovex.androidacts.implement_module_widget.theme.fragment

import me.charity.core.base.fragment.BaseMvpFragment

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.annotation.FloatRange
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.navigateFragmentAndFinish
import app.settings.ViewUtils
import app.theme.BloggerThemePresenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import ad.config.ThemeDownloader
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentThemeBloggerBinding
import com.talnovex.androidacts.implement_module_widget.theme.adapter.WiThemeListAdapter
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiChildThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemUserInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeConvertInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeDetailInfo
import com.talnovex.androidacts.implement_module_widget.theme.view.WiSpanThemeSizeLookup
import javax.inject.Inject
import me.charity.core.R
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import contract.BloggerThemeContract.BloggerView

@AndroidEntryPoint(BaseMvpFragment::class)
@Route(path = "/widget/fragment/WiThemeBloggerFragment")
class WiThemeBloggerFragment : Hilt_WiThemeBloggerFragment<WiFragmentThemeBloggerBinding,
        BloggerView, BloggerThemePresenter>(), BloggerView, View.OnClickListener {
    /**
     * Set from the parsed user info in initViews and passed unchanged to the presenter together
     * with categoryId.
     */
    private var authorId: String? = ""
    private var categoryId: String? = ""

    /**
     * Raw JSON for the author header, filled by WiThemeBloggerFragmentARouterAutowired from the
     * "userInfo" argument and parsed in initViews.
     */
    @Autowired(name = "userInfo")
    @JvmField
    var userInfoJson: String? = ""

    private var layoutManager: GridLayoutManager? = null
    /**
     * Index 0 is always the author header (type 1), followed by themes in arrival order; the span
     * lookup is rebuilt from this list whenever it grows.
     */
    private val childThemes = mutableListOf<WiChildThemeInfo>()

    @Inject
    lateinit var mAdapter: WiThemeListAdapter

    companion object {

        fun newInstance(args: Bundle?) = WiThemeBloggerFragment().apply {
            arguments = args
        }
    }

    override fun onViewCreated() {
        // The header starts fully transparent; mutate keeps this alpha change from reaching other
        // views that share the drawable's state.
        binding.headerView.background.mutate().alpha = 0
        bindListeners()
        initViews()
    }

    override fun showError(errorMsg: String?) {
    }

    override fun loadData() {
        super.loadData()
        requestThemes()
    }

    private fun bindListeners() {
        binding.closeButton.setOnClickListener(this)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Uses the absolute scroll offset rather than dy, so the alpha follows the list
                // position instead of the last scroll step.
                val offsetY = recyclerView.computeVerticalScrollOffset()
                applyScrollAlpha(offsetY)
            }
        })
    }

    // 设置滑动时的透明度
    private fun applyScrollAlpha(offset: Int) {
        // Linear fade: at 3x density 136dp is 408px, so an offset of 204px gives 0.5, and any
        // offset past 408px is clamped to 1.
        var alpha = offset / SizeUtils.dp2px(136f).toFloat()
        if (alpha > 1) {
            alpha = 1f
        }
        setViewAlpha(binding.headerView, alpha)
    }

    // 设置View 背景的透明度
    private fun setViewAlpha(view: View?, @FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        view ?: return
        if (view.background != null) {
            // Maps 0..1 onto the drawable's 0..255 alpha and truncates, so 0.5 becomes 127.
            view.background.mutate().alpha = (alpha * 255).toInt()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Only the close button is handled here; every other click goes to the superclass only.
        if (v == binding.closeButton) {
            activity?.finish()
        }
    }

    private fun requestThemes() {
        presenter.loadAuthorThemes(authorId, categoryId)
    }

    private fun initViews() {
        val userInfo = GsonUtils.fromJson(userInfoJson, WiItemUserInfo::class.java)
        authorId = userInfo.authorId
        categoryId = userInfo.categoryId

        // Reset so that the header always sits at position 0, which the item click listener relies
        // on to ignore taps on it.
        childThemes.clear()
        val userItemInfo = WiChildThemeInfo()
        userItemInfo.type = 1
        userItemInfo.userInfo = userInfo
        childThemes.add(userItemInfo)
        mAdapter = WiThemeListAdapter()
        mAdapter.setActivity(requireActivity())
        mAdapter.bindLifecycle(viewLifecycleOwner)
        mAdapter.setFragmentManager(activity?.supportFragmentManager)
        val spaceItemDecoration = GridSpaceItemDecoration(
            requireContext(), R.dimen.dp_16,
            true
        )
        spaceItemDecoration.setSpanCount(1)
        // Two columns; WiSpanThemeSizeLookup decides each item's span from childThemes, so it is
        // set only after the list holds the header.
        layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(spaceItemDecoration)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setList(childThemes)
        layoutManager?.spanSizeLookup = WiSpanThemeSizeLookup(childThemes)

        mAdapter.setOnItemClickListener { adapter, _, position ->
            // 第一项是博主信息头部
            if (position == 0) {
                return@setOnItemClickListener
            }
            val item = adapter.getItem(position)
            if (item is WiChildThemeInfo) {
                // Skips taps that ViewUtils.isFastDoubleClick reports within a 1000 ms window, so
                // one tap does not start two downloads.
                if (ViewUtils.isFastDoubleClick(1000)) return@setOnItemClickListener
                val currentId = mAdapter.getItem(position).id
                ThemeDownloader.downloadTheme(
                    requireContext(),
                    this@WiThemeBloggerFragment,
                    currentId,
                    object : ThemeDownloader.ThemeDownloadCallback {
                        // Both callbacks arrive after the download finishes; onReady forwards the
                        // outcome, and onError only shows the message.
                        override fun onReady(
                            ready: Boolean, themeConvertInfo: WiThemeConvertInfo,
                            currentId: String?, themeInfo: WiThemeDetailInfo,
                        ) {
                            openThemeDetail(ready, themeConvertInfo, currentId, themeInfo)
                        }
                        override fun onError(msg: String?) {
                            ToastUtils.showShort(msg)
                        }
                    }
                )
            }
        }
    }

    private fun openThemeDetail(
        ready: Boolean,
        themeConvertInfo: WiThemeConvertInfo,
        currentId: String?,
        themeInfo: WiThemeDetailInfo,
    ) {
        // When ready is false the theme data did not unpack, and the user only gets a toast.
        if (ready) {
            // The converted theme is passed as a JSON string alongside the id, icon and
            // illustration, because the bundle carries plain values.
            val themeJson = GsonUtils.toJson(themeConvertInfo)
            navigateFragmentAndFinish(
                this,
                "/widget/activity/WiThemeDetailActivity",
                bundleOf(
                    "currentId" to currentId,
                    "themeIcon" to themeInfo.themeIcon,
                    "illustration" to themeInfo.illustration,
                    "themeJson" to themeJson
                ),
                false
            )
        } else {
            ToastUtils.showShort("数据zip解压失败")
        }
    }

    /**
     * Appends one batch after the existing items, then installs a new span lookup over the grown
     * list. Example: with a header plus 4 themes, a batch of 6 makes childThemes 11 long, so the
     * notified range starts at 5 and covers 6 items.
     */
    override fun showThemes(it: MutableList<WiChildThemeInfo>) {
        mAdapter.addData(it)
        childThemes.addAll(childThemes.size, it)
        layoutManager?.spanSizeLookup = WiSpanThemeSizeLookup(childThemes)
        mAdapter.notifyItemRangeChanged(childThemes.size - it.size, it.size)
    }
}
