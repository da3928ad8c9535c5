// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.utils;

/** How the SDK talks to a headset. */
public enum ConnectionProtocol {
    PROTOCOL_SPP(0, "PROTOCOL_SPP"),
    PROTOCOL_BLE(1, "PROTOCOL_BLE"),
    PROTOCOL_LEA(2, "PROTOCOL_LEA");

    private final int value;
    private final String name;

    ConnectionProtocol(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() { return value; }

    public String getName() { return name; }
}
