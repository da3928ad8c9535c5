package app.appkit

import android.content.Context
import app.logging.Logger2
import app.quaridex.cache.RenteniaAppKitRepository

/**
 * The equalizer presets the connected headset supports, as their ids. Each preset is logged with
 * its resolved name first.
 */
class GetEqPresetsUseCase(
    private val context: Context,
    private val renteniaAppKitRepository: RenteniaAppKitRepository,
) {

    suspend fun loadEqPresets(): List<String> {
        val ids = renteniaAppKitRepository.fetchEqPresets().map { preset ->
            Logger2.instance.debug(
                "PLK | GetEqPresetsUseCase | supported EQ: " + preset.id + " -> name: " +
                    context.getString(preset.nameResId)
            )
            preset.id
        }
        Logger2.instance.debug(
            "PLK | GetEqPresetsUseCase | device supports following EQs (" + ids.size + "): " + ids.joinToString()
        )
        return ids
    }
}
