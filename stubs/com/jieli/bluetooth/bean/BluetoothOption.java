// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.bean;

/** Options of the Bluetooth manager: the link preferred, the answer timeout and reconnection. */
public class BluetoothOption {
    /** Link preference: BLE. */
    public static final int PREFER_BLE = 0;
    /** Link preference: SPP. */
    public static final int PREFER_SPP = 1;

    private int priority = PREFER_BLE;
    private int timeoutMs = 3000;
    private boolean reconnect = true;
    private int mtu = 512;
    private boolean useDeviceAuth = true;

    public int getPriority() { return priority; }

    public BluetoothOption setPriority(int priority) { this.priority = priority; return this; }

    /** How long a command waits for its answer. */
    public int getTimeoutMs() { return timeoutMs; }

    public BluetoothOption setTimeoutMs(int timeoutMs) { this.timeoutMs = timeoutMs; return this; }

    public boolean isReconnect() { return reconnect; }

    public BluetoothOption setReconnect(boolean reconnect) { this.reconnect = reconnect; return this; }

    public int getMtu() { return mtu; }

    public BluetoothOption setMtu(int mtu) { this.mtu = mtu; return this; }

    public boolean isUseDeviceAuth() { return useDeviceAuth; }

    public BluetoothOption setUseDeviceAuth(boolean useDeviceAuth) { this.useDeviceAuth = useDeviceAuth; return this; }
}
