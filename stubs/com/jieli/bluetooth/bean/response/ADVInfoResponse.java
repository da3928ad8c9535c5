// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.bean.response;

/**
 * Device settings the headset reports: name, battery of each earbud and of the case (percent,
 * -1 unknown), work mode (1 normal, 2 game / low latency) and connection details.
 */
public class ADVInfoResponse {
    private String deviceName;
    private int leftDeviceQuantity = -1;
    private int rightDeviceQuantity = -1;
    private int chargingBinQuantity = -1;
    private boolean leftCharging;
    private boolean rightCharging;
    private int workModel = 1;
    private int vid;
    private int pid;
    private String edrAddr;
    private java.util.List<KeySettings> keySettingsList = new java.util.ArrayList<>();

    /** One button setting: which key (side), which gesture action, and the function it runs. */
    public static class KeySettings {
        private final int keyNum;
        private final int action;
        private final int function;

        public KeySettings(int keyNum, int action, int function) {
            this.keyNum = keyNum;
            this.action = action;
            this.function = function;
        }

        public int getKeyNum() { return keyNum; }

        public int getAction() { return action; }

        public int getFunction() { return function; }
    }

    public String getDeviceName() { return deviceName; }

    public ADVInfoResponse setDeviceName(String deviceName) { this.deviceName = deviceName; return this; }

    public int getLeftDeviceQuantity() { return leftDeviceQuantity; }

    public ADVInfoResponse setLeftDeviceQuantity(int value) { this.leftDeviceQuantity = value; return this; }

    public int getRightDeviceQuantity() { return rightDeviceQuantity; }

    public ADVInfoResponse setRightDeviceQuantity(int value) { this.rightDeviceQuantity = value; return this; }

    public int getChargingBinQuantity() { return chargingBinQuantity; }

    public ADVInfoResponse setChargingBinQuantity(int value) { this.chargingBinQuantity = value; return this; }

    public boolean isLeftCharging() { return leftCharging; }

    public ADVInfoResponse setLeftCharging(boolean value) { this.leftCharging = value; return this; }

    public boolean isRightCharging() { return rightCharging; }

    public ADVInfoResponse setRightCharging(boolean value) { this.rightCharging = value; return this; }

    public int getWorkModel() { return workModel; }

    public ADVInfoResponse setWorkModel(int workModel) { this.workModel = workModel; return this; }

    public int getVid() { return vid; }

    public ADVInfoResponse setVid(int vid) { this.vid = vid; return this; }

    public int getPid() { return pid; }

    public ADVInfoResponse setPid(int pid) { this.pid = pid; return this; }

    public String getEdrAddr() { return edrAddr; }

    public ADVInfoResponse setEdrAddr(String edrAddr) { this.edrAddr = edrAddr; return this; }

    public java.util.List<KeySettings> getKeySettingsList() { return keySettingsList; }

    public ADVInfoResponse setKeySettingsList(java.util.List<KeySettings> list) { this.keySettingsList = list; return this; }

    @Override
    public String toString() {
        return "ADVInfoResponse{deviceName='" + deviceName + "', left=" + leftDeviceQuantity + ", right=" + rightDeviceQuantity
                + ", case=" + chargingBinQuantity + ", workModel=" + workModel + "}";
    }
}
