/*
 * Presenter for the detail contract, adding no logic beyond BasePresenter.
 */
package app.wallpaper2

import mvp.BasePresenter
import javax.inject.Inject
import wallpaper.mvp.DetailContracts

class GoodsDetailPresenter @Inject constructor() :
    BasePresenter<DetailContracts.DetailCallback>(),
    DetailContracts.DetailPresenter
