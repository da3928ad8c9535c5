// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.physical.spp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Forwards each SppController event to every registered listener. */
public final class SppListenerMgr implements SppListener {
    private final Map<String, SppListener> listeners = new ConcurrentHashMap<>();

    public void addListener(String key, SppListener listener) {
        if (key != null && listener != null) {
            listeners.put(key, listener);
        }
    }

    public void removeListener(String key) {
        if (key != null) {
            listeners.remove(key);
        }
    }

    public void clearListener() {
        listeners.clear();
    }

    @Override
    public void onSppConnected() { for (SppListener l : listeners.values()) l.onSppConnected(); }

    @Override
    public void onSppInitialized() { for (SppListener l : listeners.values()) l.onSppInitialized(); }

    @Override
    public void onSppDisconnected() { for (SppListener l : listeners.values()) l.onSppDisconnected(); }

    @Override
    public void onSppDataReceived(byte[] data) { for (SppListener l : listeners.values()) l.onSppDataReceived(data); }

    @Override
    public void onSppError(int code) { for (SppListener l : listeners.values()) l.onSppError(code); }

    @Override
    public void onSppWaitingReady() { for (SppListener l : listeners.values()) l.onSppWaitingReady(); }

    @Override
    public void onSppReadyToReconnect() { for (SppListener l : listeners.values()) l.onSppReadyToReconnect(); }
}
