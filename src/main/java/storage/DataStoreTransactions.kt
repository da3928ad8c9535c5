package storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * Runs one edit step (a two-argument suspend lambda taking the MutablePreferences, as the
 * app.settings5 writers are) as an atomic DataStore edit; returns the stored preferences.
 */
@Suppress("UNCHECKED_CAST")
suspend fun DataStore<Preferences>.transaction(step: Function2<*, *, *>): Preferences =
    edit(step as suspend (MutablePreferences) -> Unit)
