/*
 * Reads a scheme bean from the launching intent, starts loading the goods list for its goods id,
 * and at the same time shows a popup that back press and outside touches cannot dismiss. The
 * popup's callback either starts payment or closes the screen. Payment runs through payWithGoods,
 * which asks the presenter for a zero-price order on the loaded goods. If the list has not arrived
 * yet, it reloads the list once with the auto-pay flag so that onSkuListLoaded resumes payment. A
 * zero-pay success marks the user as a member, removes all shortcuts and closes the activity.
 */
package com.elvivan.lib_vip.activity

import me.charity.core.base.activity.BaseMvpActivity

import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.lib_common_new.bean.SchemeInfoBean
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.databinding.CsvipExperiencevipActivityBinding
import com.elvivan.lib_vip.widget.dialog.ExperienceXpopup
import app.vip2.SkuListCallbacks
import dagger.hilt.android.AndroidEntryPoint
import app.media.ShortcutHelper
import com.lxj.xpopup.XPopup
import app.user.UserInfoManager
import toast.ToastUtils2
import app.vip.GoodsDetailPresenter

@AndroidEntryPoint(BaseMvpActivity::class)
@Route(path = "/vip/ExperienceVipActivity")
class ExperienceVipActivity :
    Hilt_ExperienceVipActivity<CsvipExperiencevipActivityBinding, SkuListCallbacks.SkuListListener, GoodsDetailPresenter>(),
    SkuListCallbacks.SkuListListener {

    private var schemeInfoBean: SchemeInfoBean? = null
    /**
     * Stays null until onSkuListLoaded stores the presenter's result, and payWithGoods checks it
     * before paying.
     */
    private var goodsListBean: GoodsListBean? = null


    private val payXpopup by lazy {
        ExperienceXpopup(this@ExperienceVipActivity).apply {
            setStartPayClickBolck(object : (Boolean) -> Unit {
                override fun invoke(startPay: Boolean) {
                    if (startPay) {
                        // Passing true lets payWithGoods request one reload of the list if it is
                        // still missing.
                        payWithGoods(true)
                    } else {
                        // 未支付直接退出
                        finish()
                    }
                }
            })
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the typed overload is used; below that, the untyped call with a safe cast
        // yields null for a missing or mismatched extra, so the check below finishes the screen in
        // both cases.
        schemeInfoBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("schemeInfoBean", SchemeInfoBean::class.java)
        } else {
            intent.getSerializableExtra("schemeInfoBean") as? SchemeInfoBean
        }

        if (schemeInfoBean == null) {
            finish()
            return
        }

        // 先预取商品列表，并加载
        presenter.loadSkuList(schemeInfoBean!!.goodsId ?: "", false)
        // The popup is shown without waiting for the list, so the user can press pay before
        // onSkuListLoaded has run.
        showExperiencePopup()
    }


    private fun showExperiencePopup() {
        // Returns early so a second call does not stack another copy of the popup.
        if (payXpopup.isShow) {
            return
        }
        payXpopup.setImageUrl(schemeInfoBean!!.imageUrl ?: "")
        XPopup.Builder(this@ExperienceVipActivity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(payXpopup)
            .show()

    }

    override fun onSkuListLoaded(
        goodsListBean: GoodsListBean?,
        autoPay: Boolean
    ) {
        this.goodsListBean = goodsListBean
        if (autoPay) {
            // Passing false here stops a further reload: if the reloaded list is still null, the
            // user gets a failure toast instead of another request.
            payWithGoods(false)
            return
        }
    }

    /**
     * goods vip pay dispatch
     */
    private fun payWithGoods(autoPay: Boolean) {
        val goodsBean = goodsListBean
        if (goodsBean == null) {
            if (autoPay) {
                presenter.loadSkuList(schemeInfoBean!!.goodsId ?: "", true)
            } else {
                ToastUtils2.show("获取套餐信息失败")
            }
            return
        }
        presenter.requestZeroPay(
            goodsBean.realPrice, goodsBean.id, goodsBean.discountAmount, "member",
            goodsBean.gType
        )

    }

    override fun paySuccess() {
    }

    override fun zeroPaySuccess() {
        // 免费会员
        UserInfoManager.isMember = true
        ShortcutHelper.removeAllShortcuts(this)
        finish()
    }


}
