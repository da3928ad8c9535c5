// Stand-in for the Lorvevel chip SDK link layer's SPP socket to a headset stand-in (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.physical.spp;

import android.os.Handler;
import android.os.Looper;

import com.lorvevel.liblinker.model.LinkParam;
import com.lorvevel.liblinker.physical.AbstractPhysical;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * The chip vendor's SPP link to a headset stand-in instead of an RFCOMM socket: it opens and
 * initialises as SppController does (its listeners hear the same events), hands each written RACE
 * packet to the headset and delivers the headset's answer, if any, as received bytes: an answer
 * holding several RACE packets (the answer, then the module's reports) comes packet by packet, the
 * answer 50 ms (real time) after the packet, as over the air, once its sender is done sending, the
 * reports 50 ms later. Its events are posted without a delay: under Robolectric a delayed post to the
 * vendor SDK's handler thread waits for the paused clock (the answers wait on a thread of their own).
 */
public final class HeadsetSppLink extends AbstractPhysical {
    private static final long REPORT_DELAY_MS = 50;

    private final Function<byte[], byte[]> headset;
    private final Handler handler;
    private final SppListenerMgr listeners = new SppListenerMgr();
    private volatile boolean opened;
    /** Carries the headset's answers, in the order they were given. */
    private final ScheduledExecutorService air = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "headset RACE");
        thread.setDaemon(true);
        return thread;
    });

    /** [headset] answers one RACE packet with its reply, or null for none. */
    public HeadsetSppLink(Function<byte[], byte[]> headset, Handler handler) {
        this.headset = headset;
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    public void addSppStateListener(String tag, SppListener listener) {
        listeners.addListener(tag, listener);
    }

    @Override
    public int open(LinkParam linkParam) {
        opened = true;
        handler.post(listeners::onSppConnected);
        return 0;
    }

    @Override
    public int init() {
        if (!opened) {
            return 2003;
        }
        handler.post(listeners::onSppInitialized);
        return 0;
    }

    @Override
    public boolean isOpened() {
        return opened;
    }

    @Override
    public int write(byte[] data) {
        if (!opened) {
            return 1;
        }
        byte[] answer = headset.apply(data);
        if (answer != null) {
            List<byte[]> packets = packets(answer);
            // The answer comes a moment (real time) after the packet, the module's reports a moment after it, as from a headset.
            air.schedule(() -> handler.post(() -> deliver(packets.get(0))), REPORT_DELAY_MS, TimeUnit.MILLISECONDS);
            for (byte[] packet : packets.subList(1, packets.size())) {
                air.schedule(() -> handler.post(() -> deliver(packet)), 2 * REPORT_DELAY_MS, TimeUnit.MILLISECONDS);
            }
        }
        return 0;
    }

    private void deliver(byte[] packet) {
        if (opened) {
            listeners.onSppDataReceived(packet);
        }
    }

    /** The RACE packets an answer holds back to back (4-byte header, its length at bytes 2-3). */
    private static List<byte[]> packets(byte[] answer) {
        List<byte[]> out = new ArrayList<>();
        int pos = 0;
        while (answer.length - pos >= 4) {
            int end = Math.min(answer.length, pos + 4 + ((answer[pos + 2] & 0xFF) | ((answer[pos + 3] & 0xFF) << 8)));
            out.add(Arrays.copyOfRange(answer, pos, end));
            pos = end;
        }
        return out.isEmpty() ? List.of(answer) : out;
    }

    @Override
    public int close() {
        if (!opened) {
            return 2004;
        }
        opened = false;
        handler.post(listeners::onSppDisconnected);
        return 0;
    }

    @Override
    public void destroy() {
        close();
        listeners.clearListener();
    }

    @Override
    public void setReconnectParam(int periodMs, int maxLoopCount, int reconnectDelayMs) {
    }

    @Override
    public void startCheckConnectable() {
    }

    @Override
    public void stopCheckConnectable() {
    }
}
