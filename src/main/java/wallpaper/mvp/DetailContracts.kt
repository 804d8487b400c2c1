/*
 * Pairs a detail view that reports success or a Throwable with a presenter bound to it.
 */
package wallpaper.mvp

import mvp.BaseView
import mvp.Presenter

class DetailContracts {
    interface DetailCallback : BaseView {
        fun onSuccess()
        fun onError(throwable: Throwable)
    }

    interface DetailPresenter : Presenter<DetailCallback>
}
