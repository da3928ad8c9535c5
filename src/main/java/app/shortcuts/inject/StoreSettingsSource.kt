package app.shortcuts.inject

import java.util.concurrent.ConcurrentHashMap

/**
 * The store's fixed settings (ShortcutsModule.settingsSource): values the store experience sets when
 * it builds the store module (app.rentenia.mi.StoreFeature: "owner_brand", "device_type"), which every
 * store analytics event carries ([StoreAnalytics]).
 */
class StoreSettingsSource {
    val values: MutableMap<String, String> = ConcurrentHashMap()
}
