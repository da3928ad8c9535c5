package app.mmi

/**
 * Told of link events from the headset: a linked device's status changed, the pairing mode
 * changed, or the settings were reloaded on one earbud.
 */
interface LinkEventListener {
    fun notifyLinkDeviceStatus(previous: Byte, current: Byte, macAddr: ByteArray, deviceName: ByteArray)
    fun notifyPairingModeState(state: Byte)
    fun notifyReloadNv(role: Byte, isSuccess: Boolean)
}
