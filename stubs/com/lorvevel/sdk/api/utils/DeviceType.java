// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.utils;

/** Kind of audio device. */
public enum DeviceType {
    UNKNOWN("Unknown"),
    EARBUDS("Earbuds"),
    HEADSET("Headset"),
    SPEAKER("Speaker"),
    DONGLE("Dongle");

    private final String name;

    DeviceType(String name) { this.name = name; }

    public String getName() { return name; }
}
