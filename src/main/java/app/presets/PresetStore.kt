package app.presets

import io.mimi.sdk.core.securestore.UpDownPresetStore

/**
 * The up/down personalization presets kept on the device ([persistence]), with the object the
 * store was built with ([source]; di4 StorageFactory passes its ThemeInitializer(13)).
 */
class PresetStore(val persistence: UpDownPresetStore, val source: Any)
