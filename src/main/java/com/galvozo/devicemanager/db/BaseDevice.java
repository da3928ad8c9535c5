package com.galvozo.devicemanager.db;

/**
 * A stored device: row of the base_device table, keyed by its Bluetooth address, with its name
 * and the random bytes it was paired with.
 */
public class BaseDevice {
    private final String address;
    private final String name;
    private final byte[] random;

    public BaseDevice(String address, String name, byte[] random) {
        this.address = address;
        this.name = name;
        this.random = random;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public byte[] getRandom() {
        return random;
    }
}
