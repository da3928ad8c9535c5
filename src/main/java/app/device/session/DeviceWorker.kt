package app.device.session

import android.app.AlertDialog
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holder of the collaborators of a data source: primary and secondary are the api client and the
 * store (or repository) it works with, tertiary is the owner tag used when the source updates its
 * shared state (or a third collaborator when given). events carries what the source publishes.
 */
open class DeviceWorker(
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var tertiary: Any?,
) {

    /** The tag names this worker, so updates made through it can be told apart. */
    constructor(primary: Any?, secondary: Any?) : this(primary, secondary, null) {
        tertiary = javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(this))
    }

    /** What the source publishes; a slow collector makes older values drop, never the sender wait. */
    @JvmField
    val events: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 64)

    /** The dialog this worker shows, if any. */
    @JvmField
    var instance: AlertDialog? = null
}
