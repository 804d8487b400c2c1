package mvp;

/**
 * A screen that owns a presenter. Java, so that Kotlin callers may write both
 * {@code getPresenter()} and {@code presenter}.
 */
public interface PresenterHolder<P> {
    P getPresenter();
}
