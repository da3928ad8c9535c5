package app.appkit2

/** Event posted when binding the headset failed because of the connection. */
object ConnectionFailed : PermissionState {
    override fun toString() = "ConnectionFailed"
}
