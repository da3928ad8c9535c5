// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.host;

/** Packets received by a host, and packets whose answer did not come in time. */
public interface HostDataListener {
    /** Returns true when the packet was handled, so later listeners are not asked. */
    boolean onHostPacketReceived(byte[] packet);

    void onHostScheduleTimeout(TxScheduler.ITxScheduledData data);
}
