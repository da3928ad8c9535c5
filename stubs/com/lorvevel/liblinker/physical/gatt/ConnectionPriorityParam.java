// Stand-in for the Lorvevel chip SDK link layer (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.liblinker.physical.gatt;

/** Arguments of a connection-priority request. */
public final class ConnectionPriorityParam {
    private final int targetConnectionPriority;

    public ConnectionPriorityParam(int targetConnectionPriority) { this.targetConnectionPriority = targetConnectionPriority; }

    public int getTargetConnectionPriority() { return targetConnectionPriority; }
}
