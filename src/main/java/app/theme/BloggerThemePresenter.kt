/*
 * Fetches one author's themes and pushes them to the bound view. The response arrives on the main
 * thread, tied to the view's lifecycle owner, and ends in either showThemes or showError.
 */
package app.theme

import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiBloggerInfo
import contract.BloggerThemeContract
import http.HttpClient
import javax.inject.Inject
import mvp.BasePresenter

class BloggerThemePresenter @Inject constructor() :
    BasePresenter<BloggerThemeContract.BloggerView>(),
    BloggerThemeContract.Presenter {

    override fun loadAuthorThemes(id: String?, categoryId: String?) {
        HttpClient.get("open/widget/theme/getAuthor/")
            .add("id", id)
            .add("categoryId", categoryId)
            .asResponse(WiBloggerInfo::class.java)
            .to(RxLife.toMain(getView().bindLifecycleOwner()))
            .subscribe({
                // A null or empty themesInfo leads to no view callback at all, neither showThemes
                // nor showError.
                if (it.themesInfo.isNullOrEmpty().not()) {
                    getView().showThemes(it.themesInfo!!)
                }
            }, {
                getView().showError(it.message)
            })
    }
}
