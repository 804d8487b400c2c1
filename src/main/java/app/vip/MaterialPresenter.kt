/*
 * Fetches three sets of scene materials from one list endpoint, differing only in sceneId and in
 * the bean type each list is parsed into, and pushes each result to a CarouselListener. Every
 * request is bound to the view's lifecycle owner. Failures are printed without any view callback,
 * so the view hears only of successes.
 */
package app.vip

import app.vip2.CarouselCallbacks
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_vip.bean.CarouselTextBean
import com.elvivan.lib_vip.bean.CarouselTextImageBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

class MaterialPresenter @Inject constructor() :
    BasePresenter<CarouselCallbacks.CarouselListener>(), CarouselCallbacks.CarouselPresenter {

    override fun loadCarouselTexts() {
        // Success and error handlers are attached to this request.
        RxHttp.get("/open/common/scene/material/list")
                .add("sceneId", "1057")
                .toObservableResponseList(CarouselTextBean::class.java)
            .life(getView().bindLifecycleOwner()).subscribe({
            getView().onCarouselTexts(it)
        }, {
            // A failed request is not reported to the view, so it gets no null or error callback
            // here.
            it.printStackTrace()
        })
    }

    override fun loadCarouselImages() {
        RxHttp.get("/open/common/scene/material/list")
                .add("sceneId", "1056")
                .toObservableResponseList(CarouselTextImageBean::class.java)
            .life(getView().bindLifecycleOwner()).subscribe({
            getView().onCarouselImages(it)
        }, {
            it.printStackTrace()
        })
    }

    override fun loadReloading() {
        // Unlike the two carousel loaders, this one hands the view a single ReloadingBean instead
        // of the whole list.
        RxHttp.get("/open/common/scene/material/list")
                .add("sceneId", "1007")
                .toObservableResponseList(ReloadingBean::class.java)
            .life(getView().bindLifecycleOwner()).subscribe({
            // Only the first item is passed on. An empty list passes null.
            getView().onReloading(it.firstOrNull())
        }, {
            it.printStackTrace()
        })
    }
}
