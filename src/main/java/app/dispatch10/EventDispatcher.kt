/*
 * Invokes one listener callback per call, chosen by the integer kind and fed by the two values
 * fixed at construction. For kind 0, the subscriber passed to accept and the stored consumer are
 * wrapped into one runnable. That runnable is posted to an Android Handler, handed to a background
 * executor, or run inline, according to the subscriber's execution type. Kinds 1 to 11 cast the
 * incoming value to a listener type and call an error, info or state method with target and arg.
 * Any other kind may raise an upgrade error on an active state machine. Casts throw
 * ClassCastException if kind does not match the object types.
 */
package app.dispatch10

import android.os.Handler
import app.command.CommandSource
import app.events2.RefCountingHandler
import app.handler.HandlerHolder
import app.holder2.DeviceManager
import app.settings4.SettingsGateway
import app.stats.FeatureId
import app.upgrade.UpgradeSubscriber
import upload.options.FotaErrorEvent
import upload.options.FotaErrorType
import java.util.function.Consumer

/**
 * target and arg are fixed per instance, while the listener arrives through accept, so one
 * instance can be applied to many listeners.
 */
class EventDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 requires a Subscriber, and arg must hold the Consumer that will receive
                // it.
                val listener = value as Subscriber
                // The owning handler must be present before anything is scheduled
                target as RefCountingHandler
                // Packing consumer and listener into one runnable lets the same work be posted,
                // executed or run directly without rebuilding it per branch.
                val runnable = CommandSource(2, arg as Consumer<*>, listener)
                when (listener.executionType) {
                    ExecutionType.UI_THREAD -> {
                        // Three casts reach the Handler; if any holder has a different type, the
                        // cast throws and nothing is posted.
                        val holder = DeviceManager.gateway.delegate as HandlerHolder
                        val gateway = holder.gateway as SettingsGateway
                        val internalHandler = gateway.delegate as Handler
                        // post only queues the runnable, so it runs later on that Handler's looper
                        // thread, not inside accept.
                        internalHandler.post(runnable)
                    }
                    ExecutionType.BACKGROUND -> {
                        // Work here is delegated to the gateway's execute2 rather than run on the
                        // caller's thread.
                        DeviceManager.gateway.execute2(runnable)
                    }
                    else -> {
                        // Any other execution type runs the work synchronously, before accept
                        // returns.
                        runnable.run()
                    }
                }
            }
            1 -> (value as app.listeners.InfoListener).onError(target as app.keys.AudioCurationInfo, arg as app.keys.ErrorCode2)
            2 -> (value as app.listeners.ConnectionSubscriber).onConnectionError(target as app.connection.ConnectionInfo, arg as app.connection.ConnectionStatus)
            3 -> (value as app.listeners.ConnectionSubscriber).onConnectionStateChanged(target as app.connection.ConnectionInfo, arg as app.connection.ConnectionState2)
            // arg is passed uncast here, so any payload type reaches onInfo.
            4 -> (value as app.listeners.ConfigListener).onInfo(target as app.keys.ConfigKey, arg)
            5 -> (value as app.listeners.ConfigListener).onError(target as app.keys.ConfigKey, arg as app.keys.ErrorCode2)
            6 -> (value as app.listeners.ExtendedInfoListener).onError(target as app.keys.ExtendedInfoKey, arg as app.keys.ErrorCode2)
            7 -> (value as com.rentenia.sdk.android.api.ui.data.gaia.GestureConfigurationSubscriberAdapter).onConfiguration(target as app.gaia.GaiaGesture, arg as Set<*>)
            8 -> (value as com.rentenia.sdk.android.api.ui.data.gaia.GestureConfigurationSubscriberAdapter).onError(target as app.keys.GestureKey, arg as app.keys.ErrorCode2)
            9 -> (value as app.listeners.SettingListener).onError(target as app.keys.SettingKey, arg as app.keys.ErrorCode2)
            10 -> (value as com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.subscribers.BaseGaiaMusicProcessingSubscriber).onEQError(target as app.keys.EqParameter, arg as app.keys.ErrorCode2)
            // target is passed uncast, so this listener receives a key of any type.
            11 -> (value as app.listeners.ValueListener).onError(target, arg as app.keys.ErrorCode2)
            else -> {
                // Reached for every kind outside 0 to 11, including negative values.
                val adapter = value as UpgradeSubscriber
                val feature = target as FeatureId
                // Both the identity match on UPGRADE and an active state machine are required;
                // otherwise the call does nothing.
                if (feature === FeatureId.UPGRADE && adapter.stateMachine.isActive()) {
                    adapter.stateMachine.dispatch<Any>(
                        FotaErrorEvent(FotaErrorType.GAIA_INITIALISATION_ERROR)
                    )
                }
            }
        }
    }
}
