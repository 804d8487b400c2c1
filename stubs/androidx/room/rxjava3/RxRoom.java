// stubs: small replacement for Room's RxJava 3 bridge (androidx.room:room-rxjava3 is not served here). Room's compiler
// looks for this class before it accepts DAO methods returning Single/Maybe/Completable, and its generated code
// calls createSingle for @Query methods that return Single.
package androidx.room.rxjava3;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;

public final class RxRoom {
    private RxRoom() {
    }

    /** Runs the query when subscribed; a query that finds no row fails with EmptyResultSetException. */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
