package gattclient

import app.core.holder.ActionCallback

/** The GATT client's callback events under the name the connection's handlers import. */
typealias GattEvent = app.core.holder.GattEvent

/** Handed to a pending request's callback when no answer came within its timeout. */
class GattTimeout : ActionCallback(null)

/** Handed to a pending request's callback when its GATT operation failed; [status] is the GATT status. */
class GattError(status: Any?) : ActionCallback(status)
