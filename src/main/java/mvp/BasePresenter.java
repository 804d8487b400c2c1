package mvp;

/**
 * Base of every presenter. Java on purpose: Kotlin callers read the view as {@code view},
 * {@code getView()}, {@code baseView} and {@code mView}, which only a Java getter plus a Java field allow together.
 */
public abstract class BasePresenter<V> implements Presenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    /** The same view, under the name some presenters read it by. */
    public V getBaseView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public void onDestroy() {
        detachView();
    }
}
