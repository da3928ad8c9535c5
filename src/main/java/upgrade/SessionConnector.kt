package upgrade

import app.di12.AppContainer
import app.di12.ServiceRegistry

/**
 * A feature session's link to the connected headset ([UpgradeStateMachine.deviceConnector]):
 * [dataSource] is the service registry of the device the app is bound to, where the remote-selfie
 * and fast-mute commands are looked up.
 */
class SessionConnector {
    val dataSource: ServiceRegistry
        get() = AppContainer.getDevice()
}
