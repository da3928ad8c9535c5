/*
 * Stores SDK settings in the injected SharedPreferences: the logs folder and current device
 * address through string preference delegates, a chip string per address, Gson-serialized device
 * models under keys chosen by the caller, and device feature lists. Each feature is saved as JSON
 * under its featureId, together with a string set of ids keyed by "features" plus a device
 * address. saveFeatures writes under the current deviceAddress, so that address must be set before
 * saving, while getFeatures reads for any address given. Every write uses apply, so it is
 * committed asynchronously.
 */
package com.rentenia.sdk.android.api.internal.files

import android.content.Context
import android.content.SharedPreferences
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.feature.DeviceFeature
import com.google.gson.Gson
import preferences.createStringPreference
import java.io.File
import javax.inject.Inject

class PreferencesApiImpl @Inject constructor(private val sharedPreferences: SharedPreferences, context: Context, private val gson: Gson) : PreferencesApi {

    companion object {
        const val FEATURES = "features"
        const private val DEVICE_ADDRESS = "device_address"
        const private val LOGS_FOLDER = "logsFolder"
    }

    /**
     * The default is the app's external files directory plus "logs" and a trailing separator; a
     * null directory becomes the text "null" through string concatenation.
     */
    override var logsFolder: String by createStringPreference(
        sharedPreferences,
        context.getExternalFilesDir(null)?.absolutePath + File.separator + "logs" + File.separator,
        LOGS_FOLDER
    )

    override var deviceAddress: String by createStringPreference(sharedPreferences, "", DEVICE_ADDRESS)

    override fun setChip(address: String, chip: String) {
        val editor = sharedPreferences.edit()
        editor.putString(address, chip)
        editor.apply()
    }

    override fun getChip(address: String): String {
        // The address itself is the key, and an empty string is returned when no chip was stored.
        return sharedPreferences.getString(address, "")!!
    }

    override fun getFeatures(bleAddress: String): List<DeviceFeature>? {
        // A missing id set returns null, unlike a saved empty list, which returns an empty list.
        val features = sharedPreferences.getStringSet(FEATURES + bleAddress, null) ?: return null
        return features.map {
            gson.fromJson(sharedPreferences.getString(it, ""), DeviceFeature::class.java)
        }
    }

    override fun saveFeatures(list: List<DeviceFeature>?) {
        val editor = sharedPreferences.edit()
        if (list != null) {
            val keys = LinkedHashSet<String>()
            list.forEach { feature ->
                val jsonFeature = gson.toJson(feature)
                // The JSON key is the featureId alone, with no device part, so one id saved for
                // two devices shares a single entry.
                editor.putString(feature.featureId, jsonFeature)
                keys.add(feature.featureId)
            }
            // For example, address "AA:BB" gives the key "featuresAA:BB".
            editor.putStringSet(FEATURES + deviceAddress, keys)
            editor.apply()
        } else {
            // A null set removes the id set, so getFeatures returns null, but the per-feature JSON
            // entries remain.
            editor.putStringSet(FEATURES + deviceAddress, null)
            editor.apply()
        }
    }

    override fun saveModel(key: String, model: DeviceModel) {
        val editor = sharedPreferences.edit()
        val jsonModel = gson.toJson(model)
        editor.putString(key, jsonModel)
        editor.apply()
    }

    override fun getModel(key: String): DeviceModel? {
        val modelString = sharedPreferences.getString(key, null) ?: return null
        return gson.fromJson(modelString, DeviceModel::class.java)
    }

    override fun removeModel(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

}
