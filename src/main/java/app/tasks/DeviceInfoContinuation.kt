package app.tasks

import android.os.Handler

/**
 * The owner of a BooleanStateNotifier: the handler whose thread receives each flag change
 * (message 1, the boxed flag as obj).
 */
class DeviceInfoContinuation(@JvmField val handler: Handler)
