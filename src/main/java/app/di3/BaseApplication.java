/*
 * Application base class. Its component manager creates the application component on demand. On
 * the first onCreate, it copies four dependencies from that component into the WhiteLabelApp
 * fields before the superclass onCreate runs.
 */
package app.di3;

import android.app.Application;

import com.rentenia.earbuds.WhiteLabelApp;

import app.build.AppConfig;
import devices.DeviceProfile;
import app.remoteconfig.RemoteConfigurationFactory;
import app.appstate.IxmeLinInitializer2;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * Prevents a second injection if onCreate runs again on the same object.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new AppComponentSupplier(this));

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            AppEntryPoint entryPoint = (AppEntryPoint) this.componentManager.generatedComponent();
            // This cast requires the concrete subclass to be WhiteLabelApp; any other subclass
            // throws ClassCastException.
            WhiteLabelApp app = (WhiteLabelApp) this;
            // Works because the generated component object is both the entry point and
            // ServiceComponent2, which exposes the providers.
            ServiceComponent2 serviceComponent = (ServiceComponent2) entryPoint;
            AppConfig appConfig = (AppConfig) serviceComponent.appConfig.get();
            DeviceProfile deviceProfile = (DeviceProfile) serviceComponent.appProperties.get();
            app.remoteConfigurationFactory = (RemoteConfigurationFactory) serviceComponent.remoteConfigurationFactory.get();
            app.callsReader = (IxmeLinInitializer2) serviceComponent.callsReader.get();
            app.deviceManager = serviceComponent.deviceManager();
            app.featureToggleWorker = serviceComponent.featureToggleWorker();
        }
        // Runs after the injection block, so the four fields are already set by the time the
        // superclass callback runs.
        super.onCreate();
    }
}
