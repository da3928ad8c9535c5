/*
 * Builds an intent that views the web store page for a device vendor, getting its address from the
 * settings controller.
 */
package webstore

import android.content.Intent
import android.net.Uri
import store.SettingsController

class WebStoreIntentFactory(
    private val getWebStoreUriUseCase: SettingsController
) {
    suspend fun createWebStoreIntent(deviceVendorId: String): Intent {
        val webStoreUri = getWebStoreUriUseCase.getWebStoreUri(deviceVendorId)
        return Intent(Intent.ACTION_VIEW, Uri.parse(webStoreUri))
    }
}
