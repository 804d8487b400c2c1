package wallpaper.mvp

import base.mvp.BaseView
import base.mvp.Presenter

/**
 * Marker contracts that add nothing beyond BaseView and Presenter.
 */
class EmptyContracts {
    interface EmptyCallback : BaseView

    interface EmptyPresenter : Presenter<EmptyCallback>
}
