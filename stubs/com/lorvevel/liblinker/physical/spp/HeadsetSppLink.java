// Stand-in for the Lorvevel chip SDK link layer's SPP socket to a headset stand-in (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.physical.spp;

import android.os.Handler;
import android.os.Looper;

import com.lorvevel.liblinker.model.LinkParam;
import com.lorvevel.liblinker.physical.AbstractPhysical;

import java.util.function.Function;

/**
 * The chip vendor's SPP link to a headset stand-in instead of an RFCOMM socket: it opens and
 * initialises as SppController does (its listeners hear the same events), hands each written RACE
 * packet to the headset and delivers the headset's answer, if any, as received bytes. Its events are
 * posted without a delay: under Robolectric a delayed post to the vendor SDK's handler thread waits
 * for the paused clock.
 */
public final class HeadsetSppLink extends AbstractPhysical {
    private final Function<byte[], byte[]> headset;
    private final Handler handler;
    private final SppListenerMgr listeners = new SppListenerMgr();
    private volatile boolean opened;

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
            handler.post(() -> { if (opened) listeners.onSppDataReceived(answer); });
        }
        return 0;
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
