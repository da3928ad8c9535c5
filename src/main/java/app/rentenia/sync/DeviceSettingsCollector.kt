package app.rentenia.sync

import app.coroutines.shortcuts.createShortcut
import app.packages.ExperienceFeatures as RentaNex
import app.plugins.isCompleteState
import app.registry.rentaNex
import app.shortcut.ShortcutProvider

/**
 * Mengumpulkan shortcut untuk setting dari plugin yang state-nya complete
 * dan memiliki fitur yang didukung.
 */
class DeviceSettingsCollector {
    /** Membuat shortcut untuk setiap pasangan dari [filterAndPairSupported]. */
    suspend fun collectDeviceSettings() =
        filterAndPairSupported().map { (settingId, shortcutProvider) ->
            shortcutProvider.createShortcut(settingId)
        }

    /**
     * Memfilter fitur yang didukung dan menyiapkan pasangan setting-shortcut.
     * Mengembalikan pasangan (settingId, shortcutProvider) untuk setiap plugin unik
     * yang setting-nya memiliki shortcut provider.
     */
    suspend fun filterAndPairSupported(): List<Pair<String, ShortcutProvider>> {
        // Ambil plugin yang state-nya complete.
        val plugins =
            rentaNex.loadFeatures().filter {
                it.bundle.state.isCompleteState()
            }

        // Kumpulkan fitur yang didukung dan sudah init.
        val providerFeatures =
            RentaNex
                .getEnabledFeatures()
                .filter {
                    it.isSupported() &&
                        it.isInitialized
                }.map {
                    // A feature that isn't a ShortcutProvider maps to null, and that null still
                    // overrides a base entry under the same key.
                    it.id to (it as? ShortcutProvider)
                }

        // Kumpulkan fitur yang didukung dan aktif.
        val baseFeatures =
            RentaNex
                .getFeatures()
                .filter {
                    it.isSupported() && it.isEnabled()
                }.map {
                    // Keys come from getSettingId here but from getId above, so an override
                    // happens only where those ids are equal.
                    it.getSettingId() to (it as? ShortcutProvider)
                }

        // Entri providerFeatures menimpa baseFeatures dengan id yang sama.
        val allSettings = (baseFeatures + providerFeatures).toMap()
        return plugins
            .distinctBy { it.settingId }
            .mapNotNull { plugin ->
                val settingId = plugin.settingId
                // Skips ids with no entry and ids whose entry is null, so every returned pair
                // holds a provider.
                val shortcutMgr = allSettings[settingId] ?: return@mapNotNull null
                settingId to shortcutMgr
            }
    }
}
