// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager.data;

/** Battery of left bud, right bud and case: one status byte each (the tree's DeviceComponentPower). */
public final class DevicePower {

    public final DeviceComponentPower leftSidePower;
    public final DeviceComponentPower rightSidePower;
    public final DeviceComponentPower casePower;

    /** value = left, right, case status bytes; missing bytes read as 0. */
    public DevicePower(byte[] value) {
        leftSidePower = new DeviceComponentPower(value.length > 0 ? value[0] : 0);
        rightSidePower = new DeviceComponentPower(value.length > 1 ? value[1] : 0);
        casePower = new DeviceComponentPower(value.length > 2 ? value[2] : 0);
    }

    public DeviceComponentPower getLeftSidePower() {
        return leftSidePower;
    }

    public DeviceComponentPower getRightSidePower() {
        return rightSidePower;
    }

    public DeviceComponentPower getCasePower() {
        return casePower;
    }

    @Override
    public String toString() {
        return "DevicePower{left=" + leftSidePower + ", right=" + rightSidePower + ", case=" + casePower + '}';
    }
}
