package app.receiver

import android.content.BroadcastReceiver

/**
 * A broadcast receiver that a flow registers on a context for as long as it is collected;
 * app.device.StatusFlowLambda (kind 2) unregisters it from [ReceiverRegistration.context] when the
 * flow completes. Each subclass handles its own broadcasts.
 */
abstract class EventReceiver : BroadcastReceiver()
