/*
 * Pairs a view and a presenter that add no members to their bases.
 */
package wallpaper.mvp

import mvp.BaseView
import mvp.Presenter

class EmptyContracts {
    interface EmptyCallback : BaseView

    interface EmptyPresenter : Presenter<EmptyCallback>
}
