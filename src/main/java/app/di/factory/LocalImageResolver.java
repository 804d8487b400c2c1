/*
 * Supplies LoginPresenter objects through the Factory interface. get() delegates to createModel(),
 * which builds a new presenter on every call, while create() always returns the one factory held
 * in InstanceHolder.
 */
package app.di.factory;

import internal.Factory;
import internal.GeneratedCode;
import internal.QualifierInfo;
import internal.ScopeInfo;

@QualifierInfo
@ScopeInfo
@GeneratedCode
public final class LocalImageResolver<V extends LoginView> implements Factory<LoginPresenter<V>> {

    @Override
    public LoginPresenter<V> get() {
        return createModel();
    }

    public static <V extends LoginView> LoginPresenter<V> createModel() {
        return new LoginPresenter<V>();
    }

    public static <V extends LoginView> LocalImageResolver<V> create() {
        return InstanceHolder.create();
    }

    public static final class InstanceHolder {
        /**
         * Raw-typed, so this single instance is handed out for every V; the factory itself keeps
         * no state.
         */
        public static final LocalImageResolver INSTANCE = new LocalImageResolver();

        public static LocalImageResolver create() {
            return INSTANCE;
        }
    }
}
