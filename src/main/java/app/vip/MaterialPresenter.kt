package app.vip

import app.vip2.CarouselCallbacks
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_vip.bean.CarouselTextBean
import com.elvivan.lib_vip.bean.CarouselTextImageBean
import com.rxjava.rxlife.mmmxQ_2
import javax.inject.Inject
import mvp.BasePresenter
import p2Q002PhP2.hhhhh0xjpP_2

class MaterialPresenter @Inject constructor() :
    BasePresenter<CarouselCallbacks.CarouselListener>(), CarouselCallbacks.CarouselPresenter {

    /**
     * All three loaders call the same endpoint. Only sceneId and the parsed bean type differ.
     */
    override fun loadCarouselTexts() {
        // Only a success handler is attached to this request.
        mmmxQ_2.xh2mjQQxj(
            hhhhh0xjpP_2.get("/open/common/scene/material/list")
                .add("sceneId", "1057")
                .Pmh23(CarouselTextBean::class.java),
            getView().bindLifecycleOwner()
        ).p3pPj {
            getView().onCarouselTexts(it)
        }
    }

    override fun loadCarouselImages() {
        mmmxQ_2.xh2mjQQxj(
            hhhhh0xjpP_2.get("/open/common/scene/material/list")
                .add("sceneId", "1056")
                .Pmh23(CarouselTextImageBean::class.java),
            getView().bindLifecycleOwner()
        ).p3pPj {
            getView().onCarouselImages(it)
        }
    }

    override fun loadReloading() {
        mmmxQ_2.xh2mjQQxj(
            hhhhh0xjpP_2.get("/open/common/scene/material/list")
                .add("sceneId", "1007")
                .Pmh23(ReloadingBean::class.java),
            getView().bindLifecycleOwner()
        ).p3pPj {
            // Only the first item is passed on. An empty list makes it[0] throw.
            getView().onReloading(it[0])
        }
    }
}
