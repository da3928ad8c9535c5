/*
 * Implements DeviceConnection for a guest device by returning fixed or stored values at once,
 * without using the continuation. connect yields the UUID given at construction, disconnect yields
 * a SingleDevice at battery level 100, battery status is an empty flow, and device info is a
 * constant record.
 */
package app.guest;

import java.util.UUID;

import device.battery.AppKitDeviceInfo;
import device.battery.BatteryLevel;
import device.battery.DeviceConnection;
import device.battery.SingleDevice;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.Continuation;

public final class GuestDevice implements DeviceConnection {
    public final UUID uuid;

    public GuestDevice(UUID uuid) {
        this.uuid = uuid;
    }

    @Override // device.battery.DeviceConnection
    public final Object connect(Continuation continuation) {
        return this.uuid;
    }

    @Override // device.battery.DeviceConnection
    public final Object disconnect(Continuation continuation) {
        return new SingleDevice(new BatteryLevel(100));
    }

    @Override // device.battery.DeviceConnection
    public final Flow observeBatteryStatus() {
        // emptyFlow completes without emitting, so collectors never receive a battery update.
        return FlowKt.emptyFlow();
    }

    @Override // device.battery.DeviceConnection
    public final AppKitDeviceInfo getDeviceInfo() {
        // A new record with the same constant strings and flags is built on every call.
        return new AppKitDeviceInfo("en-US", null, "acme", "guestuser", true, false);
    }
}
