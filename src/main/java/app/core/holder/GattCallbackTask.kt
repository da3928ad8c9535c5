/*
 * Runs one of several deferred callbacks chosen by kind, casting target and payload to the types
 * that kind expects, so every caller must pair a kind with matching objects or run() throws
 * ClassCastException. Kinds 0 to 2 post GATT outcome events to the listener in a TaggedHolder's
 * second slot, translating the raw status first. Kind 3 and the default branch fan an event out to
 * a set of entries; the rest forward to a sender, a task, a result callback, an
 * ActivityResultRegistry, the log or a plugin bridge. The meaning of status changes per kind: GATT
 * status, request code, byte length or event value.
 */
package app.core.holder

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import app.core.holder.KnownResult as CallbackAdapter
import bridge.PluginBridge
import callbacks.ResultCallback
import com.rentenia.sdk.android.logger.SdkLog
import com.jieli.bluetooth.impl.rcsp.task.TaskBase
import device.comm.dispatch.PluginRunnable
import eventset.ListenerEntry
import eventset.ListenerEvent
import app.stats.FeatureId
import listeners.CallbackEntry
import listeners.CallbackEvent
import app.holder2.DeviceManager
import messaging.Sender
import plugin2.IntValueEvent
import plugin.UpgradePlugin
import bridge.FeaturePlugin as V3PluginBase
import app.constants.GattStatusCodes as StatusCodes
import java.io.Serializable
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArraySet

// Shared runnable; kind selects which deferred callback runs.
class GattCallbackTask(
    val target: Any?,
    val status: Int,
    val payload: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Builds the same task with payload given before status; kind still picks the branch.
     */
    constructor(
        target: Any?,
        payload: Any?,
        status: Int,
        kind: Int,
    ) : this(target, status, payload, kind)

    override fun run() {
        when (kind) {
            // A null second slot means no listener, and the event is dropped without error.
            0 -> {
                ((target as TaggedHolder).second as GattEventListener?)?.post(
                    GattStatus(StatusCodes.fromGattStatus(status))
                )
            }
            1 -> {
                val wrapper = target as TaggedHolder
                val characteristic = payload as BluetoothGattCharacteristic
                (wrapper.second as GattEventListener?)?.post(
                    CharacteristicWrite(StatusCodes.fromGattStatus(status), characteristic)
                )
            }
            // Grouping by UUID keeps services that share one UUID together in a single list under
            // that key instead of one replacing another.
            2 -> {
                val wrapper = target as TaggedHolder
                @Suppress("UNCHECKED_CAST")
                val services = payload as List<BluetoothGattService>
                (wrapper.second as GattEventListener?)?.post(
                    ServicesDiscovered(
                        StatusCodes.fromGattStatus(status),
                        services.groupBy { it.uuid }
                    )
                )
            }
            // Iterating a CopyOnWriteArraySet walks a snapshot, so entries added or removed by the
            // invoked callbacks do not disturb this loop. Entries already done are skipped; a
            // status of -1 records nothing, but the entry is still marked notified and invoked.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (target as CopyOnWriteArraySet<CallbackEntry>).forEach { entry ->
                    if (!entry.done) {
                        if (status != -1) {
                            entry.listener.add(status)
                        }
                        entry.notified = true
                        (payload as CallbackEvent).invoke(entry.value)
                    }
                }
            }
            4 -> {
                (target as Sender).handler.send(
                    status,
                    payload as Serializable?
                )
            }
            5 -> {
                (target as TaskBase).a(status, payload as String?)
            }
            // Status is the byte count to deliver: a 20-byte payload with status 8 yields bytes 0
            // to 7, a status above the array length pads the copy with zeros, and a negative
            // status throws IllegalArgumentException.
            6 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ResultCallback<ByteArray>?)?.onSuccess(
                    Arrays.copyOfRange(payload as ByteArray, 0, status)
                )
            }
            // Status is the request code, and the adapter's target is the result handed to the
            // registry.
            7 -> {
                val registry = target as ActivityResultRegistry
                val result = (payload as CallbackAdapter).target as Serializable?
                registry.dispatchResult(status, result)
            }
            // Reports result code 0 (Activity.RESULT_CANCELED) with the send exception attached to
            // an intent-sender-request intent.
            8 -> {
                (target as ActivityResultRegistry).dispatchResult(
                    status,
                    0,
                    Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            payload as IntentSender.SendIntentException,
                        )
                )
            }
            9 -> {
                SdkLog.i(
                    "decodeOpusStream onError : $status, ${payload as String?}"
                )
            }
            10 -> {
                val bridge = target as PluginBridge
                val plugin = payload as V3PluginBase
                val featureType = plugin.featureType
                // Identity comparison with FeatureId.UPGRADE: only upgrade plugins get a follow-up
                // PluginRunnable, scheduled with a 1000L delay argument, while the IntValueEvent
                // below is dispatched for every feature type.
                if (featureType === FeatureId.UPGRADE) {
                    DeviceManager.scheduler().schedule(
                        PluginRunnable(
                            plugin as UpgradePlugin,
                            2,
                        ),
                        1000L,
                    )
                }
                bridge.dispatcher.dispatch(
                    IntValueEvent(
                        featureType,
                        status,
                    )
                )
            }
            else -> {
                // Same fan-out as kind 3, but for ListenerEntry sets and ListenerEvent.send; any
                // kind not listed above lands here.
                @Suppress("UNCHECKED_CAST")
                (target as CopyOnWriteArraySet<ListenerEntry>).forEach { entry ->
                    if (!entry.done) {
                        if (status != -1) {
                            entry.listener.add(status)
                        }
                        entry.notified = true
                        (payload as ListenerEvent).send(entry.value)
                    }
                }
            }
        }
    }
}
