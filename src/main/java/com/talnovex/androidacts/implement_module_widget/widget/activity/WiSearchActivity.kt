/*
 * Runs a search screen with two fragments in stacked containers, a hot-word list and a result
 * list, and shows one of them at a time. onCreate styles the bars, attaches or reuses both
 * fragments, wires the listeners, then asks SearchPresenter for hot words. A search starts from
 * the keyboard's search action or from a hot-word tap. performSearch resets the result fragment,
 * switches to the result container and calls the presenter, whose callbacks are routed to the
 * matching fragment or to a toast. Blanking the text returns to the hot-word view, and cancel
 * clears the field and finishes.
 */
package com.talnovex.androidacts.implement_module_widget.widget.activity

import me.charity.core.base.activity.BaseMvpActivity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivitySearchBinding
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchHotInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiSearchResultInfo
import com.talnovex.androidacts.implement_module_widget.widget.fragment.WiHotSearchFragment
import com.talnovex.androidacts.implement_module_widget.widget.fragment.WiResultSearchFragment
import com.talnovex.androidacts.lib_biz.R
import ui.contract.SearchContract
import dagger.hilt.android.AndroidEntryPoint
import edit.EditTextHelper
import app.route.fragmentFromActivity
import app.route.setVisible
import app.widget.edit.SearchPresenter
import watcher.SimpleTextWatcher as TextWatcherHelper

/**
 * 搜索页
 *
 */
@AndroidEntryPoint(BaseMvpActivity::class)
@Route(path = "/widget/activity/WiSearchActivity")
open class WiSearchActivity :
    Hilt_WiSearchActivity<WiActivitySearchBinding, SearchContract.SearchView, SearchPresenter>(),
    SearchContract.SearchView, View.OnClickListener, WiHotSearchFragment.HotSearchListener {

    private var textWatcher: TextWatcherHelper? = null
    private var resultFragment: WiResultSearchFragment? = null
    private var hotFragment: WiHotSearchFragment? = null

    /**
     * Marked for ARouter injection under the key type, and its value is forwarded to both
     * fragments in their argument bundles. JvmField keeps it a plain public field, because
     * ARouter's generated injector assigns fields directly.
     */
    @JvmField
    @Autowired(name = "type")
    var type: String? = ""

    /**
     * Latest text typed or picked. performSearch reads this value rather than the EditText, so
     * onItemClick sets it directly as well.
     */
    private var searchText: String? = ""
    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val whiteBar = ImmersionBar.with(this).fitsSystemWindows(true)
            .navigationBarColor(R.color.biz_white)
            .statusBarColor(R.color.biz_white)
        whiteBar.init()
        // initFragments must run before initListener. initListener registers this activity on
        // hotFragment through a null-safe call, which would be skipped if the fragment were not
        // yet assigned.
        initFragments()
        initListener()
        loadHotSearch()
    }

    private fun loadHotSearch() {
        presenter.loadHotWords()
    }

    private fun performSearch(fromHistory: Boolean) {
        // Null or blank text stops here, before the keyboard is hidden or the view switches. For
        // example, "  " is ignored.
        val query = searchText?.takeIf { it.isNotBlank() } ?: return
        KeyboardUtils.hideSoftInput(mBinding.etSearch)
        // Clears the old results before the swap, so the previous query's list is not shown under
        // the new query.
        resultFragment?.resetResults()
        switchContainers(true)
        presenter.search(query)
        // Only the keyboard path passes true, so hot-word taps run a search without adding the
        // keyword to history.
        if (fromHistory) {
            presenter.addHistory(query)
        }
    }

    private fun initFragments() {
        // After recreation, a fragment restored by the FragmentManager is found by its tag and
        // reused. Otherwise a new one is built from its route with type in its arguments.
        hotFragment = supportFragmentManager.findFragmentByTag("searchHotFragment") as? WiHotSearchFragment ?: fragmentFromActivity(
            this,
            "/widget/fragment/WiHotSearchFragment",
            bundleOf(
                "type" to type,
            )
        ) as WiHotSearchFragment
        resultFragment = supportFragmentManager.findFragmentByTag("resultSearchFragment") as? WiResultSearchFragment ?: fragmentFromActivity(
            this,
            "/widget/fragment/WiResultSearchFragment",
            bundleOf(
                "type" to type
            )
        ) as WiResultSearchFragment
        // Both adds go through commitFragment, which returns early when the tag is already
        // present, so a restored fragment is not committed a second time.
        addFragment(
            com.talnovex.androidacts.implement_module_widget.R.id.fl_hotContainer,
            hotFragment,
            "searchHotFragment"
        )

        addFragment(
            com.talnovex.androidacts.implement_module_widget.R.id.fl_resultContainer,
            resultFragment,
            "resultSearchFragment"
        )
    }

    private fun addFragment(
        container: Int,
        fragment: Fragment?,
        fragmentTag: String?
    ) {
        commitFragment(
            container,
            fragment!!,
            fragmentTag,
            allowingStateLoss = true,
            addToBackStack = false,
            useDefaultAnimation = false,
            args = null
        )
    }

    private fun commitFragment(
        container: Int,
        fragment: Fragment,
        fragmentTag: String?,
        allowingStateLoss: Boolean,
        addToBackStack: Boolean,
        useDefaultAnimation: Boolean,
        args: Bundle?
    ) {
        // Any exception from the lookup, the setup or the commit is caught and dropped, so a
        // failed commit leaves the container without that fragment.
        try {
            if (supportFragmentManager.findFragmentByTag(fragmentTag) != null) {
                return
            }
            val transaction = supportFragmentManager
                .beginTransaction()
            if (useDefaultAnimation) {
                transaction.setCustomAnimations(
                    R.anim.biz_in_from_right,
                    R.anim.biz_out_to_left,
                    R.anim.biz_in_from_left,
                    R.anim.biz_out_to_right
                )
            }
            if (args != null) {
                fragment.arguments = args
            }
            if (fragmentTag != null) {
                // replace removes anything already in the container before adding this fragment.
                // The tag is what later findFragmentByTag lookups match on.
                transaction.replace(container, fragment, fragmentTag)
            } else {
                transaction.replace(container, fragment)
            }
            if (addToBackStack) {
                transaction.addToBackStack(fragmentTag)
            }
            if (allowingStateLoss) {
                // Lets the commit go ahead even after the activity state has been saved, at the
                // cost of that change being missing from the saved state.
                transaction.commitAllowingStateLoss()
            } else {
                transaction.commit()
            }
        } catch (ignore: Exception) {
        }
    }

    private fun initListener() {
        hotFragment?.setHotSearchListener(this)
        mBinding.btnCancel.setOnClickListener(this)
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(fromHistory = true)
            }
            // Returning true marks every editor action as handled, including actions other than
            // search.
            true
        }
        textWatcher = object : TextWatcherHelper() {

            // Only a blank field changes the view, back to hot words. Typing non-blank text keeps
            // the current container until a search runs.
            override fun onTextChange(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchText = s.toString()
                if (searchText.isNullOrBlank()) {
                    switchContainers(false)
                }
            }
        }
        mBinding.etSearch.requestFocus()
        mBinding.etSearch.addTextChangedListener(textWatcher)

        // The screen starts on the hot-word view.
        switchContainers(false)
    }

    override fun onItemClick(position: Int, keyword: String) {
        mBinding.etSearch.setText(keyword)
        searchText = keyword
        // Hiding the keyboard here also covers a blank keyword, which performSearch rejects before
        // its own hideSoftInput call.
        KeyboardUtils.hideSoftInput(mBinding.etSearch)
        performSearch(fromHistory = false)
    }

    /**
     * The two containers are always toggled as a pair, so exactly one is visible.
     */
    private fun switchContainers(showResults: Boolean) {
        if (showResults) {
            mBinding.flHotContainer.setVisible(false)
            mBinding.flResultContainer.setVisible(true)
        } else {
            mBinding.flHotContainer.setVisible(true)
            mBinding.flResultContainer.setVisible(false)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            mBinding.btnCancel -> {
                exitSearch()
            }
        }
    }

    private fun exitSearch() {
        mBinding?.let {
            // The field is cleared twice before finish, first through EditTextHelper and then with
            // an empty setText.
            EditTextHelper.clear(mBinding.etSearch)
            mBinding.etSearch.setText("")
        }

        finish()
    }

    override fun showError(throwable: Throwable) {
        ToastUtils.showShort(throwable.message)
    }

    override fun showEmpty() {
        // An empty response clears the result fragment's list, and the result container stays
        // visible.
        resultFragment?.clearSearchResults()
    }

    override fun showHotWords(it: List<WiSearchHotInfo>) {
        hotFragment?.showHotSearchList(it)
    }

    override fun showSearchResult(info: WiSearchResultInfo) {
        resultFragment?.applySearchResult(info)
    }

    /**
     * Exposes this activity's presenter to other code that holds a reference to the activity.
     */
    fun getSearchPresenter(): SearchPresenter {
        return presenter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hands the watcher from initListener to the helper's remove. The watcher is null if
        // onCreate never reached initListener.
        TextWatcherHelper.remove(textWatcher)
    }
}
