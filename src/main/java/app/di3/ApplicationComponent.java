/*
 * Activity-level dependency component, created by ActivityRetainedComponent for each activity. It
 * fills MainActivity's fields from application singletons and builds the view-model factory that
 * lists the injectable view models. It also creates one fragment component per fragment. The chain
 * runs from the application component to the retained component, then to this component, then to
 * one ActivityComponent per fragment. Each level holds references to the levels above it.
 */
package app.di3;

import com.google.common.collect.ImmutableMap;

import app.audio.state.AudioStateHolder;
import app.build.AppConfig;
import app.main.MainActivityEntryPoint;
import com.rentenia.earbuds.presentation.main.MainActivity;
import devices.DeviceProfile;
import helpers.LifecycleHelper;
import main.SplashManager;
import storetheme.StoreThemeApplicator;
import styles.ThemeConfigurator;
import app.webview2.WebViewHolderActivityEntryPoint;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

public final class ApplicationComponent implements MainActivityEntryPoint, WebViewHolderActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.components.ActivityComponent, GeneratedComponent {

    /**
     * Points back to this object; set once in the constructor.
     */
    public final ApplicationComponent self;
    public final ServiceComponent2 singletonCImpl;
    public final ActivityRetainedComponent activityRetainedCImpl;

    public ApplicationComponent(ServiceComponent2 singletonCImpl, ActivityRetainedComponent activityRetainedCImpl) {
        this.self = this;
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Builds a new factory on every call. Nothing is cached, so the key map and the
     * AudioStateHolder are created again each time.
     */
    public final DefaultViewModelFactories.InternalFactoryFactory buildViewModelFactory() {
        // The capacity matches the 21 keys put below. Keep this count in step when adding or
        // removing a key.
        ImmutableMap.Builder<String, Boolean> keysBuilder = ImmutableMap.builderWithExpectedSize(21);
        // Keys are fully qualified view-model class names, each mapped to true.
        keysBuilder.put("ui.state.UiStateViewModel", true);
        keysBuilder.put("bluetoothoff.BluetoothOffViewModel", true);
        keysBuilder.put("app.zalmemex.ZalmeMexViewModel", true);
        keysBuilder.put("app.dashboard.DashboardViewModel", true);
        keysBuilder.put("bridalio.BridaLioViewModel", true);
        keysBuilder.put("app.fota4.FotaViewModel", true);
        keysBuilder.put("app.inbox.InboxViewModel", true);
        keysBuilder.put("app.connect.MainViewModel", true);
        keysBuilder.put("app.connect.DeviceConnectionViewModel", true);
        keysBuilder.put("app.scanning.viewmodels.BluetoothConnectionViewModel", true);
        keysBuilder.put("app.status.DeviceStatusViewModel", true);
        keysBuilder.put("app.panelcontrol.PanelControlViewModel", true);
        keysBuilder.put("com.rentenia.earbuds.presentation.scanning.permissions.PermissionsViewModel", true);
        keysBuilder.put("app.onboarding.privacy.PrivacyViewModel", true);
        keysBuilder.put("app.scanning.ScanViewModel", true);
        keysBuilder.put("app.language2.LanguageViewModel", true);
        keysBuilder.put("app.userfeedback.UserFeedbackViewModel", true);
        keysBuilder.put("app.earbuds.control.SettingsViewModel", true);
        keysBuilder.put("app.webview2.WebContentViewModel", true);
        keysBuilder.put("app.webview2.WebViewModel", true);
        keysBuilder.put("noInternet.ui.NoInternetViewModel", true);
        // buildOrThrow throws IllegalArgumentException if any name was added twice, so a
        // duplicated line fails when the map is built.
        ImmutableMap<String, Boolean> keys = keysBuilder.buildOrThrow();
        // Lets the map be queried by Class while it stores names, so the listed classes need not
        // be loaded when the map is made.
        Map<Class<?>, Boolean> factory = LazyClassKeyMap.of(keys);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(factory, new AudioStateHolder(this.singletonCImpl, this.activityRetainedCImpl));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Passes straight through to buildViewModelFactory, so each caller, including
        // ActivityComponent, gets its own factory.
        return buildViewModelFactory();
    }

    /**
     * Each fragment gets its own component over this activity's.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Captured for the anonymous builder, which needs this component's fields at build time.
        final ApplicationComponent activityComponent = this;
        return new FragmentComponentBuilder() {
            private androidx.fragment.app.Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                // A null fragment throws NullPointerException when it is set.
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Throws IllegalStateException if fragment(...) was never called.
                dagger.internal.Preconditions.checkBuilderRequirement(this.fragment, androidx.fragment.app.Fragment.class);
                return new ActivityComponent(activityComponent.singletonCImpl, activityComponent.activityRetainedCImpl, activityComponent, this.fragment);
            }
        };
    }

    /**
     * Fills the main activity's injected fields from the application component.
     */
    @Override
    public void inject(MainActivity activity) {
        // The singleton providers are read at injection time. Each cast throws ClassCastException
        // if its provider yields a different type.
        activity.appConfig = (AppConfig) this.singletonCImpl.appConfig.get();
        activity.splashManager = (SplashManager) this.singletonCImpl.voiceAssistantController.get();
        // Unlike the other fields, this one comes from a factory method on the application
        // component rather than from a provider.
        activity.themeApplicator = (ThemeConfigurator) this.singletonCImpl.createDeviceFeatureHelper();
        activity.appProperties = (DeviceProfile) this.singletonCImpl.appProperties.get();
        android.content.Context context = this.singletonCImpl.module.context;
        // checkNotNullFromProvides throws NullPointerException if the module's context is null. A
        // new applicator is created on each injection.
        activity.storeThemeApplicator = new StoreThemeApplicator(dagger.internal.Preconditions.checkNotNullFromProvides(context));
        // Also created anew on each injection and not shared between activities.
        activity.lifecycleHelper = new LifecycleHelper();
    }

    /**
     * The application component this activity component belongs to.
     */
    public ServiceComponent2 getServiceComponent() {
        return this.singletonCImpl;
    }
}
