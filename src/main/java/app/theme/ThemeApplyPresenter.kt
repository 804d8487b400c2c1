/*
 * Sends a request to the server to apply the chosen theme. It checks the theme id first, then
 * posts it as a form field, with the response bound to the view's lifecycle on the main thread.
 */
package app.theme

import mvp.BasePresenter
import com.blankj.utilcode.util.ToastUtils
import com.rxjava.rxlife.RxLife
import contract.SettingContract
import http.HttpClient
import javax.inject.Inject

/**
 * 主题应用 Presenter。
 * 实现 [SettingContract] 接口，负责向服务端提交主题应用请求。
 */
class ThemeApplyPresenter @Inject constructor() :
    BasePresenter<SettingContract.SettingContractView>(),
    SettingContract.Presenter {

    override fun applyTheme(themeId: String?) {
        // A null, empty or whitespace-only id only shows a toast and returns, so no request is
        // sent.
        if (themeId.isNullOrBlank()) {
            ToastUtils.showShort("数据错误")
            return
        }
        // RxLife.toMain delivers results on the main thread and disposes the request with the
        // view's lifecycle owner. Neither the success callback nor the error callback touches the
        // view.
        HttpClient.postForm("open/widget/theme/applyTheme")
            .addField("themeId", themeId)
            .asString()
            .to(RxLife.toMain(view.bindLifecycleOwner()))
            .subscribe(
                {
                    // 请求结果不做处理
                },
                {
                }
            )
    }
}
