// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** A change of a phone/source link of the headset (multipoint): old and new status, address and name. */
public class LorvevelLinkDeviceStatus {
    private byte oldStatus;
    private byte newStatus;
    private byte[] address;
    private byte[] name;

    public LorvevelLinkDeviceStatus() {
    }

    public LorvevelLinkDeviceStatus(byte oldStatus, byte newStatus, byte[] address, byte[] name) {
        this.oldStatus = oldStatus;
        this.newStatus = newStatus;
        this.address = address;
        this.name = name;
    }

    public byte getOldStatus() { return oldStatus; }

    public void setOldStatus(byte oldStatus) { this.oldStatus = oldStatus; }

    public byte getNewStatus() { return newStatus; }

    public void setNewStatus(byte newStatus) { this.newStatus = newStatus; }

    public byte[] getAddress() { return address; }

    public void setAddress(byte[] address) { this.address = address; }

    public byte[] getName() { return name; }

    public void setName(byte[] name) { this.name = name; }

    @Override
    public String toString() {
        return "LorvevelLinkDeviceStatus(" + "oldStatus=" + oldStatus + ", " + "newStatus=" + newStatus + ", " + "address=" + java.util.Arrays.toString(address) + ", " + "name=" + java.util.Arrays.toString(name) + ")";
    }
}
