/*
 * A flow list of strings that places one extra control view, fold-up or fold-down, among its
 * children. The base class reports each fold change through OnFoldChangedListener; the values are
 * stored, and updateFoldViews removes both controls and adds back at most one. Fold-down is
 * inserted at the index from computeFoldIndex, and fold-up is appended at the end. Clicking a
 * control flips the base mFold flag and notifies the adapter. populateViews fires onStyleCallback
 * and then resets the base fold state.
 */
package com.talnovex.androidacts.implement_module_widget.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.lib_biz.widget.flowlayout.BizFlowLayout
import com.talnovex.androidacts.lib_biz.widget.flowlayout.BizFlowListView

class WiFlowLayout @JvmOverloads
constructor(con: Context, attrs: AttributeSet? = null) :
        BizFlowListView<String>(con, attrs),
        DefaultLifecycleObserver {
    private var context: Context? = null
    private var foldUpView: View? = null
    private var foldDownView: View? = null
    // These four fields hold the last values from onFoldChanged and are cleared by
    // resetFoldState2.
    private var folded2 = false
    private var showFoldDown = false
    private var visibleCount = 0
    private var foldEnd = 0
    var onStyleCallback: StyleCallback? = null

    init {
        this.context = con
        initViews()
    }

    // A measure with UNSPECIFIED specs gives the view's natural width, and it also overwrites that
    // view's stored measurement.
    private fun measureWidth(view: View): Int {
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        return view.measuredWidth
    }

    fun initViews() {
        // Inflated with a null root, so the views stay detached until updateFoldViews adds them.
        foldUpView = LayoutInflater.from(context).inflate(R.layout.wi_view_item_fold_up, null)
        foldDownView = LayoutInflater.from(context).inflate(R.layout.wi_view_item_fold_down, null)
        foldUpView?.setOnClickListener { v -> onFoldUpClick(v) }
        foldDownView?.setOnClickListener { v -> onFoldDownClick(v) }
        setOnFoldChangedListener(object : BizFlowLayout.OnFoldChangedListener {
            override fun onFoldChanged(folded: Boolean, showDown: Boolean, count: Int, end: Int) {
                folded2 = folded
                showFoldDown = showDown
                visibleCount = count
                foldEnd = end
                updateFoldViews()
            }
        })
    }

    // Removing the view from any current parent first keeps addView from throwing
    // IllegalStateException for a child that already has a parent.
    fun detachFromParent(view: View) {
        if (view.parent != null) {
            val parent = view.parent
            (parent as ViewGroup).removeView(view)
        }
    }

    fun resetFoldState2() {
        folded2 = false
        showFoldDown = false
        visibleCount = 0
        foldEnd = 0
    }

    private fun updateFoldViews() {
        val data = flowAdapter?.getItems()
        // With no items this returns before detaching, so any control added earlier stays in
        // place.
        if (data == null || data.isEmpty()) {
            return
        }

        // Removing both first means that when the list is not folded, neither control remains.
        detachFromParent(foldUpView!!)
        detachFromParent(foldDownView!!)
        if (folded2) {
            if (showFoldDown) {
                detachFromParent(foldDownView!!)
                val insertIndex = computeFoldIndex(visibleCount, foldEnd)
                addView(foldDownView, insertIndex)
            } else {
                detachFromParent(foldUpView!!)
                addView(foldUpView)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This only clears the stored values; any control view already added stays a child.
        resetFoldState2()
    }

    override fun populateViews() {
        // The order matters: the base first rebuilds the children, and only then do the callback
        // and the fold reset run.
        super.populateViews()
        onStyleCallback?.onStyleChanged()
        resetFoldState()
    }

    // Puts the fold-down view after the given index when the remaining width fits it,
    // otherwise at the child where enough trailing width has been freed
    private fun computeFoldIndex(index: Int, surplusWidth: Int): Int {
        // For example, with index 4, a surplus of 30 and a control 50 wide, 30 < 50 starts the
        // loop; child 4 (20 wide) leaves 30 and child 3 (35 wide) leaves -5, so the result is 3. A
        // surplus of 60 gives 5, and if the loop never reaches 0 or below, the result stays at
        // index.
        var insertIndex = index
        var width = measureWidth(foldDownView!!)
        if (surplusWidth >= width) {
            insertIndex += 1
        } else {
            for (i in insertIndex downTo 0) {
                val child = getChildAt(i)
                // Indexes with no child are skipped and take no width.
                if (child != null) {
                    width -= measureWidth(child)
                    if (width <= 0) {
                        insertIndex = i
                        break
                    }
                }
            }
        }
        return insertIndex
    }

    private fun onFoldUpClick(view: View) {
        // Only reachable while folded with the fold-down control hidden, because that is the only
        // case that adds this view.
        mFold = true
        flowAdapter?.notifyDataChanged()
    }

    private fun onFoldDownClick(view: View) {
        mFold = false
        flowAdapter?.notifyDataChanged()
    }

    // Called after every populateViews, once the children have been rebuilt.
    interface StyleCallback {
        fun onStyleChanged()
    }
}
