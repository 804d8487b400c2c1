/*
 * Sets out the carousel contract. A presenter bound to CarouselListener has three load calls, and
 * the listener has one matching callback for each: image items, text items, and a nullable
 * reloading value.
 */
package app.vip2

import mvp.Presenter
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_vip.bean.CarouselTextBean
import com.elvivan.lib_vip.bean.CarouselTextImageBean

class CarouselCallbacks {

    // 轮播图文案接口
    interface CarouselPresenter : Presenter<CarouselListener> {
        /**
         * 加载轮播文案
         */
        fun loadCarouselTexts()

        /**
         * 加载轮播图片
         */
        fun loadCarouselImages()

        /**
         * 加载Reloading
         */
        fun loadReloading()

    }

    /**
     * Because this extends GoodsListener, every carousel listener must also handle all the goods
     * and payment callbacks.
     */
    interface CarouselListener : GoodsCallbacks.GoodsListener {
        /**
         * @param data 图片轮播
         */
        fun onCarouselImages(data: List<CarouselTextImageBean>)

        /**
         * @param data 文案轮播
         */
        fun onCarouselTexts(data: List<CarouselTextBean>)

        /**
         * 加载Reloading
         * @param data Reloading
         */
        fun onReloading(data: ReloadingBean?)
    }
}
