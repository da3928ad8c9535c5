package app.account

import app.guest.GuestDevice
import ble.DeviceBleManager

/**
 * The app's account session as the agent screens see it: guest mode is on while the device the
 * app kit has bound is the stand-in guest device (no headset account); with no device bound yet,
 * the session is not a guest one.
 */
object AccountManager {

    /** The current session, read at each call. */
    @JvmStatic
    fun getSession(): AccountSession {
        val device = try {
            DeviceBleManager.getInstance().device
        } catch (e: IllegalStateException) {
            null
        }
        return AccountSession(isGuest = device is GuestDevice)
    }
}

/** A snapshot of the account session. */
data class AccountSession(val isGuest: Boolean)
