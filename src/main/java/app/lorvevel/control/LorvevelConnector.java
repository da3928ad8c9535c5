/*
 * Manages the link to one Bluetooth device. connect2 picks a GATT or SPP link from the device's
 * preferred protocol and the supplied UUIDs, then hands the linker a host listener. disconnect2
 * asks the linker to drop the link by target address. Every status change goes through
 * notifyConnectionStatus, which stores the code and passes it to the queued listeners and to the
 * single listener field. The connect, disconnect, register and notify methods all lock on the
 * listeners queue. checkDeviceRole reads device, so connect2 must have set it first.
 */
package app.lorvevel.control;

import android.content.Context;

import com.lorvevel.liblinker.LorvevelLinker;
import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.model.GattLinkParam;
import com.lorvevel.liblinker.model.SppLinkParam;
import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.device.LorvevelDevice;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;
import com.lorvevel.sdk.api.utils.ConnectionProtocol;
import com.lorvevel.sdk.api.utils.ConnectionUUID;
import com.lorvevel.sdk.api.utils.DeviceType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class LorvevelConnector {

    public final LorvevelSdkManager deviceContext;
    /**
     * Holds the last code passed to notifyConnectionStatus and starts at 1022 until the first
     * notification.
     */
    public int connectionStatus = 1022;
    public final LorvevelLinker linker;
    public LorvevelDevice device;
    /**
     * Holds StatusListener objects without duplicates, and is also the lock object shared by the
     * public methods.
     */
    public final ConcurrentLinkedQueue listeners;
    /**
     * Extra listener notified after the queued ones; it may be null.
     */
    public StatusListener listener;
    public final LorvevelLogger logger;
    public final HostStateHandler hostListener = new HostStateHandler(this);
    /**
     * Six read callbacks share this connector, and each gets its own index from 0 to 5.
     */
    public final DeviceReadListener deviceInfoCallback = new DeviceReadListener(this, 0);
    public final DeviceReadListener settingsCallback = new DeviceReadListener(this, 1);
    public final DeviceReadListener batteryCallback = new DeviceReadListener(this, 2);
    public final DeviceReadListener firmwareCallback = new DeviceReadListener(this, 3);
    public final DeviceReadListener deviceRoleCallback = new DeviceReadListener(this, 4);
    public final DeviceReadListener ancCallback = new DeviceReadListener(this, 5);

    public LorvevelConnector(LorvevelSdkManager sdkManager, Context context) {
        this.logger = LorvevelLogger.getInstance();
        this.deviceContext = sdkManager;
        linker = new LorvevelLinker(context, sdkManager.handler);
        int ble = ConnectionProtocol.PROTOCOL_BLE.getValue();
        int spp = ConnectionProtocol.PROTOCOL_SPP.getValue();
        int lea = ConnectionProtocol.PROTOCOL_LEA.getValue();
        listeners = new ConcurrentLinkedQueue();
    }

    /**
     * Throws NullPointerException if connect2 has never set device. Otherwise it only acts when
     * the protocol is LEA or BLE and the SDK manager reports earbuds.
     */
    public void checkDeviceRole() {
        logger.e("LorvevelConnector","function = checkDeviceRole");
        if (device.getPreferredProtocol() == ConnectionProtocol.PROTOCOL_LEA || device.getPreferredProtocol() == ConnectionProtocol.PROTOCOL_BLE) {
            if (deviceContext.deviceType == DeviceType.EARBUDS) {
                logger.d("LorvevelConnector","state = check device role");
                CommonControl common = deviceContext.getCommonControl();
                FotaRequest request = new FotaRequest(CommandId.GET_DEVICE_ROLE, LorvevelMessageID.DEVICE_ROLE, deviceRoleCallback);
                // The read is queued as a flow on the SDK manager, and its reply goes to
                // deviceRoleCallback.
                deviceContext.addFlow(request);
            }
        }
    }

    //PUBLIC FUNCTIONS

    public void connect2(LorvevelDevice lorvevelDevice, ConnectionUUID uuid) {
        logger.d("LorvevelConnector","function = connect(): " + lorvevelDevice.getTargetAddr());
        synchronized (listeners) {
            // Listeners get 1011 before any UUID is checked. A null UUID then reports 1031 and
            // returns after device is replaced, so no link is started.
            this.notifyConnectionStatus(1011);
            this.device = lorvevelDevice;
            // The linker reports host state changes to hostListener through this map, under the
            // "LorvevelConnector" key.
            HashMap hostListeners = new HashMap();
            hostListeners.put("LorvevelConnector", this.hostListener);
            AbstractHost host;
            // Both BLE and LEA use a GATT link, and any other protocol falls through to SPP.
            if (lorvevelDevice.getPreferredProtocol() == ConnectionProtocol.PROTOCOL_BLE || lorvevelDevice.getPreferredProtocol() == ConnectionProtocol.PROTOCOL_LEA) {
                logger.d("LorvevelConnector","state = " + lorvevelDevice.getPreferredProtocol().getName());
                // Service, Tx and Rx are checked in that order, so only the first missing UUID is
                // logged.
                if(uuid.getBleServiceUUID() == null) {
                    logger.d("LorvevelConnector","error = BLE Service UUID is null");
                    this.notifyConnectionStatus(1031);
                    return;
                } else if(uuid.getBleTxUUID() == null) {
                    logger.d("LorvevelConnector","error = BLE Tx UUID is null");
                    this.notifyConnectionStatus(1031);
                    return;
                } else if(uuid.getBleRxUUID() == null) {
                    logger.d("LorvevelConnector","error = BLE Rx UUID is null");
                    this.notifyConnectionStatus(1031);
                    return;
                }

                GattLinkParam param = new GattLinkParam(
                        this.device.getTargetAddr(),
                        uuid.getBleServiceUUID(),
                        uuid.getBleTxUUID(),
                        uuid.getBleRxUUID()
                );
                // The device's related MAC travels with the GATT parameters. The SPP branch sets
                // no related address.
                param.setRelatedAddress(this.device.getRelatedDeviceMAC());
                host = LorvevelConnector.this.linker.connect(param, hostListeners);
            } else {
                logger.d("LorvevelConnector","state = PROTOCOL_SPP");
                if(uuid.getSppUUID() == null) {
                    logger.d("LorvevelConnector","error = SPP UUID is null");
                    this.notifyConnectionStatus(1031);
                    return;
                }

                SppLinkParam param = new SppLinkParam(
                        this.device.getTargetAddr(),
                        uuid.getSppUUID()
                );
                host = LorvevelConnector.this.linker.connect(param, hostListeners);
            }

            // connect may return null. The reopen flag is cleared only when a host comes back.
            if (host != null) {
                host.setReopenFlag(false);
            }

        }
    }

    /**
     * Listeners hear 1021 before the linker is asked to disconnect. With no device set, nothing is
     * notified. device is not cleared afterwards.
     */
    public void disconnect2() {
        logger.d("LorvevelConnector","function = disconnect()");
        synchronized (listeners) {
            if (this.device != null) {
                this.notifyConnectionStatus(1021);
                this.linker.disconnect(this.device.getTargetAddr());
            } else {
                logger.d("LorvevelConnector","state = mLorvevelDevice is null");
            }
        }
    }

    public void notifyConnectionStatus(int status) {
        logger.d("LorvevelConnector","function = notifyConnectionStatus: " + status);
        // The code is stored before the lock is taken, so connectionStatus can change ahead of the
        // callbacks that report it.
        this.connectionStatus = status;
        synchronized (listeners) {
            // Queued listeners are called in the order they were added, all before the single
            // listener field. A listener that throws stops the rest from being called.
            Iterator<StatusListener> iterator = listeners.iterator();

            while (iterator.hasNext()) {
                iterator.next().onStatusChanged(status);
            }

            if (listener != null) {
                listener.onStatusChanged(status);
            }
        }
    }

    public void registerConnectionListener2(StatusListener listener) {
        logger.d("LorvevelConnector","function = registerConnectionListener()");
        synchronized (listeners) {
            // contains uses equals, so an equal listener is not added twice. The check and the add
            // share the lock, so a concurrent register cannot slip a duplicate in between.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }
}
