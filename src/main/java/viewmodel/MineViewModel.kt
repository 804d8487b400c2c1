package viewmodel

import app.mine.MineContract
import mvp.BasePresenter
import javax.inject.Inject

/**
 * Presenter of the Mine tab. The tab reads user and member state through MemberManager, so this
 * one only holds the view.
 */
class MineViewModel @Inject constructor() : BasePresenter<MineContract.MineView>()
