// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.host;

import android.os.Handler;
import android.os.Looper;

import com.lorvevel.liblinker.constant.TxSchedulePriority;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Sends queued packets one at a time. After a packet is written the scheduler stays locked until
 * its sender calls unlock with the packet's locker key (its answer arrived), or until the timeout
 * passes, which is reported and lets the next packet go. High-priority packets go first.
 */
public class TxScheduler {
    /** A packet waiting to be sent. */
    public interface ITxScheduledData {
        byte[] getData();

        /** Key the sender unlocks the scheduler with once the answer arrived. */
        String getLockerKey();

        TxSchedulePriority getPriority();

        default String toLogString() {
            byte[] data = getData();
            StringBuilder sb = new StringBuilder(getLockerKey()).append(": ");
            if (data != null) {
                for (byte b : data) {
                    sb.append(String.format("%02X", b));
                }
            }
            return sb.toString();
        }
    }

    /** Writes a packet to the link; returns true when written. */
    public interface Sender {
        boolean send(byte[] data);
    }

    /** Told about a packet whose answer did not arrive in time. */
    public interface TimeoutListener {
        void onScheduleTimeout(ITxScheduledData data);
    }

    public static final long DEFAULT_TIMEOUT_MS = 5000;

    private final Deque<ITxScheduledData> high = new ArrayDeque<>();
    private final Deque<ITxScheduledData> low = new ArrayDeque<>();
    private final Sender sender;
    private final TimeoutListener timeoutListener;
    private final Handler handler;
    private final long timeoutMs;
    private ITxScheduledData inFlight;
    private final Runnable timeout = this::onTimeout;

    public TxScheduler(Sender sender, TimeoutListener timeoutListener, Handler handler, long timeoutMs) {
        this.sender = sender;
        this.timeoutListener = timeoutListener;
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        this.timeoutMs = timeoutMs;
    }

    public synchronized void schedule(ITxScheduledData data) {
        if (data == null) {
            return;
        }
        if (data.getPriority() == TxSchedulePriority.High) {
            high.addLast(data);
        } else {
            low.addLast(data);
        }
        sendNext();
    }

    /** Releases the lock taken by the packet with this key. */
    public synchronized boolean unlock(String lockerKey) {
        if (inFlight == null || (lockerKey != null && !lockerKey.equals(inFlight.getLockerKey()))) {
            return false;
        }
        handler.removeCallbacks(timeout);
        inFlight = null;
        sendNext();
        return true;
    }

    public synchronized void clear() {
        handler.removeCallbacks(timeout);
        high.clear();
        low.clear();
        inFlight = null;
    }

    public synchronized boolean isLocked() {
        return inFlight != null;
    }

    private void sendNext() {
        while (inFlight == null) {
            ITxScheduledData next = !high.isEmpty() ? high.pollFirst() : low.pollFirst();
            if (next == null) {
                return;
            }
            byte[] data = next.getData();
            if (data == null || !sender.send(data)) {
                continue;
            }
            inFlight = next;
            handler.postDelayed(timeout, timeoutMs);
        }
    }

    private void onTimeout() {
        ITxScheduledData expired;
        synchronized (this) {
            expired = inFlight;
            inFlight = null;
        }
        if (expired != null && timeoutListener != null) {
            timeoutListener.onScheduleTimeout(expired);
        }
        synchronized (this) {
            sendNext();
        }
    }
}
