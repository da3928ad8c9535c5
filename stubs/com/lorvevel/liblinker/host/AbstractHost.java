// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.host;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;

import com.lorvevel.liblinker.model.LinkParam;
import com.lorvevel.liblinker.physical.AbstractPhysical;
import com.lorvevel.liblinker.physical.gatt.GattController;
import com.lorvevel.liblinker.physical.gatt.GattListener;
import com.lorvevel.liblinker.physical.spp.HeadsetSppLink;
import com.lorvevel.liblinker.physical.spp.SppController;
import com.lorvevel.liblinker.physical.spp.SppListener;
import com.lorvevel.liblinker.transport.AbstractTransport;
import com.lorvevel.liblogger.LorvevelLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One headset link as the upper layers see it: it owns the physical link, cuts the received bytes
 * into packets for the data listeners, reports the link state to the state listeners and sends
 * packets through its transmit scheduler.
 */
public abstract class AbstractHost {
    private static final String TAG = "LorvevelHost";
    private static final String LISTENER_KEY = "LorvevelHost";

    protected final LorvevelLogger logger = LorvevelLogger.getInstance();
    protected final LinkParam linkParam;
    protected final AbstractPhysical physical;
    private final Map<String, HostStateListener> stateListeners = new ConcurrentHashMap<>();
    private final Map<String, HostDataListener> dataListeners = new ConcurrentHashMap<>();
    private final TxScheduler scheduler;
    private volatile AbstractTransport transport = AbstractTransport.create(AbstractTransport.Type.RAW);
    private volatile boolean reopenFlag = true;

    protected AbstractHost(LinkParam linkParam, AbstractPhysical physical, Handler handler) {
        this.linkParam = linkParam;
        this.physical = physical;
        this.scheduler = new TxScheduler(data -> physical.write(data) == 0, this::notifyScheduleTimeout, handler,
                TxScheduler.DEFAULT_TIMEOUT_MS);
        if (physical instanceof GattController) {
            ((GattController) physical).addGattStateListener(LISTENER_KEY, new GattEvents());
        } else if (physical instanceof SppController) {
            ((SppController) physical).addSppStateListener(LISTENER_KEY, new SppEvents());
        } else if (physical instanceof HeadsetSppLink) {
            ((HeadsetSppLink) physical).addSppStateListener(LISTENER_KEY, new SppEvents());
        }
    }

    public final LinkParam getLinkParam() { return linkParam; }

    public final String getLinkAddress() { return linkParam.getLinkAddress(); }

    public final AbstractPhysical getPhysical() { return physical; }

    public final boolean addHostStateListener(String key, HostStateListener listener) {
        if (key != null && listener != null) {
            stateListeners.put(key, listener);
            return true;
        }
        return false;
    }

    public final void removeHostStateListener(String key) {
        if (key != null) {
            stateListeners.remove(key);
        }
    }

    public final void clearAllHostStateListener() {
        stateListeners.clear();
    }

    public final void clearAllHostDataListener() {
        dataListeners.clear();
    }

    /** Returns false when a listener is already registered under the key. */
    public final boolean addHostDataListener(String key, HostDataListener listener) {
        if (key == null || listener == null) {
            return false;
        }
        return dataListeners.putIfAbsent(key, listener) == null;
    }

    public final void removeHostDataListener(String key) {
        if (key != null) {
            dataListeners.remove(key);
        }
    }

    public final void changeTransport(AbstractTransport.Type type) {
        if (transport.getType() != type) {
            transport = AbstractTransport.create(type);
        } else {
            transport.reset();
        }
    }

    /** Sets up the opened link; state listeners hear onHostInitialized when it is ready. */
    public final int init() {
        logger.d(TAG, "function = init(): " + getLinkAddress());
        return physical.init();
    }

    /** Closes and opens the link again. */
    public final int reopen() {
        logger.d(TAG, "function = reopen(): " + getLinkAddress());
        scheduler.clear();
        physical.close();
        return physical.open(linkParam);
    }

    public final int open() {
        return physical.open(linkParam);
    }

    public final int close() {
        scheduler.clear();
        return physical.close();
    }

    public final boolean isOpened() {
        return physical.isOpened();
    }

    /** Whether the link is opened again by itself once the headset is connectable after a drop. */
    public final boolean getReopenFlag() { return reopenFlag; }

    public final void setReopenFlag(boolean reopen) { this.reopenFlag = reopen; }

    public final void sendToScheduler(TxScheduler.ITxScheduledData data) {
        scheduler.schedule(data);
    }

    /** Called by the sender once the answer to its packet arrived. */
    public final boolean unlockScheduler(String lockerKey) {
        return scheduler.unlock(lockerKey);
    }

    /** Writes a packet directly, outside the scheduler. */
    public final boolean sendDirectly(byte[] data) {
        return physical.write(data) == 0;
    }

    protected final void onBytesReceived(byte[] data) {
        for (byte[] packet : transport.onDataReceived(data)) {
            for (HostDataListener listener : new ArrayList<>(dataListeners.values())) {
                if (listener.onHostPacketReceived(packet)) {
                    break;
                }
            }
        }
    }

    private void notifyScheduleTimeout(TxScheduler.ITxScheduledData data) {
        for (HostDataListener listener : new ArrayList<>(dataListeners.values())) {
            listener.onHostScheduleTimeout(data);
        }
    }

    private List<HostStateListener> states() {
        return new ArrayList<>(stateListeners.values());
    }

    protected final void notifyConnected() { for (HostStateListener l : states()) l.onHostConnected(); }

    protected final void notifyInitialized() { for (HostStateListener l : states()) l.onHostInitialized(); }

    protected final void notifyDisconnected() {
        scheduler.clear();
        transport.reset();
        for (HostStateListener l : states()) l.onHostDisconnected();
    }

    protected final void notifyWaitingConnectable() { for (HostStateListener l : states()) l.onHostWaitingConnectable(); }

    protected final void notifyError(int error) { for (HostStateListener l : states()) l.onHostError(error); }

    private void onReadyToReconnect() {
        if (reopenFlag) {
            reopen();
        }
    }

    private final class GattEvents implements GattListener {
        @Override public void onGattConnected(BluetoothGatt gatt) { notifyConnected(); }

        @Override public void onGattDisconnected(BluetoothGatt gatt) { notifyDisconnected(); }

        @Override public void onGattFailed(BluetoothGatt gatt, String taskName, int code) { notifyError(code); }

        @Override public void onGattTaskTimeout(BluetoothGatt gatt, String taskName, int timeoutMs) {
            logger.e(TAG, "GATT task timeout: " + taskName);
        }

        @Override public void onGattServicesDiscovered(BluetoothGatt gatt, int status) { }

        @Override public void onGattTxRxInitialized(BluetoothGatt gatt) { notifyInitialized(); }

        @Override public void onGattNotificationStateChanged(BluetoothGatt gatt, BluetoothGattCharacteristic c, boolean enabled, int status) { }

        @Override public void onGattCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic c) { onBytesReceived(c.getValue()); }

        @Override public void onGattMtuChanged(BluetoothGatt gatt, int mtu, int status) { }

        @Override public void onGattReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) { }

        @Override public void onGattReadyToReconnect(String address) { onReadyToReconnect(); }

        @Override public void onGattWaitingReady() { notifyWaitingConnectable(); }
    }

    private final class SppEvents implements SppListener {
        @Override public void onSppConnected() { notifyConnected(); }

        @Override public void onSppInitialized() { notifyInitialized(); }

        @Override public void onSppDisconnected() { notifyDisconnected(); }

        @Override public void onSppDataReceived(byte[] data) { onBytesReceived(data); }

        @Override public void onSppError(int code) { notifyError(code); }

        @Override public void onSppWaitingReady() { notifyWaitingConnectable(); }

        @Override public void onSppReadyToReconnect() { onReadyToReconnect(); }
    }
}
