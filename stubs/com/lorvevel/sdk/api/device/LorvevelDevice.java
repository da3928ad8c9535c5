// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.device;

import com.lorvevel.sdk.api.utils.AudioChannel;
import com.lorvevel.sdk.api.utils.ConnectionProtocol;
import com.lorvevel.sdk.api.utils.DeviceRole;

/** A headset (or one earbud of a pair) as the SDK knows it. */
public class LorvevelDevice {
    private String deviceMAC;
    private String targetAddr;
    private String relatedDeviceMAC;
    private String deviceName;
    private String firmwareVer;
    private String deviceVid;
    private String devicePid;
    private String deviceMid;
    private DeviceRole role = DeviceRole.UNKNOWN;
    private AudioChannel channel = AudioChannel.UNKNOWN;
    private boolean connectable;
    private int batteryInfo = -1;
    private ConnectionProtocol preferredProtocol = ConnectionProtocol.PROTOCOL_SPP;
    private ApiStrategy apiStrategy;

    public LorvevelDevice() {
    }

    /** How the SDK drives this device's API; null until the app picks one. */
    public ApiStrategy getApiStrategy() { return apiStrategy; }

    public void setApiStrategy(ApiStrategy apiStrategy) { this.apiStrategy = apiStrategy; }

    public String getDeviceMAC() { return deviceMAC; }

    public void setDeviceMAC(String deviceMAC) { this.deviceMAC = deviceMAC; }

    /** Address the link is opened to: the target address if set, otherwise the device address. */
    public String getTargetAddr() { return targetAddr != null ? targetAddr : deviceMAC; }

    public void setTargetAddr(String targetAddr) { this.targetAddr = targetAddr; }

    /** Address of the other earbud of the pair, if known. */
    public String getRelatedDeviceMAC() { return relatedDeviceMAC; }

    public void setRelatedDeviceMAC(String relatedDeviceMAC) { this.relatedDeviceMAC = relatedDeviceMAC; }

    public String getDeviceName() { return deviceName; }

    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }

    public String getFirmwareVer() { return firmwareVer; }

    public void setFirmwareVer(String firmwareVer) { this.firmwareVer = firmwareVer; }

    public String getDeviceVid() { return deviceVid; }

    public void setDeviceVid(String deviceVid) { this.deviceVid = deviceVid; }

    public String getDevicePid() { return devicePid; }

    public void setDevicePid(String devicePid) { this.devicePid = devicePid; }

    public String getDeviceMid() { return deviceMid; }

    public void setDeviceMid(String deviceMid) { this.deviceMid = deviceMid; }

    public DeviceRole getRole() { return role; }

    public void setRole(DeviceRole role) { this.role = role; }

    public AudioChannel getChannel() { return channel; }

    public void setChannel(AudioChannel channel) { this.channel = channel; }

    public boolean isConnectable() { return connectable; }

    public void setConnectable(boolean connectable) { this.connectable = connectable; }

    /** Battery level in percent, -1 when unknown. */
    public int getBatteryInfo() { return batteryInfo; }

    public void setBatteryInfo(int batteryInfo) { this.batteryInfo = batteryInfo; }

    public ConnectionProtocol getPreferredProtocol() { return preferredProtocol; }

    public void setPreferredProtocol(ConnectionProtocol preferredProtocol) { this.preferredProtocol = preferredProtocol; }
}
