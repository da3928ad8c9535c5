// Stand-in for the Lorvevel chip SDK common-request library (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.libcommon;

import android.os.Handler;
import android.os.Looper;

import com.lorvevel.liblinker.constant.TxSchedulePriority;
import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.TxScheduler;
import com.lorvevel.liblinker.model.LinkParam;
import com.lorvevel.liblogger.LorvevelLogger;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends the common requests (chip name, device role, device type, NVDM version) over a host link
 * as RACE packets and hands the answers to its listeners.
 *
 * <p>Frame layout, as the tree's MMI stages use it: channel 0x05, type (0x5A command, 0x5B
 * response, 0x5D notification), 2-byte little-endian length of what follows, 2-byte
 * little-endian command id, payload; an answer carries its status byte at index 6 (0 = success)
 * and its values after it. The command ids of these requests appear nowhere in the tree: the
 * stand-in uses its own ids ({@link #ID_READ_CHIP_NAME} ...), the same for request and answer, of a module (0x0F) that
 * no command of the SDK's own names (its AB1568 multipoint is 0x0E00/0x0E01).
 * One request is in flight at a time; the others wait in order.
 */
public class LorvevelCommonMgr {
    private static final String TAG = "LorvevelCommonMgr";

    public static final byte CHANNEL = 0x05;
    public static final byte TYPE_CMD = 0x5A;
    public static final byte TYPE_RSP = 0x5B;
    public static final byte TYPE_IND = 0x5D;

    /** Command ids of this stand-in (the vendor's ids are not in the tree). */
    public static final int ID_READ_CHIP_NAME = 0x0F01;
    public static final int ID_GET_DEVICE_ROLE = 0x0F02;
    public static final int ID_GET_DEVICE_TYPE = 0x0F03;
    public static final int ID_GET_NVDM_VERSION = 0x0F04;
    public static final int ID_AVAILABLE_DST_ID = 0x0F05;

    private final LorvevelLogger logger = LorvevelLogger.getInstance();
    private final String targetAddr;
    private final AbstractHost host;
    private final LinkParam linkParam;
    private final Handler handler;
    private final String dataKey;
    private final Map<String, LorvevelCommonListener> listeners = new ConcurrentHashMap<>();
    private final Deque<Request> pending = new ArrayDeque<>();
    private Request inFlight;
    private volatile boolean stopWhenFail;
    private volatile String chipType;
    private volatile boolean destroyed;

    public LorvevelCommonMgr(String targetAddr, AbstractHost host, LinkParam linkParam, Handler handler) {
        this.targetAddr = targetAddr;
        this.host = host;
        this.linkParam = linkParam;
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        this.dataKey = TAG + ":" + targetAddr;
        if (host != null) {
            host.addHostDataListener(dataKey, new DataListener());
        }
    }

    public final String getTargetAddr() { return targetAddr; }

    public final LinkParam getLinkParam() { return linkParam; }

    public final void addListener(String key, LorvevelCommonListener listener) {
        if (key != null && listener != null) {
            listeners.put(key, listener);
        }
    }

    public final void removeListener(String key) {
        if (key != null) {
            listeners.remove(key);
        }
    }

    /** When set, a failed answer stops the manager: the waiting requests are dropped and onStopped is called. */
    public final void setMgrStopWhenFail(boolean stop) { this.stopWhenFail = stop; }

    /** Name of the chip type found for this headset (kept for the log). */
    public final void setChipType(String chipType) {
        this.chipType = chipType;
        logger.d(TAG, "variable = chipType: " + chipType);
    }

    public final String getChipType() { return chipType; }

    public final void readChipName() { enqueue(new Request("ReadChipName", ID_READ_CHIP_NAME)); }

    public final void getDeviceRole() { enqueue(new Request("GetDeviceRole", ID_GET_DEVICE_ROLE)); }

    public final void getDeviceType() { enqueue(new Request("GetDeviceType", ID_GET_DEVICE_TYPE)); }

    public final void getNvdmVersion() { enqueue(new Request("GetNvdmVersion", ID_GET_NVDM_VERSION)); }

    /** Stops listening to the link and drops every waiting request. */
    public final void destroy() {
        destroyed = true;
        synchronized (this) {
            pending.clear();
            inFlight = null;
        }
        if (host != null) {
            host.removeHostDataListener(dataKey);
        }
        listeners.clear();
    }

    /** Builds a command frame: channel, type, length (id + payload), id, payload. */
    public static byte[] buildCommand(int id, byte[] payload) {
        int payloadLength = payload == null ? 0 : payload.length;
        int length = 2 + payloadLength;
        byte[] frame = new byte[4 + length];
        frame[0] = CHANNEL;
        frame[1] = TYPE_CMD;
        frame[2] = (byte) (length & 0xFF);
        frame[3] = (byte) ((length >> 8) & 0xFF);
        frame[4] = (byte) (id & 0xFF);
        frame[5] = (byte) ((id >> 8) & 0xFF);
        if (payloadLength > 0) {
            System.arraycopy(payload, 0, frame, 6, payloadLength);
        }
        return frame;
    }

    private void enqueue(Request request) {
        if (destroyed) {
            return;
        }
        if (host == null) {
            logger.e(TAG, "error = no host for " + targetAddr);
            notifyStopped(request.name + ": no link");
            return;
        }
        synchronized (this) {
            pending.addLast(request);
        }
        sendNext();
    }

    private void sendNext() {
        Request next;
        synchronized (this) {
            if (inFlight != null || pending.isEmpty()) {
                return;
            }
            next = pending.pollFirst();
            inFlight = next;
        }
        logger.d(TAG, "function = send " + next.name);
        host.sendToScheduler(next);
    }

    private void finish(Request request) {
        synchronized (this) {
            if (inFlight == request) {
                inFlight = null;
            }
        }
        host.unlockScheduler(request.getLockerKey());
        sendNext();
    }

    private List<LorvevelCommonListener> snapshot() {
        return new ArrayList<>(listeners.values());
    }

    private void notifyStopped(String reason) {
        for (LorvevelCommonListener l : snapshot()) l.onStopped(reason);
    }

    /** Handles one received packet; returns true when it was an answer or notification of ours. */
    private boolean onPacket(byte[] packet) {
        if (destroyed || packet == null || packet.length < 6 || packet[0] != CHANNEL) {
            return false;
        }
        byte type = packet[1];
        int id = (packet[4] & 0xFF) | ((packet[5] & 0xFF) << 8);
        if (type == TYPE_IND && id == ID_AVAILABLE_DST_ID) {
            byte result = packet.length > 6 ? packet[6] : (byte) 0xFF;
            byte dstId = packet.length > 7 ? packet[7] : 0;
            handler.post(() -> { for (LorvevelCommonListener l : snapshot()) l.onNotifyAvailableDstId(result, dstId); });
            return true;
        }
        Request request;
        synchronized (this) {
            request = inFlight;
        }
        if (type != TYPE_RSP || request == null || request.id != id) {
            return false;
        }
        byte status = packet.length > 6 ? packet[6] : (byte) 0xFF;
        byte[] values = packet.length > 7 ? Arrays.copyOfRange(packet, 7, packet.length) : new byte[0];
        finish(request);
        handler.post(() -> deliver(request, status, values));
        return true;
    }

    private void deliver(Request request, byte status, byte[] values) {
        boolean success = status == 0;
        if (!success) {
            logger.e(TAG, "error = " + request.name + " status " + status);
            if (stopWhenFail) {
                synchronized (this) {
                    pending.clear();
                }
                notifyStopped(request.name + " failed: status " + status);
                return;
            }
        }
        List<LorvevelCommonListener> all = snapshot();
        if (success) {
            for (LorvevelCommonListener l : all) l.OnRespSuccess(request.name);
        }
        switch (request.id) {
            case ID_READ_CHIP_NAME: {
                String name = new String(values, StandardCharsets.US_ASCII).trim();
                for (LorvevelCommonListener l : all) l.onNotifyReadChipName(success, name);
                break;
            }
            case ID_GET_DEVICE_ROLE: {
                byte role = values.length > 0 ? values[0] : 0;
                for (LorvevelCommonListener l : all) l.onNotifyReadDeviceRole(success, role);
                break;
            }
            case ID_GET_DEVICE_TYPE: {
                byte mode = values.length > 0 ? values[0] : 0;
                byte typeCode = values.length > 1 ? values[1] : 0;
                for (LorvevelCommonListener l : all) l.onNotifyReadDeviceType(mode, typeCode);
                break;
            }
            case ID_GET_NVDM_VERSION: {
                byte version = values.length > 0 ? values[0] : 0;
                for (LorvevelCommonListener l : all) l.onNotifyReadNvdmVersion(success, version);
                break;
            }
            default:
                break;
        }
    }

    private void onTimeout(TxScheduler.ITxScheduledData data) {
        if (!(data instanceof Request)) {
            return;
        }
        Request request = (Request) data;
        synchronized (this) {
            if (inFlight != request) {
                return;
            }
            inFlight = null;
        }
        logger.e(TAG, "error = " + request.name + " timed out");
        handler.post(() -> { for (LorvevelCommonListener l : snapshot()) l.onResponseTimeout(); });
        sendNext();
    }

    private final class Request implements TxScheduler.ITxScheduledData {
        final String name;
        final int id;
        final byte[] frame;

        Request(String name, int id) {
            this.name = name;
            this.id = id;
            this.frame = buildCommand(id, null);
        }

        @Override
        public byte[] getData() { return frame; }

        @Override
        public String getLockerKey() { return TAG + ":" + name; }

        @Override
        public TxSchedulePriority getPriority() { return TxSchedulePriority.High; }
    }

    private final class DataListener implements HostDataListener {
        @Override
        public boolean onHostPacketReceived(byte[] packet) { return onPacket(packet); }

        @Override
        public void onHostScheduleTimeout(TxScheduler.ITxScheduledData data) { onTimeout(data); }
    }
}
