package mvp;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * Base of every MVP view. Java so that Kotlin callers may read {@code view.myContext} while the
 * screens override {@code getMyContext()}.
 */
public interface BaseView {

    void showLoading(String msg);

    void showLoading(String msg, boolean canCancel);

    void hideLoading();

    void showFailed(String message);

    void showSuccess(String message);

    Context getMyContext();

    LifecycleOwner bindLifecycleOwner();
}
