package app.constants

import device.ConnectResult

/**
 * GattConnection's bond-state listener (kind 0): bonding moves the connection to PAIRING, bonded
 * starts the registration, and a bond that falls back to NONE while bonding fails the connection.
 */
class ComposeSwitchLambda(val connection: GattConnection, val kind: Int) : BondStateCallback {
    override fun invoke(state: BondState, previous: BondState) {
        when (state) {
            BondState.BONDING -> if (connection.state == GattState.INDUCING_PAIRING) connection.setState(GattState.PAIRING)
            BondState.BONDED -> connection.startRegistration()
            BondState.NONE -> if (previous == BondState.BONDING && connection.state == GattState.PAIRING) {
                connection.reportFailure(ConnectResult.CONNECTION_FAILED)
            }
        }
    }
}
