// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.host;

/** Link state of a host. */
public interface HostStateListener {
    void onHostConnected();

    void onHostInitialized();

    void onHostDisconnected();

    void onHostWaitingConnectable();

    void onHostError(int error);
}
