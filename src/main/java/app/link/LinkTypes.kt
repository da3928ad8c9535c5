package app.link

import java.util.concurrent.atomic.AtomicReference

/** A device link's state (connected, disconnected, disconnecting, connecting): the same enum as device.ConnectionState. */
typealias ConnectionState2 = device.ConnectionState

/** The link kinds under the name the link clients use. */
typealias ConnectionType = app.connection.ConnectionType

/** The device a link goes to (its address, name and whether it is connected). */
typealias ConnectionInfo = app.levels.DeviceInfo

/** Where the link's current state is kept (ConnectionDispatcher stores each new state here). */
class LinkStateHolder {
    val connectionState = AtomicReference(ConnectionState2.DISCONNECTED)
}
