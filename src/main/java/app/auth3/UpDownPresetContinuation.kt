/*
 * Casts the worker's primary to PersonalizationApiClient, which throws ClassCastException if it is
 * some other type, then loads the preset.
 */
package app.auth3

import app.coroutines2.PresetRequest
import app.device.session.DeviceWorker
import io.mimi.sdk.core.api.personalization.PersonalizationApiClient

suspend fun upDownPreset(source: DeviceWorker, preset: PresetRequest) =
    (source.primary as PersonalizationApiClient).loadUpDownPreset(preset)
