package app.vip

import app.vip2.CarouselCallbacks
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_vip.bean.CarouselTextBean
import com.elvivan.lib_vip.bean.CarouselTextImageBean
import com.rxjava.rxlife.life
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
        hhhhh0xjpP_2.get("/open/common/scene/material/list")
                .add("sceneId", "1057")
                .Pmh23(CarouselTextBean::class.java)
            .life(getView().bindLifecycleOwner()).subscribe {
            getView().onCarouselTexts(it)
        }
    }

    override fun loadCarouselImages() {
        hhhhh0xjpP_2.get("/open/common/scene/material/list")
                .add("sceneId", "1056")
                .Pmh23(CarouselTextImageBean::class.java)
            .life(getView().bindLifecycleOwner()).subscribe {
            getView().onCarouselImages(it)
        }
    }

    override fun loadReloading() {
        hhhhh0xjpP_2.get("/open/common/scene/material/list")
                .add("sceneId", "1007")
                .Pmh23(ReloadingBean::class.java)
            .life(getView().bindLifecycleOwner()).subscribe {
            // Only the first item is passed on. An empty list makes it[0] throw.
            getView().onReloading(it[0])
        }
    }
}
