/*
 * Wraps one ConnectionState in an immutable holder, which ServiceProvider kind 0 builds.
 */
package app.io;

import state.ConnectionState;

public final class ConnectionHolder {
    public final ConnectionState connection;

    public ConnectionHolder(ConnectionState connection) {
        this.connection = connection;
    }
}
