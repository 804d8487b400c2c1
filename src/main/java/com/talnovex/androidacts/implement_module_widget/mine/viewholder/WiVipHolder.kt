/*
 * Shows the membership entry row in the "mine" list and sends clicks on it to the member service.
 * setupViews creates the binding and must run first, because bindItem and onClick do nothing while
 * it is null. bindItem keeps the item's vip info, applies its hide state, then picks the icon,
 * texts and pay-button label. The member-service callback writes a new hide flag into that same
 * vip info, so the refresh it asks of the host MineContract rebinds with the updated state.
 */
package com.talnovex.androidacts.implement_module_widget.mine.viewholder

import android.content.Context
import android.view.View
import app.battery.MemberManager
import app.route.setVisible
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.TimeUtils
import com.elvivan.module.res.databinding.DyItemMineVipBinding
import com.talnovex.androidacts.implement_module_widget.R
import app.mine.MineContract
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiItemVipInfo
import com.talnovex.androidacts.implement_module_widget.mine.entity.WiMineInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiListBaseHolder
import com.talnovex.androidacts.lib_biz.bean.BizMemberBean

class WiVipHolder constructor(view: View, context: Context) :
    WiListBaseHolder<WiMineInfo>(view, context), View.OnClickListener {
    /**
     * Points at the vip info inside the last bound item, so changes made by the click callback
     * reach the list data.
     */
    private var vipInfo: WiItemVipInfo? = null
    private var binding: DyItemMineVipBinding? = null
    override fun setupViews() {
        binding = ViewBindings.bind(itemView, DyItemMineVipBinding::class.java)
        binding?.container?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // A local non-null copy lets the callback lambda below use the binding without further
        // null checks.
        val binding = binding ?: return
        if (v == binding.container) {
            // The `!!` throws if the base holder has no activity at click time.
            MemberManager.openMemberService(
                activity!!,
                BizMemberBean.Builder()
                    .setFunctionPage("我的页面")
                    .setFunction("我的页面")
                    .setOrderFrom("个人中心-会员入口")
                    .setFunctionId(1301L)
                    .build()
            ) { isHide, type ->
                if ("1" == type) {
                    // Only type "1" changes the layout now; any other type resets the flag to
                    // false, and the full height comes back on the next bind.
                    applyHideState(binding, isHide)
                    vipInfo?.isHide = isHide
                } else {
                    vipInfo?.isHide = false
                }
                // The refresh request runs for every callback type, but only when the host
                // callback implements MineContract.
                if (callback?.getCallback() is MineContract) (callback?.getCallback() as MineContract).refresh()
            }
        }
    }

    override fun bindItem(`object`: Any?) {
        // A null or non-WiMineInfo item leaves the views as they were.
        if (`object` == null) {
            return
        }
        if (`object` is WiMineInfo) {
            vipInfo = `object`.itemVipInfo

            if (binding != null) {
                // The hide state is applied before the content checks, so the row height is set
                // even when the expiry check below returns early.
                applyHideState(binding!!, vipInfo?.isHide)

                if (vipInfo?.isVip == true) {
                    binding!!.vipIcon.setImageResource(com.elvivan.module.res.R.mipmap.ic_dy_adv_vip)
                    if (vipInfo?.isLongestVip == true) {
                        setVisible(binding!!.tvLifeTime, false)
                        setVisible(binding!!.advantageTime, true)
                        binding!!.tvLifeTime.text = "您已是终身会员"
                        setVisible(binding!!.btnPay, true) //终身会员的时候不展示
                    } else {
                        // With no usable expiry date the method returns after setting the icon, so
                        // the texts and button keep what they showed before.
                        if (vipInfo?.expiryDate == null || vipInfo?.expiryDate!!.isBlank()) {
                            return
                        }
                        // The date is parsed with TimeUtils' default pattern and rewritten as
                        // year, month and day joined by dots.
                        val expiryDate = TimeUtils.date2String(TimeUtils.string2Date(vipInfo?.expiryDate), "yyyy.MM.dd")
                        setVisible(binding!!.tvLifeTime, true)
                        setVisible(binding!!.advantageTime, false)
                        binding!!.advantageTime.text = "有效期:$expiryDate"
                        setVisible(binding!!.btnPay, false)
                        binding!!.btnPay.text =
                            context.resources.getString(R.string.wi_my_pay_continue)
                    }
                } else {
                    binding!!.vipIcon.setImageResource(com.elvivan.module.res.R.mipmap.ic_dy_adv_un_vip)
                    setVisible(binding!!.tvLifeTime, true)
                    setVisible(binding!!.advantageTime, true)
                    setVisible(binding!!.btnPay, false)
                    binding!!.btnPay.text = context.resources.getString(R.string.wi_my_pay_open)
                }
            }
        }
    }

    /**
     * 以正常高度还是0的方式显示出来
     */
    private fun applyHideState(binding: DyItemMineVipBinding, isHide: Boolean?) {
        // A null flag counts as not hidden and gives the full height.
        if (isHide == true) {
            setVisible(binding.container, true)
            binding.container.layoutParams.height = 0
        } else {
            binding.container.layoutParams.height =
                context.resources.getDimension(com.elvivan.module.res.R.dimen.dp_vip_height).toInt()
            setVisible(binding.container, false)
        }
    }
}
