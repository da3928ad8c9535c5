package app.util2

import app.capability.CapabilityFallback
import app.guest.GuestDevice

/**
 * The name the app kit sends for the connected headset in configuration and experience requests:
 * "guestuser" for the guest device, else the model the headset reports.
 */
suspend fun CapabilityFallback.getUserNameOrGuest(): String =
    if (device is GuestDevice) "guestuser" else device.getDeviceInfo().model
