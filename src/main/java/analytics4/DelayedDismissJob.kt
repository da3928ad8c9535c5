package analytics4

import kotlinx.coroutines.delay

/**
 * Waits 2000 ms, then closes the whole dialog. Cancelling the coroutine first skips the dismiss.
 */
internal suspend fun dismissAfterDelay(fragment: ConnectDeviceScanFragment) {

    // Wait a bit
    delay(2000L)

    // Now dismiss the underlying parent
    fragment.dismissParent()
}
