/*
 * Adapts one callback to several argument shapes, with kind choosing how the argument is cast or
 * mapped before the call. Kinds 0, 5, 8 and the else branch return a value, and all other kinds
 * return Unit. Each cast throws ClassCastException when the argument has the wrong type, and a
 * null argument fails every non-null cast.
 */
package app.functions

import app.listening.ListeningMode
import app.settings4.SettingsRequest
import app.settings4.SettingsSnapshot
import app.settings4.SettingsStore
import app.text.StringSearch
import presets.CrusherThemePresets
import rentanex.model.RawEventFromWebView
import com.rentenia.sdk.android.api.external.ICacheableApi

/**
 * Applies [callback] to the argument in the way selected by [kind].
 */
class DispatchingFunction(val kind: Int, val callback: (Any?) -> Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return ICacheableApi.invokeWith(callback, p1)
            1 -> {
                // A null argument skips the callback, but Unit is still returned.
                if (p1 != null) {
                    callback(p1)
                }
                return Unit
            }
            2 -> {
                // True maps to ListeningMode.ROOM and false to ListeningMode.OFF.
                val booleanValue = p1 as Boolean
                if (booleanValue) {
                    callback(ListeningMode.ROOM)
                } else {
                    callback(ListeningMode.OFF)
                }
                return Unit
            }
            3 -> {
                val data = p1 as RawEventFromWebView
                callback(data)
                return Unit
            }
            4 -> {
                // True passes CrusherThemePresets.expanded and false passes reduced.
                val booleanValue = p1 as Boolean
                if (booleanValue) {
                    callback(CrusherThemePresets.expanded)
                } else {
                    callback(CrusherThemePresets.reduced)
                }
                return Unit
            }
            5 -> {
                // The snapshot id is added under SettingsStore.lock because openIds is replaced by
                // a new collection, and two unsynchronized read-plus-assign steps could lose one
                // of the ids.
                val snapshot = callback(p1 as SettingsRequest) as SettingsSnapshot
                synchronized(SettingsStore.lock) {
                    SettingsStore.openIds = SettingsStore.openIds.plus(snapshot.id())
                }
                return snapshot
            }
            6 -> {
                val value = p1 as Boolean
                callback(value)
                return Unit
            }
            7 -> {
                val text = p1 as String
                callback(text)
                return Unit
            }
            8 -> {
                val value = p1 as Long
                return callback(value)
            }
            else -> {
                val text = p1 as String
                // The text is cut on ':' with StringSearch.substringAfter, with the whole text as
                // the third argument, then trimmed; the callback must return a Number, and toInt
                // truncates it, so 3.7 becomes 3.
                val trimmed = StringSearch.trim(StringSearch.substringAfter(':', text, text)).toString()
                return (callback(trimmed) as Number).toInt()
            }
        }
    }
}
