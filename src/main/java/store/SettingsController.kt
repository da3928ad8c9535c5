package store

/** Gives the address of the web store page for a device vendor. */
interface SettingsController {
    suspend fun getWebStoreUri(deviceVendorId: String): String
}
