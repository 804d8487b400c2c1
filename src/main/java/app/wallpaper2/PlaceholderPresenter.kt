package app.wallpaper2

import mvp.BasePresenter
import javax.inject.Inject
import wallpaper.mvp.EmptyContracts

/**
 * 占位Presenter，无额外逻辑。
 */
class PlaceholderPresenter @Inject constructor() :
	BasePresenter<EmptyContracts.EmptyCallback>(), EmptyContracts.EmptyPresenter
