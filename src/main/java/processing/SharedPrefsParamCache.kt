package processing

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.mimi.sdk.core.model.processing.ProcessingParameterV1
import kotlin.reflect.KClass

/**
 * Keeps the last value of each personal-sound processing parameter (on/off, intensity, preset) in
 * [preferences] as JSON, one entry per parameter type under the type's simple class name, so a
 * later write of the same type replaces it. Built by StorageFactory on the "mimi_processing_cache"
 * file; ParameterUpdateHandler writes every enabled/intensity change here.
 */
class SharedPrefsParamCache(val preferences: SharedPreferences) {

    private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /** The JSON adapter of each parameter type. */
    val adapters: Map<KClass<out ProcessingParameterV1>, JsonAdapter<out ProcessingParameterV1>> = mapOf(
        ProcessingParameterV1.IsEnabled::class to moshi.adapter(ProcessingParameterV1.IsEnabled::class.java),
        ProcessingParameterV1.Intensity::class to moshi.adapter(ProcessingParameterV1.Intensity::class.java),
        ProcessingParameterV1.Preset::class to moshi.adapter(ProcessingParameterV1.Preset::class.java),
    )

    /** Writes [parameter] (asynchronously, SharedPreferences.apply). */
    @Suppress("UNCHECKED_CAST")
    fun save(parameter: ProcessingParameterV1) {
        val adapter = adapters[parameter::class] as JsonAdapter<ProcessingParameterV1>?
            ?: throw IllegalArgumentException("No adapter for $parameter.")
        preferences.edit().putString(parameter::class.simpleName, adapter.toJson(parameter)).apply()
    }
}
