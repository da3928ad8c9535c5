// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.model;

import com.lorvevel.liblinker.constant.LinkTypeEnum;
import com.lorvevel.liblinker.constant.UuidTable;

import java.util.UUID;

/** A GATT link: the service and its TX (write) and RX (notify) characteristics. */
public class GattLinkParam extends LinkParam {
    /** Transport passed to BluetoothDevice.connectGatt. */
    public enum TransportEnum {
        AUTO(0),
        BR_EDR(1),
        LE(2);

        private final int value;

        TransportEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final UUID serviceUUID;
    private final UUID txUUID;
    private final UUID rxUUID;
    private TransportEnum targetTransport = TransportEnum.LE;
    private int mtu = 512;
    private int connPriority = 0;
    private byte[] scanRecord;

    public GattLinkParam(String linkAddress) {
        this(linkAddress, UuidTable.LORVEVEL_GATT_SERVICE_UUID, UuidTable.LORVEVEL_GATT_TX_UUID, UuidTable.LORVEVEL_GATT_RX_UUID);
    }

    public GattLinkParam(String linkAddress, UUID serviceUUID, UUID txUUID, UUID rxUUID) {
        super(linkAddress);
        this.serviceUUID = serviceUUID;
        this.txUUID = txUUID;
        this.rxUUID = rxUUID;
    }

    public final UUID getServiceUUID() { return serviceUUID; }

    public final UUID getTxUUID() { return txUUID; }

    public final UUID getRxUUID() { return rxUUID; }

    public final TransportEnum getTargetTransport() { return targetTransport; }

    public final void setTargetTransport(TransportEnum transport) { this.targetTransport = transport; }

    public final int getMtu() { return mtu; }

    public final void setMtu(int mtu) { this.mtu = mtu; }

    /** Connection priority requested after connecting (BluetoothGatt.CONNECTION_PRIORITY_*); 0 keeps the default. */
    public final int getConnPriority() { return connPriority; }

    public final void setConnectionPriority(int priority) { this.connPriority = priority; }

    /** Advertising record that identifies the device when its address changes; may be null. */
    public final byte[] getScanRecord() { return scanRecord; }

    public final void setScanRecord(byte[] scanRecord) { this.scanRecord = scanRecord; }

    @Override
    public LinkTypeEnum getLinkType() {
        return LinkTypeEnum.GATT_LE;
    }
}
