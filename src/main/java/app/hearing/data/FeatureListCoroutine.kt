/*
 * Builds the list of hearing modes the device offers and caches it on the controller. The list
 * depends on the gain-control listener's type, its gain-support flags and the app's HEARING_MODES
 * feature settings. FeatureListCoroutine runs that build as a withContext body and turns a null
 * result into an empty list.
 */
package app.hearing.data

import anc.AncHearingMode
import anc.AncTransparencyHearingMode
import anc.TransparencyHearingMode
import app.appkit2.FeatureId
import app.di12.AppContainer
import app.hearing.model.HearingModeAnc
import app.hearing.model.HearingModeAncOff
import app.hearing.model.HearingModeOff
import app.hearing.model.HearingModeTransparency

suspend fun DeviceController.loadHearingModes(): List<Any>? {
    // A list already stored in items is returned at once, so settings and gain support are not
    // read again while items is set.
    val cachedItems = items
    if (cachedItems != null) return cachedItems

    val hearingMode = deviceDataSource.getGainControl().getListener()
    val modes = mutableListOf<Any>()

    // The order of the adds sets the list order. For example, an AncTransparencyHearingMode with
    // both settings on and both gains supported gives Off, AncOff, Transparency, Anc. A listener
    // of any other type leaves the list empty.
    when (hearingMode) {
        is AncHearingMode -> {
            // An off entry is added only when updateSetting returns true for the matching feature
            // under HEARING_MODES.
            if (AppContainer.manager.updateSetting(FeatureId.HEARING_MODES, FeatureId.ANC)) {
                modes.add(HearingModeAncOff)
            }
            if (hearingMode.isAncGainSupported) {
                modes.add(HearingModeAnc)
            }
        }
        is AncTransparencyHearingMode -> {
            if (AppContainer.manager.updateSetting(FeatureId.HEARING_MODES, FeatureId.TRANSPARENCY)) {
                modes.add(HearingModeOff)
            }
            if (AppContainer.manager.updateSetting(FeatureId.HEARING_MODES, FeatureId.ANC)) {
                modes.add(HearingModeAncOff)
            }
            if (hearingMode.isTransparencyGainSupported) {
                modes.add(HearingModeTransparency)
            }
            if (hearingMode.isAncGainSupported) {
                modes.add(HearingModeAnc)
            }
        }
        is TransparencyHearingMode -> {
            if (AppContainer.manager.updateSetting(FeatureId.HEARING_MODES, FeatureId.TRANSPARENCY)) {
                modes.add(HearingModeOff)
            }
            if (hearingMode.isTransparencyGainSupported) {
                modes.add(HearingModeTransparency)
            }
        }
    }

    // The built list is cached even when it is empty, and callers get a copy rather than the
    // cached list.
    items = modes
    return modes.toList()
}

/** The body [DeviceController.fetchDevices] runs on its dispatcher: [loadHearingModes], empty when none. */
class FeatureListCoroutine(private val controller: DeviceController) : suspend (kotlinx.coroutines.CoroutineScope) -> List<Any> {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): List<Any> = controller.loadHearingModes() ?: emptyList()
}
