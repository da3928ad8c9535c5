/*
 * Approves the scanned code through the device service, then switches to the main thread. On
 * success it schedules the parent dismissal after a two-second delay; on an OAuth2 or generic core
 * error it shows the explanation dialog.
 */
package analytics4

import androidx.lifecycle.lifecycleScope
import io.mimi.sdk.core.MimiCoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import provider.AnalyticsProvider

internal suspend fun authorizeDevice(code: String, fragment: ConnectDeviceScanFragment) {
    try {
        AnalyticsProvider.deviceService.approveDevice(code)
        withContext(Dispatchers.Main) {
            // The dismissal runs in the fragment's lifecycleScope, so the pending delay is
            // cancelled if the fragment is destroyed first.
            fragment.lifecycleScope.launch { dismissAfterDelay(fragment) }
        }
    } catch (oAuth2Response: MimiCoreException.OAuth2Response) {
        withContext(Dispatchers.Main) {
            fragment.showDialog(ExplanationFragmentHost::class.java)
        }
    } catch (generic: MimiCoreException.Generic) {
        withContext(Dispatchers.Main) {
            fragment.showDialog(ExplanationFragmentHost::class.java)
        }
    }
}
