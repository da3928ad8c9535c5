/*
 * Bridges panel-control actions to the headset's Mimi API: each override makes one Mimi call and
 * suspends until its Rx result arrives, so loadState reads intensity, refresh deletes the profile,
 * showPage sets intensity and saveState returns the version as text.
 */
package app.device5

import app.preset.PanelControlActions
import app.preset.PeldeVexPreset
import app.ui.util.StateSwitch as MiscUtils
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.external.MimiApi
import com.rentenia.sdk.android.api.model.mimi.MimiPreset
import kotlinx.coroutines.rx3.await

/**
 * Controller for the device's Mimi API.
 *
 * Reads and sets state, intensity, user ID and preset, deletes the profile
 * and reads the version.
 */
class MimiController(private val api: Api) : PanelControlActions {
    /**
     * Resolved through api on every access rather than stored.
     */
    val mimiApi: MimiApi get() = api.thirdParty.mimi

    override suspend fun loadState(): Int =
        mimiApi.getIntensity().await()

    /**
     * The raw state is turned into on/off by StateSwitch.isOn before awaiting.
     */
    override suspend fun applyState(): Boolean =
        mimiApi.getState().map { MiscUtils.isOn(it) }.await()

    override suspend fun refresh() {
        mimiApi.deleteProfile().await()
    }

    override suspend fun selectDevice(userId: String) {
        mimiApi.setUserID(userId).await()
    }

    override suspend fun setEnabled(enabled: Boolean) {
        mimiApi.setState(MiscUtils.toState(enabled)).await()
    }

    override suspend fun showPage(pages: Int) {
        mimiApi.setIntensity(pages).await()
    }

    override suspend fun navigate(preset: PeldeVexPreset) {
        // Copies only the preset's id and payload into the SDK preset type.
        val mimiPreset = MimiPreset(preset.id, preset.payload)
        mimiApi.setPreset(mimiPreset).await()
    }

    override suspend fun saveState(): String =
        mimiApi.getVersion().map { it.toString() }.await()
}
