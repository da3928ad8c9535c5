/*
 * Pairs each supported device model with the control version string it expects; there is one
 * entry, for T99_PLUS. The entries list is built once from values() when the enum loads, and
 * getEntries returns that same list each time.
 */
package app.fota;

import rentenia.device.DeviceModel2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum DeviceControlVersion {
    T99_PLUS(DeviceModel2.T99_PLUS, "1.3.5");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final DeviceModel2 deviceModel;

    @NotNull
    private final String controlVersion;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private DeviceControlVersion(DeviceModel2 deviceModel, String controlVersion) {
        this.deviceModel = deviceModel;
        this.controlVersion = controlVersion;
    }

    @NotNull
    public final String getControlVersion() {
        return this.controlVersion;
    }

    @NotNull
    public final DeviceModel2 getDeviceModel() {
        return this.deviceModel;
    }
}
