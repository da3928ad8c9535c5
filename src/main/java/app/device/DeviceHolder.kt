package app.device

import app.transfer.Connection

/** The active device as the command callback holds it: its connection (ConnectionCallback kind 1). */
interface DeviceHolder {
    fun connection(): Connection?
}
