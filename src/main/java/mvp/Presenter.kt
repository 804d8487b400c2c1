package mvp

/**
 * What every contract's presenter interface extends. V is `in`, so a presenter of a narrower view
 * type can stand in a list of presenters of a view that extends it (BaseMutableMvpActivity).
 */
interface Presenter<in V> {
    fun attachView(view: V)

    fun detachView()
}
