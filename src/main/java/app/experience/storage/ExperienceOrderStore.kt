/*
 * Keeps one ordered list of ExperienceUiProperties for each product, stored by Moshi as JSON in a
 * Preferences DataStore. Both methods catch and log any exception, so a failed read returns an
 * empty list and a failed write is dropped.
 */
package app.experience.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.rentenia.earbuds.data.preferences.ExperienceUiProperties
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.first
import timber.log.Timber

class ExperienceOrderStore(private val context: Context, moshi: Moshi) {

    @JvmField
    val adapter: JsonAdapter<List<ExperienceUiProperties>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ExperienceUiProperties::class.java)
        )

    companion object {
        // Declared in the companion so all instances share one DataStore for this file, because
        // the library allows only one active instance per file.
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("panel_control_prefs")
    }

    suspend fun getExperienceOrder(currentDeviceProduct: String): List<ExperienceUiProperties> {
        try {
            val panelPref = context.dataStore.data.first()
            // Product "x1" reads key "experiences_x1", the same key that saveExperienceOrder
            // writes.
            val storedOrder = panelPref[stringPreferencesKey("experiences_$currentDeviceProduct")]
            return if (storedOrder != null) {
                // A missing key and a stored JSON null both give an empty list.
                adapter.fromJson(storedOrder) ?: listOf()
            } else {
                listOf()
            }
        } catch (exception: Exception) {
            Timber.e("ExperienceOrderDataStore | getExperienceOrder %s", exception.message)
        }
        return listOf()
    }

    suspend fun saveExperienceOrder(currentDeviceProduct: String, experienceOrder: ArrayList<ExperienceUiProperties>) {
        try {
            // Replaces any order stored earlier for the same product.
            context.dataStore.edit { panelPref ->
                panelPref[stringPreferencesKey("experiences_$currentDeviceProduct")] = adapter.toJson(experienceOrder)
            }
        } catch (exception: Exception) {
            Timber.e("ExperienceOrderDataStore | saveExperienceOrder %s", exception.message)
        }
    }
}
