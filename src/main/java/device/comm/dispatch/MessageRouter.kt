/*
 * Routes Handler messages to a target whose type depends on kind, which is fixed at construction.
 * Kind 0 and any unlisted kind walk a listener list and flush pending flags. Kind 1 runs an
 * upgrade step picked by message.what, and kinds 2 to 8 pass the message to a method on the
 * target. Kind 9 turns connection messages into state updates and forwards received bytes. The
 * Boolean result tells Handler whether the message was handled.
 */
package device.comm.dispatch

import android.os.Handler
import android.os.Message
import app.adapters.CallbackAdapter
import com.galvozo.devicemanager.DeviceCommManager
import com.galvozo.devicemanager.cmd.payloadhandler.MtuPayloadHandler
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest
import com.rentenia.sdk.android.devices.interactor.ConnectionState
import com.rentenia.sdk.android.logger.SdkLog as L_2
import com.jieli.bluetooth.impl.rcsp.BaseFunction
import com.jieli.bluetooth.impl.rcsp.task.ReadFileTask
import com.jieli.bluetooth.impl.rcsp.task.TaskBase
import com.jieli.bluetooth.tool.DeviceReConnectManager
import com.jieli.bluetooth.tool.DeviceReconnectManagerModify
import com.jieli.bluetooth.tool.ble.SendBleDataThread
import connection.GalvozoClient
import connection.SppConnection
import flags.FlagSetBuilder
import listeners.FlushEvent
import listeners.HandlerWrapper
import scheduling.Scheduler
import upgrade.UpgradeStateMachine

/**
 * target must have the type that its kind casts to; otherwise the cast throws ClassCastException
 * when the first message is handled.
 */
class MessageRouter(@JvmField val target: Any, @JvmField val kind: Int) : Handler.Callback {
  override fun handleMessage(message: Message): Boolean {
    return when (kind) {
      0 -> {
        val hub = target as ListenerHub
        val callback = hub.flushCallback
        // Delivers pending flag updates to each listener until another flush is queued.
        for (entry in hub.listeners) {
          // Released entries are skipped. For the others, the builder is replaced with a new
          // FlagSetBuilder(0) and needsFlush is cleared before the callback, so the same flags are
          // not delivered twice.
          if (!entry.released && entry.needsFlush) {
            val flags = entry.flagsBuilder.build()
            entry.flagsBuilder = FlagSetBuilder(0)
            entry.needsFlush = false
            callback.onFlush(entry.listener, flags)
          }
          // This check runs after every entry, skipped or not: once a message with what 1 is
          // queued on the hub's handler, the loop stops and later entries keep needsFlush set.
          if (hub.handlerWrapper.handler.hasMessages(1)) {
            break
          }
        }
        true
      }
      1 -> {
        val machine = target as UpgradeStateMachine
        // Other what values return false, so Handler then calls its own handleMessage.
        when (message.what) {
          1 -> {
            (machine.firstStep as FirstStepAction).run()
            true
          }
          2 -> {
            (machine.secondStep as SecondStepAction).run()
            true
          }
          3 -> {
            (machine.thirdStep as ThirdStepAction).run()
            true
          }
          4 -> {
            (machine.fourthStep as FourthStepAction).run()
            true
          }
          else -> false
        }
      }
      // Each of these kinds returns the target method's result as the handled flag.
      2 -> (target as SendBleDataThread).a(message)
      3 -> (target as DeviceCommManager).a(message)
      4 -> (target as BaseFunction).handleUIMessage(message)
      5 -> (target as ReadFileTask).a(message)
      6 -> (target as TaskBase).handleTaskMessage(message)
      7 -> (target as DeviceReConnectManager).a(message)
      8 -> (target as DeviceReconnectManagerModify).a(message)
      9 -> {
        val connection = target as SppConnection
        val what = message.what
        val clientProvider = connection.clientProvider
        val device = connection.device
        // Any other what value is ignored but still reported as handled.
        when (what) {
          1 -> {
            val log = L_2
            ai.onnxruntime.a_2.z("Received MESSAGE_STATE_CHANGE for device ", device.address, log)
            val state =
                when (val arg1 = message.arg1) {
                  0 -> {
                    log.d("Received STATE_NONE for device " + device.address)
                    // The connection is reset before DISCONNECTED is published.
                    connection.resetConnection()
                    ConnectionState.DISCONNECTED
                  }
                  1 -> {
                    ai.onnxruntime.a_2.z("Received STATE_CONNECTING for device ", device.address, log)
                    ConnectionState.CONNECTING
                  }
                  2 -> {
                    log.d("Received STATE_CONNECTED for device " + device.address)
                    val client = clientProvider.get()
                    val delegate = CallbackAdapter(connection, 12)
                    (client as GalvozoClient).commManager.setCommDelegate(delegate)
                    log.d("Requesting new MTU size from device " + device.address)
                    val mtuClient = clientProvider.get() as GalvozoClient
                    val mtuCallback = com.galvozo.devicemanager.k(mtuClient, 1)
                    val commManager = mtuClient.commManager
                    // The callback for MtuPayloadHandler is registered under byte -1 before the
                    // request carrying the same byte is sent.
                    commManager.registerDeviceInfoCallback(
                        (-1).toByte(), MtuPayloadHandler::class.java, mtuCallback)
                    commManager.sendRequest(DeviceInfoRequest((-1).toByte()))
                    ConnectionState.CONNECTED
                  }
                  else -> {
                    log.w("Unknown connection state: $arg1")
                    // Returning here skips the update below, so connectionState keeps its previous
                    // value.
                    return true
                  }
                }
            connection.connectionState.update(state)
          }
          2 -> {
            L_2.d("Received MESSAGE_READ($what) for device " + device.address)
            // message.obj must be a ByteArray, or the cast throws.
            val data = message.obj as ByteArray
            (clientProvider.get() as GalvozoClient).commManager.handleData(data)
          }
          // Outgoing data is only checked to be a byte array.
          3 -> message.obj as ByteArray
        }
        true
      }
      else -> {
        // This is the same flush as kind 0, except that flags are built with buildEventFlags, the
        // builder is reset to FlagSetBuilder(1), delivery goes through FlushEvent, and a queued
        // message with what 0 stops the loop.
        val scheduler = target as Scheduler
        // Delivers pending flag updates to each listener until another flush is queued.
        for (entry in scheduler.listeners) {
          if (!entry.released && entry.needsFlush) {
            val flags = entry.flagsBuilder.buildEventFlags()
            entry.flagsBuilder = FlagSetBuilder(1)
            entry.needsFlush = false
            val listener = entry.listener
            (scheduler.flushEvent as FlushEvent).dispatch(listener, flags)
          }
          if ((scheduler.handlerWrapper as HandlerWrapper).handler.hasMessages(0)) {
            break
          }
        }
        true
      }
    }
  }
}
