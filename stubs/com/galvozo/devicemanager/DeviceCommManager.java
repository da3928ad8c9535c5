// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.devicemanager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galvozo.devicemanager.cmd.Notification;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.cmd.Response;
import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.log.Logger;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Command channel to the earbuds: requests go out as frames (5-byte header: seq, cmd, cmdType,
 * index/total, length; the shape FrameParser reads) over the DeviceCommDelegate the connection hands
 * in; incoming bytes go through the tree's FrameParser; responses complete the oldest pending request
 * of their command, notifications and info values go to the registered callbacks.
 */
public class DeviceCommManager implements Handler.Callback {

    private static final String TAG = "DeviceCommManager";
    private static final int HEADER_SIZE = 5;
    /** Time a request waits for its response. */
    public static final long REQUEST_TIMEOUT_MS = 3000L;

    public interface RequestCallback {
        void onComplete(Request request, Object result);

        void onTimeout(Request request);
    }

    public interface DeviceInfoCallback {
        void onReceiveInfo(Object value);
    }

    public interface NotificationCallback<T> {
        void onReceiveNotification(T value);
    }

    public interface DeviceResponseErrorHandler {
        void onError(int command);
    }

    /** Writes the frame bytes to the device (the SPP/GATT connection). */
    public interface DeviceCommDelegate {
        void sendRequestData(byte[] data);
    }

    private static final class Pending {
        final Request request;
        final RequestCallback callback;
        final Runnable timeout;

        Pending(Request request, RequestCallback callback, Runnable timeout) {
            this.request = request;
            this.callback = callback;
            this.timeout = timeout;
        }
    }

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FrameParser parser = new FrameParser(new Handler(Looper.getMainLooper(), this));
    private final Map<Byte, ArrayDeque<Pending>> pending = new HashMap<>();
    private final Map<Byte, Class<? extends PayloadHandler>> responseCallables = new HashMap<>();
    private final Map<Byte, Class<? extends PayloadHandler>> notificationHandlers = new HashMap<>();
    private final Map<Byte, NotificationCallback> notificationCallbacks = new HashMap<>();
    private final Map<Byte, Class<? extends PayloadHandler>> infoHandlers = new HashMap<>();
    private final Map<Byte, DeviceInfoCallback> infoCallbacks = new HashMap<>();
    private DeviceCommDelegate commDelegate;
    private DeviceResponseErrorHandler responseErrorHandler;
    private int sequence = 0;
    private int maxPacketSize = 20 + HEADER_SIZE;

    public void setCommDelegate(DeviceCommDelegate delegate) {
        this.commDelegate = delegate;
    }

    public void setResponseErrorHandler(DeviceResponseErrorHandler handler) {
        this.responseErrorHandler = handler;
    }

    /** Largest frame the device accepts (header included). */
    public void setMaxPacketSize(int size) {
        if (size > HEADER_SIZE) maxPacketSize = size;
    }

    /** Payload bytes that fit one frame. */
    public int getMaxPayloadSize() {
        return Math.min(255, maxPacketSize - HEADER_SIZE);
    }

    public void registerResponseCallable(byte command, Class<? extends PayloadHandler> type) {
        responseCallables.put(command, type);
    }

    public void unregisterResponseCallable(byte command) {
        responseCallables.remove(command);
    }

    public void registerNotificationCallback(byte command, Class<? extends PayloadHandler> type, NotificationCallback callback) {
        notificationHandlers.put(command, type);
        notificationCallbacks.put(command, callback);
    }

    public void unregisterNotificationCallback(byte command) {
        notificationHandlers.remove(command);
        notificationCallbacks.remove(command);
    }

    public void registerDeviceInfoCallback(byte infoType, Class<? extends PayloadHandler> type, DeviceInfoCallback callback) {
        if (type != null) infoHandlers.put(infoType, type);
        infoCallbacks.put(infoType, callback);
    }

    public void unregisterDeviceInfoCallback(byte infoType) {
        infoHandlers.remove(infoType);
        infoCallbacks.remove(infoType);
    }

    /** Sends without waiting for the response. */
    public void sendRequest(Request request) {
        sendRequest(request, null);
    }

    /** Sends and reports the response (or a timeout) to callback. */
    public void sendRequest(Request request, RequestCallback callback) {
        if (callback != null) {
            final Pending[] holder = new Pending[1];
            Runnable timeout = () -> {
                ArrayDeque<Pending> queue = pending.get(request.getCommand());
                if (queue != null && queue.remove(holder[0])) {
                    new TaskRunnable(3, callback, request).run();
                }
            };
            holder[0] = new Pending(request, callback, timeout);
            mainHandler.post(() -> {
                pending.computeIfAbsent(request.getCommand(), k -> new ArrayDeque<>()).add(holder[0]);
                mainHandler.postDelayed(timeout, REQUEST_TIMEOUT_MS);
            });
        }
        writeFrames(request);
    }

    /** R8 name kept for callers that use it: send with callback. */
    public void a(Request request, RequestCallback callback) {
        sendRequest(request, callback);
    }

    /** R8 name kept for callers that use it: deliver a result. */
    public static void a(RequestCallback callback, Request request, Object result) {
        if (callback != null) callback.onComplete(request, result);
    }

    private synchronized void writeFrames(Request request) {
        DeviceCommDelegate delegate = commDelegate;
        if (delegate == null) {
            Logger.w(TAG, "No connection to send " + request);
            return;
        }
        byte[] payload = request.getPayload() == null ? new byte[0] : request.getPayload();
        int chunk = Math.max(1, getMaxPayloadSize());
        int total = Math.max(1, (payload.length + chunk - 1) / chunk);
        if (total > 16) {
            Logger.w(TAG, "Payload too large for 16 frames: " + request);
            total = 16;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < total; i++) {
            int from = i * chunk;
            int len = Math.max(0, Math.min(chunk, payload.length - from));
            out.reset();
            out.write(sequence & 0xF);
            sequence = (sequence + 1) & 0xF;
            out.write(request.getCommand());
            out.write(request.getCmdType());
            out.write(((total - 1) << 4) | (i & 0xF));
            out.write(len);
            out.write(payload, from, len);
            delegate.sendRequestData(out.toByteArray());
        }
    }

    /** Bytes read from the device. */
    public void handleData(byte[] data) {
        parser.enqueue(data);
    }

    /** R8 name kept for MessageRouter kind 3. */
    public boolean a(Message message) {
        return handleMessage(message);
    }

    /** FrameParser results: what 0 Response, 1 Notification, 2 frame error (code in arg1). */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                onResponse((Response) message.obj);
                return true;
            case 1:
                onNotification((Notification) message.obj);
                return true;
            case 2:
                Logger.w(TAG, "Frame error " + message.arg1);
                return true;
            default:
                return false;
        }
    }

    private void onResponse(Response response) {
        byte command = response.getCommand();
        ArrayDeque<Pending> queue = pending.get(command);
        Pending first = queue == null ? null : queue.poll();
        Object value;
        try {
            if (command == DeviceInfoRequest.COMMAND) {
                value = parseInfo(response.getPayload());
            } else {
                Class<? extends PayloadHandler> type = responseCallables.get(command);
                value = type != null ? PayloadHandler.decode(type, response.getPayload()) : response.getPayload();
            }
        } catch (Exception e) {
            Logger.w(TAG, "Bad response for command " + command + ": " + e);
            if (first != null) mainHandler.removeCallbacks(first.timeout);
            if (responseErrorHandler != null) responseErrorHandler.onError(command);
            return;
        }
        if (first != null) {
            mainHandler.removeCallbacks(first.timeout);
            first.callback.onComplete(first.request, value);
        }
        onRequestResult(first == null ? null : first.request, value);
    }

    /** Hook for subclasses: every decoded response. */
    protected void onRequestResult(Request request, Object value) {
    }

    private void onNotification(Notification notification) {
        byte command = notification.getCommand();
        NotificationCallback callback = notificationCallbacks.get(command);
        try {
            Class<? extends PayloadHandler> type = notificationHandlers.get(command);
            Object value = type != null ? PayloadHandler.decode(type, notification.getPayload())
                    : decodeInfo(command, notification.getPayload());
            if (callback != null) {
                dispatchNotification(callback, value);
            } else {
                onUnhandledNotification(command, value);
            }
        } catch (Exception e) {
            Logger.w(TAG, "Bad notification " + command + ": " + e);
        }
    }

    /** Hook for subclasses: a notification nobody registered for (a pushed info value). */
    protected void onUnhandledNotification(byte command, Object value) {
    }

    /** Info reply payload: entries of (type, length, value); returns type -> decoded value. */
    protected Map<Byte, Object> parseInfo(byte[] payload) throws Exception {
        Map<Byte, Object> values = new LinkedHashMap<>();
        ByteBuffer buffer = ByteBuffer.wrap(payload == null ? new byte[0] : payload);
        while (buffer.remaining() >= 2) {
            byte type = buffer.get();
            int len = buffer.get() & 0xFF;
            if (buffer.remaining() < len) break;
            byte[] value = new byte[len];
            buffer.get(value);
            Object decoded = decodeInfo(type, value);
            values.put(type, decoded);
            DeviceInfoCallback callback = infoCallbacks.get(type);
            if (callback != null) dispatchInfo(callback, decoded);
        }
        return values;
    }

    /** One info value: by the handler registered for its type, else power (1), name text (3), spatial mode (24), one byte or raw bytes. */
    protected Object decodeInfo(byte type, byte[] value) throws Exception {
        Class<? extends PayloadHandler> handler = infoHandlers.get(type);
        if (handler != null) return PayloadHandler.decode(handler, value);
        if (type == 1) return new com.galvozo.devicemanager.data.DevicePower(value);
        if (type == 3) return new String(value, java.nio.charset.StandardCharsets.UTF_8);
        if (type == 24 && value.length == 1) return new com.galvozo.devicemanager.data.SpatialAudioMode(value[0]);
        if (value.length == 1) return value[0];
        return value;
    }

    @SuppressWarnings("unchecked")
    public static void dispatchNotification(NotificationCallback callback, Object value) {
        callback.onReceiveNotification(value);
    }

    public static void dispatchInfo(DeviceInfoCallback callback, Object value) {
        callback.onReceiveInfo(value);
    }

    /** A request that got no response in time. */
    public static void dispatchRequest(RequestCallback callback, Request request) {
        callback.onTimeout(request);
    }

    /** Decodes handler's payload and hands the value to target (an info or notification callback). */
    public static void dispatchPayload(PayloadHandler handler, Object target) {
        try {
            dispatchPayloadResult(handler, new Object[] {target, handler.call()});
        } catch (Exception e) {
            Logger.w(TAG, "Payload decode failed: " + e);
        }
    }

    /** result = {target, value}: delivers value to target. */
    public static void dispatchPayloadResult(PayloadHandler handler, Object result) {
        Object[] pair = (Object[]) result;
        if (pair[0] instanceof DeviceInfoCallback) dispatchInfo((DeviceInfoCallback) pair[0], pair[1]);
        else if (pair[0] instanceof NotificationCallback) dispatchNotification((NotificationCallback) pair[0], pair[1]);
    }
}
