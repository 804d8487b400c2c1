/*
 * Fills the injectable fields of a WiWallpaperChildFragment from two providers supplied at
 * construction. The static create method and the constructor do the same thing, storing the
 * providers in final fields that are read only when injectMembers runs. Each injectMembers call
 * asks each provider for one instance, passes the presenter to base.PresenterInjection first, then
 * assigns the adapter through injectAdapter. The static injectAdapter can also be called on its
 * own and writes straight to the fragment's mAdapter field.
 */
package app.wallpaper.inject;

import generated.GeneratedCode;
import generated.GeneratedMetadata;
import generated.InjectedField;

import com.talnovex.androidacts.implement_module_widget.wallpaper.adapter.WiPaperListAdapter;
import com.talnovex.androidacts.implement_module_widget.wallpaper.fragment.WiWallpaperChildFragment;

import app.wallpaper2.WallpaperListPresenter;

@GeneratedMetadata
@GeneratedCode
public final class ChildFragmentMembersInjector implements injection.MemberInjector<WiWallpaperChildFragment> {
    public final provider.InstanceProvider<WallpaperListPresenter> helperProvider;
    public final provider.InstanceProvider<WiPaperListAdapter> adapterProvider;

    public ChildFragmentMembersInjector(provider.InstanceProvider<WallpaperListPresenter> helperProvider, provider.InstanceProvider<WiPaperListAdapter> adapterProvider) {
        this.helperProvider = helperProvider;
        this.adapterProvider = adapterProvider;
    }

    public static injection.MemberInjector<WiWallpaperChildFragment> create(provider.InstanceProvider<WallpaperListPresenter> helperProvider, provider.InstanceProvider<WiPaperListAdapter> adapterProvider) {
        return new ChildFragmentMembersInjector(helperProvider, adapterProvider);
    }

    @Override
    public void injectMembers(WiWallpaperChildFragment instance) {
        base.PresenterInjection.injectPresenter(instance, this.helperProvider.get());
        injectAdapter(instance, this.adapterProvider.get());
    }

    @InjectedField("com.talnovex.androidacts.implement_module_widget.wallpaper.fragment.WiWallpaperChildFragment.mAdapter")
    public static void injectAdapter(WiWallpaperChildFragment instance, WiPaperListAdapter adapter) {
        instance.mAdapter = adapter;
    }
}
