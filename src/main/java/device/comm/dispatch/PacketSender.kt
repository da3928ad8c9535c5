package device.comm.dispatch

/**
 * The outcome callback of one GATT characteristic write (app.core.holder.WriteCharacteristicRequest):
 * [onStart] before the write is handed to the stack, then [onSuccess] when the stack accepted (or
 * queued) it or [onFailure] when it refused it. Writes without response report only the start.
 */
interface PacketSender {
    fun onStart()

    fun onSuccess()

    fun onFailure()
}
