package app.action

import app.hearing.HearingModeEnabledUseCase
import app.hearing.HearingModeStateUseCase
import app.hearing.HearingModesRepositoryHolderI
import app.hearing.HearingModesRepositoryHolderL
import app.hearing.HearingModesRepositoryHolderN
import app.hearing.HearingModesRepositoryHolderP
import app.hearing.HearingModesRepositoryHolderQ
import app.hearing.HearingVolumeFromListUseCase
import app.hearing.HearingVolumeUseCase
import app.hearing.data.DeviceController
import app.hearing.modes.ExperienceHolder
import app.wiring.ServiceContainer
import app.device5.OutputModeFetcher
import com.rentenia.sdk.android.api.external.Api
import kotlinx.coroutines.flow.Flow

/**
 * The hearing-modes use cases as the sheet's view model reaches them (the role that
 * ExperienceHolder.mutex, kind 7 of the holder app.setup.FeatureInitializer, plays for it). Every
 * read builds them over the experience initialised now (ExperienceHolder.container()), so a
 * released and re-initialised experience is picked up; it throws while none is initialised.
 */
internal object HearingModesUseCases {
    val hearingUseCases: HearingUseCases
        get() = HearingUseCases(ExperienceHolder.container())

    /** The headset that the experience works with (ResetAudioOutputMode). */
    val deviceConnection: HearingDeviceConnection
        get() = HearingDeviceConnection(ExperienceHolder.state?.featureFlags)
}

/**
 * The headset connection of the hearing-modes experience: the connected headset is the one whose
 * output-mode capability the experience found at init (ExperienceHolder.featureFlags); none when
 * the headset has no such capability or the experience is not initialised.
 */
internal class HearingDeviceConnection(private val outputMode: OutputModeFetcher?) {
    val connectedDevice: ConnectedHeadset?
        get() = outputMode?.let { ConnectedHeadset(it.deviceApi) }
}

/** A connected headset: [device] is its SDK Api. */
internal class ConnectedHeadset(val device: Api)

internal class HearingUseCases(container: ServiceContainer) {
    private val repository = container.hearingModesRepository()

    val setHearingModeUseCase = lazyOf(HearingModesRepositoryHolderI(repository))
    val updateVolumeUseCase = lazyOf(HearingModesRepositoryHolderL(repository))
    val updateBalanceUseCase = lazyOf(HearingModesRepositoryHolderN(repository))
    val observeHearingModeUseCase = lazyOf(HearingModesRepositoryHolderP(repository))
    val supportedHearingModesUseCase = lazyOf(HearingModesRepositoryHolderQ(repository))

    /** ANC gain, or null when the headset has no ANC. */
    val hearingVolumeUseCase = lazyOf(UseCaseCall(HearingVolumeUseCase(repository)::invoke))

    /** Transparency gain, or null when the headset has no transparency. */
    val hearingVolumeFromListUseCase = lazyOf(UseCaseCall(HearingVolumeFromListUseCase(repository)::invoke))

    val hearingModeStateUseCase = lazyOf(UseCaseCall(HearingModeStateUseCase(repository)::invoke))
    val hearingModeEnabledUseCase = lazyOf(UseCaseCall(HearingModeEnabledUseCase(repository)::invoke))

    val sheetData = lazyOf(SheetData(container.sheetState))

    /** The output-mode step's collaborator: the headset connection it sets the mode through. */
    val setOutputModeUseCase = lazyOf(HearingModesUseCases.deviceConnection)
}

/** A use case of app.hearing under the method names its callers use. */
internal class UseCaseCall<T>(private val run: suspend () -> T) {
    suspend fun getHearingVolume(): T = run()
    suspend fun getHearingModeState(): T = run()
    suspend fun isHearingModeEnabled(): T = run()
}

/** The cross-selling sheet of the experience: its style ([state]) and whether it shows ([events]). */
internal class SheetData(sheet: ServiceContainer.SheetState) {
    val state: Flow<Any?> = sheet.sheetStyle
    val events: Flow<Boolean> = sheet.visible
}

/** The hearing modes the headset offers (HearingModeAncOff, HearingModeTransparency, ...). */
internal suspend fun DeviceController.getSupportedModes() = fetchDevices()
