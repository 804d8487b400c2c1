/*
 * Fills the injected members of a BaseSetUpMvpActivity from two providers held in final fields.
 * injectMembers first passes a SubscribePresenter from helperProvider to
 * HelperInjector.injectHelper, then writes a P from presenterProvider into mSetUpPresenter. Each
 * call of injectMembers calls get() once on each provider, so a provider that creates new objects
 * yields fresh ones per activity.
 */
package app.di.injector;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

import internal.GeneratedCode;
import internal.InjectedFieldSignature;
import internal.QualifierInfo;

import provider.Provider;

import androidx.viewbinding.ViewBinding;

import com.elvivan.module.basepage.activity.BaseSetUpMvpActivity;

import app.splash.presenter.SubscribePresenter;

@GeneratedCode
@QualifierInfo
public final class SetUpActivityInjector<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>> implements inject.MembersInjector<BaseSetUpMvpActivity<VB, V, P>> {
    public final Provider<SubscribePresenter> helperProvider;
    public final Provider<P> presenterProvider;

    public SetUpActivityInjector(Provider<SubscribePresenter> helperProvider, Provider<P> presenterProvider) {
        this.helperProvider = helperProvider;
        this.presenterProvider = presenterProvider;
    }


    /**
     * Assigns the field directly, replacing any value already there; a null argument is stored as
     * is.
     */
    @InjectedFieldSignature("com.elvivan.module.basepage.activity.BaseSetUpMvpActivity.mSetUpPresenter")
    public static <VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>> void injectSetUpPresenter(
            BaseSetUpMvpActivity<VB, V, P> instance, P setUpPresenter) {
        instance.mSetUpPresenter = setUpPresenter;
    }

    public static <VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>> inject.MembersInjector<BaseSetUpMvpActivity<VB, V, P>> create(
            Provider<SubscribePresenter> helperProvider, Provider<P> presenterProvider) {
        // Builds a new injector on each call; the providers are kept as given.
        return new SetUpActivityInjector<VB, V, P>(helperProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BaseSetUpMvpActivity<VB, V, P> instance) {
        // The helper goes in before the presenter, and the results of get() are passed on
        // unchecked.
        baseinject.HelperInjector.injectHelper(instance, helperProvider.get());
        injectSetUpPresenter(instance, presenterProvider.get());
    }
}
