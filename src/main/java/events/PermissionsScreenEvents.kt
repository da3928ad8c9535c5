package events

import permissions.PermissionsEvent

/** Every permission group the app needs is granted (or, when optional, dismissed). */
object PermissionsGranted : PermissionsEvent

/** Bluetooth is off: the screen asks the user to turn it on. */
object PromptBluetooth : PermissionsEvent

/** Location services are off (needed for scanning up to Android 11): the screen asks to turn them on. */
object PromptLocation : PermissionsEvent

/** The screen asks for the notification permission. */
object PromptNotifications : PermissionsEvent
