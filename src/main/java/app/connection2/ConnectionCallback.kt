/*
 * Routes connection errors and connection-state changes to a single target, with kind choosing
 * both the target's type and the reaction. Kind 0 drives a ConnectionDispatcher, 1 a
 * CacheController, 2 a PacketSender, 3 an ImmutableMapBuilder and 4 the static BaseRequest
 * handlers; any other kind drives an UpgradeStateMachine. The target is cast on every event, so if
 * kind and the target's type don't match, the first event throws ClassCastException. Every kind
 * reports BACKGROUND as its execution type.
 */
package app.connection2

import app.connection2.ConnectionState2
import app.dispatch10.ExecutionType
import app.dispatch3.ConnectionDispatcher
import app.map.ImmutableMapBuilder
import app.subscribe.ConnectionSubscriber
import app.send.PacketSender
import app.cache.CacheController
import app.device.DeviceHolder
import app.holder2.DeviceManager
import app.upgrade.UpgradeStateMachine
import plugin.audiocuration.BaseRequest
import upload.options.FotaErrorEvent
import upload.options.FotaErrorType
import upload.options.UpgradeState

/**
 * Forwards connection events to [target]; [kind] selects how.
 */
class ConnectionCallback(
    val target: Any,
    val kind: Int
) : ConnectionSubscriber {

    override fun getExecutionType(): ExecutionType =
        when (kind) {
            // Each listed kind and the else branch give the same value, so changing the execution
            // type needs a new branch here.
            0, 1, 2, 3, 4 -> ExecutionType.BACKGROUND
            else -> ExecutionType.BACKGROUND
        }

    override fun onConnectionError(
        device: ConnectionInfo,
        reason: ConnectionStatus
    ) {
        // Kinds 1 and 2 ignore errors and only react through onConnectionStateChanged.
        when (kind) {
            0 -> (target as ConnectionDispatcher).reportStatus(reason)

            1 -> Unit
            2 -> Unit
            3 -> (target as ImmutableMapBuilder).count = 0
            4 -> BaseRequest.handleError(target as BaseRequest, device, reason)
            else -> {
                // Only a reconnection timeout during an active upgrade raises an error event;
                // other reasons, or any reason while no upgrade is active, are dropped.
                if (reason == ConnectionStatus.RECONNECTION_TIME_OUT &&
                    (target as UpgradeStateMachine).isActive()
                ) {
                    // After the cast in the condition, target is smart-cast, so emit is called on
                    // the UpgradeStateMachine.
                    target.emit(FotaErrorEvent(FotaErrorType.RECONNECTION_ERROR))
                }
            }
        }
    }

    override fun onConnectionStateChanged(
        device: ConnectionInfo,
        state: ConnectionState2
    ) {
        when (kind) {
            0 -> {
                val dispatcher = target as ConnectionDispatcher
                // The new state is stored before onConnected or onDisconnected runs, so those
                // handlers read the updated state.
                dispatcher.deviceManager.connectionState
                    .set(state)
                when (state) {
                    ConnectionState2.CONNECTED -> dispatcher.onConnected()
                    ConnectionState2.DISCONNECTED -> dispatcher.onDisconnected()
                    else -> Unit
                }
            }
            1 -> {
                val cache = target as CacheController
                when (state) {
                    ConnectionState2.CONNECTED -> {
                        // A null active device gives a null connection that is still passed on; a
                        // non-null device that isn't a DeviceHolder makes this cast throw.
                        val connection =
                            (DeviceManager.instance().commandCallback
                                .activeDevice as DeviceHolder?)
                                ?.connection()
                        cache.packetSender
                            .setConnection(connection)
                        // The state is reset to 0 before refresh, so the refresh starts from that
                        // state.
                        cache.state = 0
                        cache.refresher
                            .refresh()
                    }

                    // Both DISCONNECTING and DISCONNECTED reset the cache; any other state leaves
                    // it alone.
                    ConnectionState2.DISCONNECTING,
                    ConnectionState2.DISCONNECTED -> {
                        cache.reset()
                    }
                    else -> Unit
                }
            }
            2 -> {
                // Any state other than CONNECTED, including connecting states, sets the delay to
                // 1L.
                if (state != ConnectionState2.CONNECTED) {
                    (target as PacketSender).delay = 1L
                }
            }
            3 -> {
                if (state != ConnectionState2.CONNECTED) {
                    (target as ImmutableMapBuilder).count = 0
                }
            }
            4 -> BaseRequest.handleState(target as BaseRequest, device, state)
            else -> {
                val upgrade = target as UpgradeStateMachine
                if (upgrade.isActive()) {
                    if (state == ConnectionState2.DISCONNECTED) {
                        // Both retry counters are refilled to 16 on each disconnect during an
                        // active upgrade.
                        val retry = upgrade.retries
                        retry.primary.set(16)
                        retry.secondary.set(16)
                        // For example, a disconnect during VALIDATION moves to REBOOT, a
                        // disconnect during a transfer state moves to RECONNECTING, and REBOOT or
                        // RECONNECTING stay as they are.
                        when (upgrade.state) {
                            UpgradeState.VALIDATION -> upgrade.transitionTo(UpgradeState.REBOOT)
                            UpgradeState.REBOOT -> Unit
                            UpgradeState.RECONNECTING -> Unit
                            else -> upgrade.transitionTo(UpgradeState.RECONNECTING)
                        }
                    } else if (state == ConnectionState2.CONNECTED) {
                        // Reconnecting during an active upgrade restarts it with the configured
                        // version.
                        UpgradeStateMachine.startUpgrade(upgrade.config.version)
                    }
                }
            }
        }
    }

    private fun handleConnectionEvent(
        info: ConnectionInfo,
        event: ConnectionStatus
    ) = Unit

}
