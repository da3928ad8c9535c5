package personalization

import app.coroutines2.PresetRequest
import app.coroutines2.Stage
import app.device.session.DeviceWorker
import app.auth3.upDownPreset
import app.store2.Logger2
import io.mimi.sdk.core.model.personalization.Personalization.PersonalizationPreset

internal class PersonalizationResolver(
    private  val settings: PresetRequest,
    private val store: DeviceWorker,
) : Stage {

    private val log by Logger2.LOG


    /** Resolves user-prefs only if the provided [current] resolution is null or no longer found */
    override suspend fun resolvePreset(
        current: PersonalizationPreset?,
    ): PersonalizationPreset? {
        var final = current
        // The up/down presets of the fitting, loaded by the store's api client.
        val upDownPreset = upDownPreset(store, settings)

        val default = upDownPreset.presets.default
        // Without a default payload, current is returned unchanged, even when it is null.
        if (default?.payload == null) {
            // Priority 5 is a warning
            Logger2.LOG.createLogEntry(log.tag, 5, "Unexpected missing default updown preset payload: using current preset", null)
        } else {
            // Try to use whatever preset is currently active, otherwise use "default"
            if (final == null) {
                final = PersonalizationPreset(upDownPreset.presets.default!!.payload)
            } else {
                // The current preset is kept only if its payload equals the down, default or up
                // payload. Otherwise it falls back to default.
                final = if (upDownPreset.presets.down?.payload == final.payload ||
                    upDownPreset.presets.default?.payload == final.payload ||
                    upDownPreset.presets.up?.payload == final.payload
                ) {
                    final
                } else {
                    PersonalizationPreset(upDownPreset.presets.default!!.payload)
                }
            }
        }
        // This is null only when current was null and the default payload was missing.
        return final
    }

    /** The up/down presets of the fitting (softer, recommended, richer), as [resolvePreset] loads them. */
    suspend fun upDownPresets() = upDownPreset(store, settings)

}
