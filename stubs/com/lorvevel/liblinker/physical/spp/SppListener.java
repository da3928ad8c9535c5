// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.physical.spp;

/** Events of an SppController. Error 2002: the link could not be (re)established. */
public interface SppListener {
    void onSppConnected();

    void onSppInitialized();

    void onSppDisconnected();

    void onSppDataReceived(byte[] data);

    void onSppError(int code);

    void onSppWaitingReady();

    void onSppReadyToReconnect();
}
