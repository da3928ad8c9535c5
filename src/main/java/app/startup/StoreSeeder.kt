package app.startup

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A named key-value store of the app: the shared preferences file of that name. */
typealias SeedStore = SharedPreferences

/** The values a store is seeded with, by key. */
class Settings(val values: Map<String, Any?>)

/**
 * Seeds the shared preferences store of a name: each setting is written only where the store has
 * no value for its key yet, so values the user changed stay as they are.
 */
object StoreSeeder {

    suspend fun seed(context: Context, name: String, settings: Settings) {
        withContext(Dispatchers.IO) {
            val store: SeedStore = context.getSharedPreferences(name, Context.MODE_PRIVATE)
            val editor = store.edit()
            for ((key, value) in settings.values) {
                if (store.contains(key)) continue
                when (value) {
                    is Boolean -> editor.putBoolean(key, value)
                    is Int -> editor.putInt(key, value)
                    is Long -> editor.putLong(key, value)
                    is Float -> editor.putFloat(key, value)
                    is String -> editor.putString(key, value)
                    is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
                    null -> Unit
                    else -> throw IllegalArgumentException("Unsupported setting type for $key: ${value::class.java.name}")
                }
            }
            if (!editor.commit()) throw IllegalStateException("Could not seed store $name")
        }
    }
}
