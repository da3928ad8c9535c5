package app.devices;

import app.config.ConfigRepository;
import app.config.flags.ConfigFlags;

import app.util.Preconditions;

import kotlin.Lazy;

/**
 * Holds lazily created instances.
 */
public final class DeviceServiceLocator {
    /**
     * Initialized with the field declaration, so it exists before any constructor statement runs.
     */
    public final Lazy settingsLazy = Preconditions.lazy(ControllerFactory.secondFactory);
    public final Lazy audioLazy;
    public final Lazy bluetoothLazy;
    public final Lazy deviceLazy;
    public final Lazy configLazy;
    public final Lazy deviceManagerLazy;
    public final Lazy firmwareLazy;
    public final Lazy storageLazy;
    public final Lazy sessionLazy;
    public final Lazy connectionLazy;
    public final Lazy logLazy;
    public final Lazy presetLazy;

    static {
        int stable = ConfigFlags.value;
    }

    public DeviceServiceLocator() {
        Preconditions.lazy(ControllerFactory.fifthFactory);
        audioLazy = Preconditions.lazy(ControllerFactory.fourthFactory);
        bluetoothLazy = Preconditions.lazy(ControllerFactory.sixthFactory);
        deviceLazy = Preconditions.lazy(ControllerFactory.firstFactory);
        configLazy = Preconditions.lazy(ControllerFactory.thirdFactory);
        // Each FirmwareManagerFactory gets this locator and its own index. Indices 0 to 8 are each
        // used once, and index 8 backs getDeviceManager.
        deviceManagerLazy = Preconditions.lazy(new FirmwareManagerFactory(this, 8));
        firmwareLazy = Preconditions.lazy(new FirmwareManagerFactory(this, 6));
        storageLazy = Preconditions.lazy(new FirmwareManagerFactory(this, 1));
        sessionLazy = Preconditions.lazy(new FirmwareManagerFactory(this, 4));
        Preconditions.lazy(new FirmwareManagerFactory(this, 3));
        connectionLazy = Preconditions.lazy(new FirmwareManagerFactory(this, 2));
        logLazy = Preconditions.lazy(new FirmwareManagerFactory(this, 0));
        Preconditions.lazy(new FirmwareManagerFactory(this, 7));
        presetLazy = Preconditions.lazy(new FirmwareManagerFactory(this, 5));
    }

    public final ConfigRepository getDeviceManager() {
        // The first call builds the instance and later calls get the same one. A factory result of
        // any other type fails here with ClassCastException.
        return (ConfigRepository) this.deviceManagerLazy.getValue();
    }
}
