/*
 * Fills the injected members of a BaseSplashMvpActivity using the providers kept in its two final
 * fields. injectMembers hands a SplashPresenter from helperProvider to
 * HelperInjector.injectHelper, then stores a P from presenterProvider into mSplashPresenter. Every
 * injectMembers call asks each provider for one value.
 */
package app.di.injector;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

import internal.GeneratedCode;
import internal.InjectedFieldSignature;
import internal.QualifierInfo;

import provider.Provider;

import androidx.viewbinding.ViewBinding;

import com.elvivan.module.basepage.activity.BaseSplashMvpActivity;

import app.splash.presenter.SplashPresenter;

@GeneratedCode
@QualifierInfo
public final class SplashActivityInjector<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>> implements inject.MembersInjector<BaseSplashMvpActivity<VB, V, P>> {
    public final Provider<SplashPresenter> helperProvider;
    public final Provider<P> presenterProvider;

    public SplashActivityInjector(Provider<SplashPresenter> helperProvider, Provider<P> presenterProvider) {
        this.helperProvider = helperProvider;
        this.presenterProvider = presenterProvider;
    }


    /**
     * Writes straight into the activity's mSplashPresenter field, overwriting any earlier value;
     * null is accepted and stored.
     */
    @InjectedFieldSignature("com.elvivan.module.basepage.activity.BaseSplashMvpActivity.mSplashPresenter")
    public static <VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>> void injectSplashPresenter(
            BaseSplashMvpActivity<VB, V, P> instance, P splashPresenter) {
        instance.mSplashPresenter = splashPresenter;
    }

    public static <VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>> inject.MembersInjector<BaseSplashMvpActivity<VB, V, P>> create(
            Provider<SplashPresenter> helperProvider, Provider<P> presenterProvider) {
        // Each call returns a separate injector that holds the given providers.
        return new SplashActivityInjector<VB, V, P>(helperProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BaseSplashMvpActivity<VB, V, P> instance) {
        // Helper first, then presenter; both values come from a fresh get() call each time this
        // method runs.
        baseinject.HelperInjector.injectHelper(instance, helperProvider.get());
        injectSplashPresenter(instance, presenterProvider.get());
    }
}
