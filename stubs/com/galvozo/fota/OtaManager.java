// Stand-in for the headset vendor's SDK (galvozo firmware update engine; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.fota;

import android.os.Handler;
import android.os.Looper;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.fota.cmd.request.OtaInfoRequest;
import com.galvozo.fota.cmd.request.OtaSendDataRequest;
import com.galvozo.fota.cmd.request.OtaStartRequest;
import com.galvozo.log.Logger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Firmware update over the command channel, with the tree's OTA commands: prepareToUpdate sends
 * OtaInfoRequest (0xA0; reply OtaInfo: start address, block size, allowed); once the device allows it,
 * startOTA sends each block: announced with OtaStartRequest (0xA1) and sent in
 * packet-size pieces with OtaSendDataRequest (0xA2). State notifications (0xA3, one byte) pause (1),
 * continue (2) or report an error (any other non-zero code).
 */
public class OtaManager implements DeviceCommManager.NotificationCallback {

    private static final String TAG = "OtaManager";

    public interface RequestDelegate {
        void sendRequest(Request request, DeviceCommManager.RequestCallback callback);

        void sendRequest(Request request);
    }

    public interface EventListener {
        void onOtaAllowUpdate(boolean allowed);

        void onOtaStart();

        void onOtaPause();

        void onOtaContinue();

        void onOtaProgress(int percentage);

        void onOtaError(int errorCode);

        void onOtaFinish();
    }

    public interface RetryCallback {
        void beforeRetryCallback();
    }

    private final RequestDelegate requestDelegate;
    private final EventListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RetryCallback retryCallback;
    private int maxRetryCount = 0;
    private byte[] otaData;
    private int firmwareVersion = -1;
    private int packetSize = 0;
    private volatile boolean readyToUpdate = false;
    private boolean started = false;
    private boolean paused = false;
    private int startAddress;
    private int blockSize;
    private int offset;
    private int retries;

    public OtaManager(RequestDelegate requestDelegate, EventListener listener) {
        this.requestDelegate = requestDelegate;
        this.listener = listener;
    }

    public void setRetryCallback(RetryCallback callback) {
        this.retryCallback = callback;
    }

    public void setMaxRetryCount(int count) {
        this.maxRetryCount = count;
    }

    public void setOtaData(byte[] data) {
        this.otaData = data;
    }

    public void setFirmwareVersion(int version) {
        this.firmwareVersion = version;
    }

    public boolean isReadyToUpdate() {
        return readyToUpdate;
    }

    /** Asks the device whether it takes the image (OtaInfoRequest). */
    public void prepareToUpdate() {
        if (otaData == null) {
            post(() -> listener.onOtaError(19));
            return;
        }
        byte[] version = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(firmwareVersion).array();
        send(new OtaInfoRequest(0, version, otaData.length), (request, result) -> {
            OtaInfo info = (OtaInfo) result;
            startAddress = info.getStartAddress();
            blockSize = info.getBlockSize() > 0 ? info.getBlockSize() : otaData.length;
            listener.onOtaAllowUpdate(info.isAllowUpdate());
            readyToUpdate = info.isAllowUpdate();
        });
    }

    /** Bytes per data packet. */
    public void setPacketSize(int size) {
        this.packetSize = size;
    }

    /** Starts sending the image; the device must have allowed the update (isReadyToUpdate). */
    public void startOTA() {
        if (started) return;
        if (!readyToUpdate || otaData == null) {
            post(() -> listener.onOtaError(21));
            return;
        }
        if (packetSize <= 0) packetSize = 20;
        started = true;
        offset = 0;
        listener.onOtaStart();
        sendNextBlock();
    }

    private void sendNextBlock() {
        if (!started || paused) return;
        if (offset >= otaData.length) {
            started = false;
            listener.onOtaProgress(100);
            listener.onOtaFinish();
            return;
        }
        final int len = Math.min(blockSize, otaData.length - offset);
        send(new OtaStartRequest(startAddress + offset, len, new byte[0]), (request, result) -> sendPackets(offset, offset + len));
    }

    private void sendPackets(int from, int end) {
        if (!started || paused) return;
        if (from >= end) {
            offset = end;
            sendNextBlock();
            return;
        }
        final int to = Math.min(end, from + packetSize);
        send(new OtaSendDataRequest(Arrays.copyOfRange(otaData, from, to)), (request, result) -> {
            listener.onOtaProgress((int) (to * 100L / otaData.length));
            offset = to;
            sendPackets(to, end);
        });
    }

    private interface Done {
        void onDone(Request request, Object result);
    }

    /** Sends with retries: a timeout retries up to maxRetryCount times, then reports a timeout error. */
    private void send(Request request, Done done) {
        retries = 0;
        sendAttempt(request, done);
    }

    private void sendAttempt(Request request, Done done) {
        requestDelegate.sendRequest(request, new DeviceCommManager.RequestCallback() {
            @Override
            public void onComplete(Request r, Object result) {
                retries = 0;
                try {
                    done.onDone(r, result);
                } catch (RuntimeException e) {
                    Logger.w(TAG, "OTA reply not understood: " + e);
                    fail(OtaError.TIMEOUT_RECEIVE_RESPONSE);
                }
            }

            @Override
            public void onTimeout(Request r) {
                if (retries < maxRetryCount) {
                    retries++;
                    if (retryCallback != null) retryCallback.beforeRetryCallback();
                    sendAttempt(request, done);
                } else {
                    fail(OtaError.TIMEOUT_RECEIVE_RESPONSE);
                }
            }
        });
    }

    private void fail(int code) {
        started = false;
        readyToUpdate = false;
        listener.onOtaError(code);
    }

    /** OTA state notification (0xA3): one byte, decoded by OtaStateNotificationCallable. */
    @Override
    public void onReceiveNotification(Object value) {
        if (value == null) return;
        post(new OtaActionRunnable(this, ((Byte) value) & 0xFF, 0));
    }

    /** State byte: 0 nothing, 1 pause, 2 continue, else an error code. */
    public static void handleActionValue(OtaManager manager, int value) {
        switch (value) {
            case 0:
                return;
            case 1:
                manager.paused = true;
                manager.listener.onOtaPause();
                return;
            case 2:
                manager.paused = false;
                manager.listener.onOtaContinue();
                manager.sendNextBlock();
                return;
            default:
                handleDefaultActionValue(manager, value);
        }
    }

    public static void handleDefaultActionValue(OtaManager manager, int value) {
        manager.fail(value);
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    /** Drops the image and all progress. */
    public void reset() {
        started = false;
        paused = false;
        readyToUpdate = false;
        otaData = null;
        packetSize = 0;
        offset = 0;
        retries = 0;
        handler.removeCallbacksAndMessages(null);
    }
}
