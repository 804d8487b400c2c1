/*
 * Shows a per-day cigarette counter. Each tap on the smoke area plays a burning animation, then
 * raises the count kept in BizSettings and recomputes the money and tar totals from the
 * per-cigarette values stored there. The new figures are written back to BizSettings and pushed to
 * home-screen widgets. The DB helper lists widget rows for componentId, each row's appWidgetId is
 * looked up again, and a broadcast to WiWidgetProvider22 carries that id. The title bar's right
 * action opens a dialog whose confirmed values replace the stored settings, and initView must run
 * first because it sets up the helper, componentId and the daily reset.
 */
package com.talnovex.androidacts.implement_module_widget.widget.fragment

import me.charity.core.base.fragment.BaseBindingFragment

import app.battery.BizSettings
import app.battery.DateUtils2
import service.AppServices as WidgetDbHelper
import app.settings.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.hjq.bar.TitleBar
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentSmokeSettingBinding
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider22
import com.talnovex.androidacts.implement_module_widget.widget.views.dialogs.WiSmokeSettingDialog
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import callback.WidgetListCallback
import com.hjq.bar.OnTitleBarListener as TitleBarListener

/**
 * Acts as its own title-bar listener, click listener for the smoke area and confirm listener for
 * WiSmokeSettingDialog, so every user action lands in a method of this class.
 */
@AndroidEntryPoint(BaseBindingFragment::class)
@Route(path = "/widget/fragment/WiSmokeSettingFragment")
class WiSmokeSettingFragment : Hilt_WiSmokeSettingFragment<WiFragmentSmokeSettingBinding>(), TitleBarListener,
    View.OnClickListener,
    WiSmokeSettingDialog.SettingConfirmListener {
    // 数据库助手、视图销毁标记、动画等变量
    private var widgetDbHelper: WidgetDbHelper? = null
    /**
     * This is set in onDestroyView and cleared in initView. It lets the posted runnables skip work
     * once the view is gone.
     */
    private var viewDestroyed = false
    /**
     * Set from the image drawable on each tap; it is started but never stopped here, and the 2225
     * ms runnable ends it visually by swapping in the static image.
     */
    private var animationDrawable: AnimationDrawable? = null

    // 初始化各种统计信息的字符串变量
    private var smokeName: String = "中华"
    /**
     * Holds count times unit price as Double.toString output, e.g. "6.0"; its initial "0.0" is
     * what a new day writes back to BizSettings.smokeMoneySum.
     */
    private var smokeMoneyTotal = "0.0"
    private var smokeOilTotal = "0.00"
    /**
     * Per-cigarette price, changed only by onConfirm; initView shows this value in the money slot
     * on a first run or a new day.
     */
    private var smokeMoney: String = "0.0"
    private var smokeOil = "0.00"
    /**
     * Used as the fallback when BizSettings.smokeCount is blank, and after each tap holds the new
     * count that saveSmokeRecord stores.
     */
    private var smokeCount = "0"
    /**
     * Stays -1 unless initView reads "componentId" from non-empty arguments; a non-empty bundle
     * without that key yields 0, which passes the widget-refresh check.
     */
    private var componentId: Long? = -1


    // 点击事件处理函数
    override fun onClick(v: View) {
        super.onClick(v)

        // 当点击吸烟区域时
        if (v == viewBinding!!.layoutSmoke) {
            // 如果是快速重复点击，则直接返回，不执行后续操作
            if (ViewUtils.isFastDoubleClick(2000)) {
                // A repeat tap reported within the 2000 window posts none of the three timers, so
                // the count is not raised and the animation is not restarted.
                return
            }

            // 延迟1.5秒准备更新吸烟的次数以及其他统计值
            viewBinding!!.ivSmoke.postDelayed({
                // 如果View已被销毁，则不做任何事情

                if (viewDestroyed) return@postDelayed
                // 获取设置中的吸烟总次数，并加一，然后转换为字符串形式
                val smokeCountStr = BizSettings.smokeCount
                // Worked example: stored count "3", price "1.5" and tar "10" give count "4", money
                // total 4 * 1.5 = "6.0" and tar total 4 * 10.0 = "40.0".
                smokeCount = Integer.toString(
                    Integer.parseInt(
                        if (smokeCountStr.isBlank()) smokeCount else smokeCountStr
                    ) + 1
                )

                // 计算总花费金额
                smokeMoneyTotal =
                    (Integer.parseInt(smokeCount) * java.lang.Double.parseDouble(BizSettings.smokeMoney)).toString()

                // 计算总焦油量
                smokeOilTotal =
                    (Integer.parseInt(smokeCount) * java.lang.Double.parseDouble(BizSettings.smokeOil)).toString()

                // 更新UI界面上的吸烟统计信息
                showSmokeStats(smokeCount, smokeMoneyTotal, smokeOilTotal)

                // 保存吸烟记录
                saveSmokeRecord()

                // 更新小部件显示内容
                refreshComponentWidgets()
            }, 1500) // 延迟1.5秒执行上述操作


            // 1.2秒后清空名称文本
            val tvImageId = viewBinding!!.tvSmokeName
            // Timeline of one tap: the name is cleared at 1200 ms, the stats change at 1500 ms and
            // the name and static image return at 2225 ms.
            tvImageId.postDelayed({
                // 如果View已被销毁，则不做任何事情
                if (viewDestroyed) return@postDelayed

                // 清空香烟名称文本
                tvImageId.text = ""
            }, 1200)


            // 开始播放香烟燃烧的动画效果
            val smokeImage = viewBinding!!.ivSmoke
            // The animation resource must be set before the drawable is read further down, because
            // that read casts it to AnimationDrawable.
            smokeImage.setImageResource(R.drawable.wi_smoke_animation)
            smokeImage.postDelayed({
                // 如果View已被销毁，则不做任何事情
                if (viewDestroyed) return@postDelayed
                // 再次更新香烟名称
                updateSmokeNameText()
                // 播放结束后换成静态香烟图
                smokeImage.setImageResource(R.drawable.wi_smoke_00)
            }, 2225) // 约2.2秒后执行


            // 获取动画资源并开始播放
            animationDrawable = smokeImage.drawable as AnimationDrawable
            animationDrawable?.start()
        }
    }


    /**
     * Posted runnables are not removed from their views; they still run after this point and rely
     * on the flag set below to do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
    }

    /**
     * Finishes the whole host activity rather than popping this fragment.
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        activity?.finish()
    }

    override fun onRightClick(titleBar: TitleBar?) {
        // The dialog is shown through the activity's fragment manager under the tag "dialog", and
        // this fragment is registered as its listener so onConfirm receives the values.
        val manager = activity?.supportFragmentManager!!
        val dialog = WiSmokeSettingDialog.newInstance()
        // 设置确认监听器
        dialog.setListener(this)
        // 显示吸烟设置对话框
        dialog.show(manager, "dialog")
    }


    /**
     * 更新香烟名称文本
     */
    private fun updateSmokeNameText() {
        // 如果View已被销毁，则不做任何事情
        if (viewDestroyed) {
            return
        }
        // 获取绑定的视图对象
        val binding = viewBinding
        // With a null binding nothing is written, so the name text keeps its previous value.
        binding?.let {
            // 获取设置中的香烟名称，如果为空则使用默认值
            val smokeNameStr = BizSettings.smokeName
            // Falls back to the smokeName field, which is either its default or the last name
            // passed to onConfirm.
            val smokeNameText =
                if (smokeNameStr.isBlank()) smokeName else smokeNameStr

            // 定义换行次数和字符串构建器
            val countForLineBreak = 2
            var count = 0
            // Worked example: "ABCDE" becomes "AB\nCD\nE", while a two-character name becomes the
            // name plus "\n", and trim removes that trailing break.
            val stringBuilder = StringBuilder()

            // 将香烟名称中的每个字符添加到字符串构建器中，并在每两个字符后添加换行符
            for (i in smokeNameText.toCharArray()) {
                stringBuilder.append(i)
                count++
                if (count >= countForLineBreak) {
                    stringBuilder.append("\n")
                    count = 0
                }
            }

            // 将修改后的文本设置到相应的TextView上
            binding.tvSmokeName.text =
                stringBuilder.toString().trim()
        }
    }

    /**
     * 刷新关联组件的部件
     */
    private fun refreshComponentWidgets() {
        // 检查 componentId 是否有效
        if (componentId == null || componentId != -1L) {
            // 查询数据库中与当前组件相关的 WidgetDBBean 列表
            val helper = widgetDbHelper
            // Without a helper, meaning initView has not run, the refresh is silently skipped.
            if (helper != null) {
                // Results arrive through the callback; only onWidgetList is used here, and
                // onWidget is left empty.
                helper.queryByTimeStamp(
                    componentId!!,
                    object : WidgetListCallback {
                        override fun onWidget(bean: WidgetDBBean?) {
                        }

                        override fun onWidgetList(dataList: MutableList<WidgetDBBean>) {
                            // 判断数据列表是否为空
                            if (dataList.isEmpty()) {
                                return
                            }
                            // 获取数据列表的长度
                            val size = dataList.size;
                            // Entries whose appWidgetId is -1 are skipped, and the loop goes on
                            // to the entries after them.
                            var index = 0
                            // 遍历数据列表
                            while (index < size) {
                                // 判断数据库帮助类是否存在
                                val dbHelper = widgetDbHelper
                                // The helper field is read again on every pass, so rows are simply
                                // skipped if it is null.
                                if (dbHelper != null && dataList[index].appWidgetId != -1) {
                                    // 获取与当前 appWidgetId 相关的 WidgetDBBean
                                    dbHelper.getBeanByAppWidgetIdCb(
                                        dataList[index].appWidgetId,
                                        WidgetUpdateCallback(this@WiSmokeSettingFragment)
                                    )
                                }

                                index++
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Holds a strong reference to the fragment; sendWidgetUpdateBroadcast calls requireActivity,
     * so the fragment has to be attached when onWidget arrives.
     */
    private class WidgetUpdateCallback(private val fragment: WiSmokeSettingFragment) :
        WidgetListCallback {
        override fun onWidget(bean: WidgetDBBean?) {
            if (bean != null) {
                val host = fragment
                val appWidgetId = bean.appWidgetId
                // Only a non-null bean from the second lookup produces a broadcast, and it uses
                // the appWidgetId of that bean.
                host.sendWidgetUpdateBroadcast(appWidgetId)
            }
        }
    }

    /**
     * 保存吸烟数据
     */
    private fun saveSmokeData() {
        // 保存吸烟次数到 BizSettings
        BizSettings.smokeCount = smokeCount
        // 保存吸烟总金额到 BizSettings
        BizSettings.smokeMoneySum = smokeMoneyTotal
        // 保存吸烟总焦油量到 BizSettings
        BizSettings.smokeOilSum = smokeOilTotal
    }

    /**
     * 保存吸烟数据
     */
    private fun saveSmokeRecord() {
        // Stores the tap's new count and totals so the next tap and initView read them; it writes
        // the same keys as saveSmokeData, which initView calls with the field defaults.
        BizSettings.smokeCount = smokeCount
        BizSettings.smokeMoneySum = smokeMoneyTotal
        BizSettings.smokeOilSum = smokeOilTotal
    }

    /**
     * 发送广播以通知其他部分更新小部件显示。
     */
    private fun sendWidgetUpdateBroadcast(appWidgetId: Int) {
        // Sends an explicit Intent to WiWidgetProvider22 with the custom update action and
        // EXTRA_APPWIDGET_ID; an id of -1 sends nothing.
        if (appWidgetId == -1) {
            return
        }
        // 创建一个新的Intent，指定接收此广播的目标类为 WiWidgetProvider22
        val intent = Intent(requireActivity(), WiWidgetProvider22::class.java)
        // 设置 Intent 的动作为 "com.talnovex.widget_update"，这是用于标识广播的动作
        intent.action = "com.talnovex.widget_update"
        // 将 appWidgetId 作为一个 extra 添加到 Intent 中，这样接收者可以知道哪个小部件应该更新
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // 发送这个 Intent 广播
        requireActivity().sendBroadcast(intent)
    }

    /**
     * 显示吸烟统计信息
     *
     * @param smokeCount    吸烟支数
     * @param smokeMoney    吸烟金额
     * @param smokeOilSum    吸烟焦油
     */
    // 定义一个函数来显示吸烟的统计信息，包括吸烟的支数、金额和焦油含量
    private fun showSmokeStats(smokeCount: String?, smokeMoney: String?, smokeOilSum: String?) {
        // 使用 SpanUtils 来格式化并显示吸烟支数
        SpanUtils.with(viewBinding!!.tvSmokeCount)
            .append(smokeCount.orEmpty())
            .setFontSize(SizeUtils.sp2px(16f)) // 设置字体大小为 16sp
            .append(" ") // 添加空格以美化输出
            .append("支") // 添加单位 "支" 表示吸烟的支数
            .setFontSize(SizeUtils.sp2px(10f)) // 设置单位字体大小为 10sp
            .create() // 创建最终的字符串

        // 使用 SpanUtils 来格式化并显示吸烟金额
        SpanUtils.with(viewBinding!!.tvSmokeMoney)
            .append(smokeMoney.orEmpty())
            .setFontSize(SizeUtils.sp2px(16f)) // 设置字体大小为 16sp
            .append(" ") // 添加空格以美化输出
            .append("元") // 添加单位 "元" 表示吸烟的金额
            .setFontSize(SizeUtils.sp2px(10f)) // 设置单位字体大小为 10sp
            .create() // 创建最终的字符串

        // 使用 SpanUtils 来格式化并显示吸烟焦油含量
        SpanUtils.with(viewBinding!!.tvSmokeOil)
            .append(smokeOilSum.orEmpty())
            .setFontSize(SizeUtils.sp2px(16f)) // 设置字体大小为 16sp
            .append(" ") // 添加空格以美化输出
            .append("mg") // 添加单位 "mg" 表示焦油的质量
            .setFontSize(SizeUtils.sp2px(10f)) // 设置单位字体大小为 10sp
            .create() // 创建最终的字符串
    }


    /**
     * 当用户确认修改吸烟设置后调用此方法。
     *
     * @param name     新的香烟品牌名称
     * @param money    每支烟的价格
     * @param tarContent    大约包含的焦油量(毫克)
     */
    // 定义设置确认监听器，用于处理用户的设置更改
    override fun onConfirm(name: String?, money: String?, tarContent: String?) {
        // 如果提供了新的香烟品牌名称并且不是空字符串，则更新全局变量和偏好设置中的值
        if (name != null && !name.isBlank()) {
            smokeName = name
            // A null or blank argument leaves the earlier value in place, both in the field and in
            // BizSettings.
            BizSettings.smokeName = name
        }

        // 如果提供了新的每支烟的价格并且不是空字符串，则更新全局变量和偏好设置中的值
        if (money != null && !money.isBlank()) {
            smokeMoney = money
            // Totals on screen are not repriced now; the next tap multiplies the whole count by
            // the new price, e.g. count 4 at "1.5" and then price "2" gives 5 * 2.0 = "10.0".
            BizSettings.smokeMoney = money
        }

        // 如果提供了新的焦油含量并且不是空字符串，则更新全局变量和偏好设置中的值
        if (tarContent != null && !tarContent.isBlank()) {
            smokeOil = tarContent
            BizSettings.smokeOil = tarContent
        }

        // 更新界面上显示的香烟品牌名称文本
        updateSmokeNameText()
    }


    override fun initView() {
        // Cleared here so runnables posted by a recreated view run again.
        viewDestroyed = false
        widgetDbHelper = WidgetDbHelper.getInstance(requireContext())
        // 从参数中获取传递过来的组件ID
        val args = arguments
        if (args != null && !args.isEmpty) {
            // Bundle.getLong returns 0 when the key is absent.
            componentId = args.getLong("componentId")
        }

        // 设置标题栏标题为"戒烟组件"
        val titleBar = viewBinding!!.titleBar
        titleBar.setTitle("戒烟组件")

        // 更新香烟名称文本
        updateSmokeNameText()

        // 设置标题栏点击事件监听器
        viewBinding!!.titleBar.setOnTitleBarListener(this)
        // 设置吸烟区域点击事件监听器
        viewBinding!!.layoutSmoke.setOnClickListener(this)

        // 获取当前日期并与缓存中的日期比较，以确定是否需要重置吸烟计数器
        val today = DateUtils2.getTodayDate()
        val smokeTimeStr = BizSettings.smokeTime
        if (!smokeTimeStr.isBlank()) {
            // Today's date and the stored smokeTime string are both parsed by DateUtils2 before
            // the comparison.
            val smokeTime = DateUtils2.parseDate(today)
            val smokeTimeDate = DateUtils2.parseDate(smokeTimeStr)
            val dayNum = DateUtils2.daysBetween(smokeTime, smokeTimeDate)
            // A result of 0 counts as the same day; smokeTime is rewritten with today after this
            // branch, so a later view creation on the same day takes this path.
            if (dayNum == 0) {
                // 如果是当天，则直接显示已保存的吸烟数据
                showSmokeStats(
                    BizSettings.smokeCount,
                    BizSettings.smokeMoneySum,
                    BizSettings.smokeOilSum
                )
            } else {
                // 否则重置吸烟计数器，并保存为新的一天
                saveSmokeData()
                // The widgets are refreshed after the reset has been written, so they pick up the
                // values just stored.
                refreshComponentWidgets()
                // Shows the field values, which at this point are still the defaults "0", "0.0"
                // and "0.00".
                showSmokeStats(smokeCount, smokeMoney, smokeOil)
            }
        } else {
            // 初始化吸烟数据
            showSmokeStats(smokeCount, smokeMoney, smokeOil)
        }

        // 更新缓存中的吸烟时间为当天日期
        BizSettings.smokeTime = today.toString()
    }

    companion object {
        /**
         * The given bundle becomes the fragment's arguments, which initView reads under
         * "componentId"; a null bundle leaves componentId at -1, so widget refreshes are skipped.
         */
        fun newInstance(args: Bundle?): WiSmokeSettingFragment {
            val fragment = WiSmokeSettingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
