package app.shortcut2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.devices.DeviceServiceLocator;
import app.touch.TouchControlProperties;

import config.ConfigFlags;

import control.CommandController;

public final class ShortcutManager {

    /**
     * volatile, so an instance published by one thread is seen by others.
     */
    public static volatile ShortcutManager instance;

    /**
     * One holder shared by every ShortcutManager, created at class init.
     */
    public final static TouchControlsHolder touchControls = new TouchControlsHolder();
    public final static MutableStateFlow enabled;

    /** The touch-control component's accessor (its getters throw until the feature is initialised). */
    public static final TouchControlsLock lock = new TouchControlsLock();

    /**
     * The connected headset's touch controls as the shortcuts repository reads them; null while no
     * headset is bound (then isConnected is false).
     */
    public static volatile TouchControlAccess rentenia;
    public static final MutableStateFlow<Boolean> isConnected = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public static TouchControlAccess getRentenia() {
        TouchControlAccess access = rentenia;
        if (access == null) {
            throw new IllegalStateException("Not initialized! Call initialize() first");
        }
        return access;
    }

    /** Binds (or, with null, unbinds) the headset's touch controls. */
    public static void setRentenia(TouchControlAccess access) {
        rentenia = access;
        isConnected.setValue(access != null);
    }

    public TouchControlProperties settings;
    public DeviceServiceLocator store;
    public CommandController handler;

    static {
        // Reading the flag makes sure ConfigFlags is initialized.
        int flag = ConfigFlags.value;
        // Assigned after the ConfigFlags read, so that class is initialized first.
        enabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

}
