// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.constant;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** UUIDs the link layer uses. */
public final class UuidTable {
    private UuidTable() {
    }

    /** Client characteristic configuration descriptor (Bluetooth specification). */
    public static final UUID SPEC_GATT_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Serial port profile service (Bluetooth specification). */
    public static final UUID LORVEVEL_SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    /** Stand-in GATT service and characteristics used when a link is opened without its own UUIDs. */
    public static final UUID LORVEVEL_GATT_SERVICE_UUID = UUID.nameUUIDFromBytes("lorvevel.gatt.service".getBytes(StandardCharsets.UTF_8));
    public static final UUID LORVEVEL_GATT_TX_UUID = UUID.nameUUIDFromBytes("lorvevel.gatt.tx".getBytes(StandardCharsets.UTF_8));
    public static final UUID LORVEVEL_GATT_RX_UUID = UUID.nameUUIDFromBytes("lorvevel.gatt.rx".getBytes(StandardCharsets.UTF_8));
}
