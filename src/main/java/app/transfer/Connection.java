/*
 * Contract for a transfer link that queues, removes and retains lists of data, writes bytes
 * through a PacketSender, and reports its size, readiness, mode and connection state.
 */
package app.transfer;

import app.connection.ConnectionType;

import device.comm.dispatch.PacketSender;

import java.util.ArrayList;

public interface Connection {
    void enqueue(ArrayList data);
    long write(byte[] data, boolean flush, boolean force, PacketSender sender);
    void remove(ArrayList data);
    void retain(ArrayList data);

    int size();
    boolean isReady();

    ConnectionType getMode();

    boolean isConnected();
}
