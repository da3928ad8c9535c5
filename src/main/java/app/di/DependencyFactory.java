/*
 * Supplier of device and battery objects for a BatteryDeviceModule: kind picks which object invoke
 * builds, and each build reads its inputs from the module's Lazy2 fields or its context. Every
 * invoke call constructs a new object, and two kinds run feature initialization before doing so.
 */
package app.di;

import java.util.Objects;

import app.setup.FeatureInitializer;

import app.device2.DeviceActionHandler;
import app.device2.DeviceActionExecutor;
import app.device2.DeviceRepositoryHolder;
import app.device2.DeviceStateLoader;
import app.device2.EventManagerHolder;
import app.device2.EventManagerProvider;
import app.battery2.DeviceRepository;

import flows.EventFlowHolder;
import flows.DeviceStateFlow;

import dispatchers.CoroutineDispatchers;

import app.base.Lazy2;

import kotlin.jvm.functions.Function0;

public final class DependencyFactory implements Function0 {
    /**
     * 0 and 1 use the event flow holder, 2 and 3 initialize features, 4 builds the repository, and
     * 5 and any other value wrap the repository read from headphoneState.
     */
    public final int kind;
    public final BatteryDeviceModule dialogs;

    public DependencyFactory(BatteryDeviceModule volumeInterruptionDialogs, int i) {
        this.kind = i;
        this.dialogs = volumeInterruptionDialogs;
    }

    @Override // app.function.Supplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BatteryDeviceModule module = this.dialogs;
                EventFlowHolder eventFlowHolder = (EventFlowHolder) ((Lazy2) module.dialog).getValue();
                return new EventManagerHolder(eventFlowHolder);
            case 1:
                BatteryDeviceModule module2 = this.dialogs;
                EventFlowHolder eventFlowHolder2 = (EventFlowHolder) ((Lazy2) module2.dialog).getValue();
                return new EventManagerProvider(eventFlowHolder2);
            case 2:
                BatteryDeviceModule module3 = this.dialogs;
                // The cast lets a null context through, and requireNonNull then throws before
                // initialize runs; initialize is called statically, so the instance only serves
                // this check.
                FeatureInitializer featureInitializer = (FeatureInitializer) module3.context;
                Objects.requireNonNull(featureInitializer);
                FeatureInitializer.initialize();
                return new DeviceActionHandler();
            case 3:
                BatteryDeviceModule module4 = this.dialogs;
                FeatureInitializer featureInitializer2 = (FeatureInitializer) module4.context;
                Objects.requireNonNull(featureInitializer2);
                FeatureInitializer.initialize();
                return new DeviceActionExecutor();
            case 4:
                BatteryDeviceModule module5 = this.dialogs;
                // The repository takes the state flow from sheet and the dispatchers from
                // inflater.
                DeviceStateFlow device_stateFlow = (DeviceStateFlow) ((Lazy2) module5.sheet).getValue();
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) ((Lazy2) module5.inflater).getValue();
                return new DeviceRepository(device_stateFlow, dispatchers);
            case 5:
                BatteryDeviceModule module6 = this.dialogs;
                // headphoneState is read as a DeviceRepository, the same type that case 4 builds.
                DeviceRepository device_repositoryHolder = (DeviceRepository) ((Lazy2) module6.headphoneState).getValue();
                return new DeviceStateLoader(device_repositoryHolder);
            // Kind 6 and any value outside 0 to 5 build a DeviceRepositoryHolder.
            default:
                BatteryDeviceModule module7 = this.dialogs;
                DeviceRepository device_repositoryHolder2 = (DeviceRepository) ((Lazy2) module7.headphoneState).getValue();
                return new DeviceRepositoryHolder(device_repositoryHolder2);
        }
    }
}
