package app.di12

import app.core4.ServiceLocator
import app.flow4.ClearCalibrationUseCase
import app.flow4.GetCalibrationStateUseCase
import app.flow4.GetGestureCalibrationUseCase
import app.flow4.SaveCalibrationUseCase
import app.gesture3.CalibrationSettings2
import app.gesture3.CalibrationState2
import app.gesture3.CalibrationSwitch
import app.gesture3.GestureState
import calibration.CalibrationRepository
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import model.CalibrationResult

/**
 * The calibration screens' use cases (AppContainer.getDependencies()), over the head-gesture store
 * of the headset bound at the time of each call.
 */
class CalibrationDependencies {

    private val repository: CalibrationRepository = DeviceCalibrationRepository(ServiceLocator())

    val clearCalibrationUseCase: Lazy<ClearCalibrationUseCase> = lazy { ClearCalibrationUseCase(repository) }

    val gestureCalibrationUseCase: Lazy<GetGestureCalibrationUseCase> = lazy { GetGestureCalibrationUseCase(repository) }

    val getCalibrationStateUseCase: Lazy<GetCalibrationStateUseCase> = lazy { GetCalibrationStateUseCase(repository) }

    val saveCalibrationUseCase: Lazy<SaveCalibrationUseCase> = lazy { SaveCalibrationUseCase(repository) }

    /** Stops music playback before calibration, on its repository's dispatchers. */
    val stopMusicUseCase: Lazy<StopMusicUseCase> = lazy { StopMusicUseCase(MusicRepository(AudioModel.instance.dispatchers())) }

    /** Reads the headset's calibration outcome (CheckCalibrationResult), on the app's dispatchers. */
    val checkCalibrationUseCase: Lazy<CheckCalibrationUseCase> = lazy {
        CheckCalibrationUseCase(CalibrationResultRepository(repository, AudioModel.instance.dispatchers()))
    }

    /** Scope of calibration work that outlives the step starting it. */
    val applicationScope: Lazy<CoroutineScope> = lazy {
        CoroutineScope(SupervisorJob() + AudioModel.instance.dispatchers().main)
    }
}

/** Calibration through the bound headset's RemoteStateStore; fails while none is bound. */
private class DeviceCalibrationRepository(private val locator: ServiceLocator) : CalibrationRepository {

    override fun loadGestureCalibration(): Flow<GestureState> = locator.remoteStateStore().observeGestureCalibration()

    override suspend fun updateCalibration(state: CalibrationSwitch, settings: CalibrationSettings2?) {
        val value = if (state == CalibrationSwitch.ON) CalibrationState2.ON else CalibrationState2.OFF
        locator.remoteStateStore().setCalibration(value, settings)
    }
}

/** The dispatchers that music playback is controlled on. */
class MusicRepository(val dispatchers: CoroutineDispatchers)

/** Holds the repository whose IO dispatcher StopMusicRoutine stops playback on. */
class StopMusicUseCase(val repository: MusicRepository)

/** The headset's calibration outcome, read from its gesture calibration state. */
class CalibrationResultRepository(private val calibration: CalibrationRepository, val dispatchers: CoroutineDispatchers) {
    /** Success once the headset reports itself calibrated, Failure otherwise. */
    suspend fun readCalibrationResult(): CalibrationResult =
        if (calibration.loadGestureCalibration().first().isCalibrated) CalibrationResult.Success else CalibrationResult.Failure
}

/** Holds the repository that CheckCalibrationResult reads the outcome from. */
class CheckCalibrationUseCase(val repository: CalibrationResultRepository)
