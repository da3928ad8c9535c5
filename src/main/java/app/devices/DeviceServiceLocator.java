package app.devices;

import app.device7.ConfigRepository;
import config.ConfigFlags;

import di.core.DoubleCheck;

import kotlin.Lazy;

/**
 * Holds lazily created instances.
 */
public final class DeviceServiceLocator {
    /**
     * Initialized with the field declaration, so it exists before any constructor statement runs.
     */
    public final Lazy settingsLazy = DoubleCheck.lazy(ControllerFactory.secondFactory);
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
        DoubleCheck.lazy(ControllerFactory.fifthFactory);
        audioLazy = DoubleCheck.lazy(ControllerFactory.fourthFactory);
        bluetoothLazy = DoubleCheck.lazy(ControllerFactory.sixthFactory);
        deviceLazy = DoubleCheck.lazy(ControllerFactory.firstFactory);
        configLazy = DoubleCheck.lazy(ControllerFactory.thirdFactory);
        // Each FirmwareManagerFactory gets this locator and its own index. Indices 0 to 8 are each
        // used once, and index 8 backs getDeviceManager.
        deviceManagerLazy = DoubleCheck.lazy(new FirmwareManagerFactory(this, 8));
        firmwareLazy = DoubleCheck.lazy(new FirmwareManagerFactory(this, 6));
        storageLazy = DoubleCheck.lazy(new FirmwareManagerFactory(this, 1));
        sessionLazy = DoubleCheck.lazy(new FirmwareManagerFactory(this, 4));
        DoubleCheck.lazy(new FirmwareManagerFactory(this, 3));
        connectionLazy = DoubleCheck.lazy(new FirmwareManagerFactory(this, 2));
        logLazy = DoubleCheck.lazy(new FirmwareManagerFactory(this, 0));
        DoubleCheck.lazy(new FirmwareManagerFactory(this, 7));
        presetLazy = DoubleCheck.lazy(new FirmwareManagerFactory(this, 5));
    }

    public final ConfigRepository getDeviceManager() {
        // The first call builds the instance and later calls get the same one. A factory result of
        // any other type fails here with ClassCastException.
        return (ConfigRepository) this.deviceManagerLazy.getValue();
    }

    /** The touch-control properties repository, which the touch-control experience hands its properties to. */
    public final Object getPropertiesRepository() {
        return this.firmwareLazy.getValue();
    }

    /** The headset's touch-control repository (available commands, cached). */
    public final Object touchRepository() {
        return this.storageLazy.getValue();
    }

    /** The cross-sell slot of the touch-control screen. */
    public final TouchCrossSellState getBridaNixState() {
        return (TouchCrossSellState) this.audioLazy.getValue();
    }

    /** The router of the touch-control settings events. */
    public final TouchEventRouter getEventRouter() {
        return (TouchEventRouter) this.connectionLazy.getValue();
    }

    /**
     * The event forwarder of the touch-controls screen over its own event manager (HeadsetViewModel
     * shares that manager's events); added for ShortcutManager.lock's readers (P12).
     */
    public final Lazy eventForwarder = kotlin.LazyKt.lazy(() -> new touchcontrols.EventForwarder(new app.events.EventManager()));
}
