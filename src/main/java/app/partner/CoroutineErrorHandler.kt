/*
 * Routes uncaught coroutine exceptions to handling chosen by an integer tag. Each public
 * constructor accepts one owner type and passes it, with a fixed tag, to the private primary
 * constructor. Because tag and owner are always set together, handleException can cast owner back
 * without checks. As a context element keyed by CoroutineExceptionHandler.Key, an instance added
 * to a coroutine context receives the exceptions its coroutines do not catch. Depending on the
 * tag, handling reports the throwable through CommonHelpers.reportThrowable, writes it to
 * Logger2.shared, clears a loading flag on the owner, or passes it to the owner's own error
 * callback.
 */
package app.partner

import app.account.UserProfileViewModel as AccountDetailsViewModel
import mibevo.MibeVoViewModel as RemoveAccountViewModel
import app.ui5.ComposeFragment
import androidx.fragment.app.Fragment as DefaultErrorHost
import app.ui5.StateViewModel
import base.BaseActivity
import base.BaseBottomSheetFragment
import base.BaseComposeFragment
import app.ui4.BaseDialogFragment
import base.BaseFragment
import app.ui4.BaseViewModel
import app.battery3.SuperhearingViewModel as BatteryPredictionViewModel
import calibration.CalibrationViewModel as GestureCalibrationViewModel
import com.rentenia.earbuds.presentation.scanning.partnerapp.PartnerAppFragment
import app.core2.CommonHelpers
import app.crusher4.CrusherViewModel
import app.di12.AppContainer
import app.bramedor.BrameDorViewModel
import app.action.VoiceControlViewModel as HearingModesViewModel
import app.dispatch.LogBuilder as LogHelpers
import app.touchcontrols.ui.FeatureViewModel as InfoFeatureViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.logging.Logger2
import app.ui.sheet.DialogViewModel as LowLatencyViewModel
import app.playback.session.MediaSessionRepository as MediaSessionRepositoryE
import app.crosssell3.ScreenViewModel
import app.ui.dialog.DialogViewModel as MusicSharingViewModel
import app.panel.control.PanelViewModel as RemoteSelfieViewModel
import app.auth5.SignInViewModel
import app.settings2.SettingsViewModel as RalvaViaViewModel
import app.dialog.SpatialAudioViewModel
import app.settings.ui.SettingsViewModel as ObleTixViewModel
import app.language.LanguageViewModel
import app.language.VoiceControlViewModel

/**
 * The primary constructor is private, so switchingId can only take the values that the secondary
 * constructors pass. Owner keeps the original object for the branches that cast it back.
 */
class CoroutineErrorHandler private constructor(
    val switchingId: Int,
    val owner: Any
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    /**
     * Overload resolution uses the argument's static type. An object passed through a
     * broader-typed reference, such as a plain Fragment, reaches a different constructor and gets
     * a different tag.
     */
    constructor(viewModel: BrameDorViewModel) : this(1, viewModel)

    constructor(repository: MediaSessionRepositoryE) : this(2, repository)

    constructor(viewModel: RalvaViaViewModel) : this(3, viewModel)

    constructor(viewModel: BatteryPredictionViewModel) : this(5, viewModel)

    constructor(viewModel: HearingModesViewModel) : this(6, viewModel)

    constructor(viewModel: SpatialAudioViewModel) : this(7, viewModel)

    constructor(viewModel: VoiceControlViewModel) : this(8, viewModel)

    constructor(viewModel: LanguageViewModel) : this(9, viewModel)

    constructor(viewModel: ScreenViewModel) : this(10, viewModel)

    constructor(viewModel: GestureCalibrationViewModel) : this(11, viewModel)

    constructor(viewModel: AccountDetailsViewModel) : this(12, viewModel)

    constructor(viewModel: RemoveAccountViewModel) : this(13, viewModel)

    constructor(viewModel: InfoFeatureViewModel) : this(20, viewModel)

    constructor(viewModel: SignInViewModel) : this(21, viewModel)

    constructor(viewModel: ObleTixViewModel) : this(22, viewModel)

    constructor(viewModel: MusicSharingViewModel) : this(23, viewModel)

    constructor(viewModel: CrusherViewModel) : this(24, viewModel)

    constructor(viewModel: RemoteSelfieViewModel) : this(25, viewModel)

    constructor(fragment: ComposeFragment) : this(26, fragment)

    constructor(host: DefaultErrorHost) : this(27, host)

    constructor(viewModel: StateViewModel<*>) : this(28, viewModel)

    /**
     * Tag 29 has no branch of its own in handleException, so it is handled by the else branch,
     * which reports and then logs under the low-latency name.
     */
    constructor(viewModel: LowLatencyViewModel) : this(29, viewModel)

    /**
     * handleException matches on the number alone, so the order in which these constructors appear
     * has no effect on which branch runs.
     */
    constructor(activity: BaseActivity) : this(14, activity)

    constructor(fragment: BaseFragment) : this(15, fragment)

    constructor(fragment: BaseDialogFragment) : this(16, fragment)

    constructor(fragment: BaseBottomSheetFragment) : this(17, fragment)

    constructor(fragment: BaseComposeFragment) : this(18, fragment)

    constructor(viewModel: BaseViewModel) : this(19, viewModel)

    /**
     * The tag 0 branch logs through LogHelpers.logError with the fragment class's simple name and
     * makes no reportThrowable call.
     */
    constructor(fragment: PartnerAppFragment) : this(0, fragment)

    /**
     * Most view-model tags both report the throwable to AppContainer.errorReporter and log it. The
     * activity and fragment tags (14 to 18 and 27) only log, and tags 19, 26 and 28 hand the
     * throwable to the owner.
     */
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        when (this.switchingId) {
            0 -> {
                LogHelpers.logError(
                    "Coroutines error in ",
                    PartnerAppFragment::class.simpleName,
                    Logger2.shared,
                    throwable
                )
            }

            // The report and the log call are independent of each other. Tags 8 and 9 log before
            // reporting, which changes only the order of the side effects.
            1 -> {
                CommonHelpers.reportThrowable(
                    throwable,
                    AppContainer.errorReporter
                )
                Logger2.shared.errorWithCause("Error in BrameDorViewModel", throwable)
            }

            2 -> {
                // This cast holds because only the MediaSessionRepositoryE constructor sets tag 2.
                // The message combines the repository's logTag with throwable.message; a null
                // message becomes the text null through string concatenation.
                val mediaSessionRepositoryE = this.owner as MediaSessionRepositoryE
                Logger2.shared.errorWithCause(
                    mediaSessionRepositoryE.logTag + " Exception: " + throwable.message,
                    throwable
                )
            }

            3 -> {
                CommonHelpers.reportThrowable(
                    throwable,
                    AppContainer.errorReporter
                )
                Logger2.shared.errorWithCause("Error in RalvaViaViewModel", throwable)
            }

            // Errors of this owner are swallowed without logging
            4 -> {
            }

            5 -> {
                CommonHelpers.reportThrowable(throwable, AppContainer.errorReporter)
                Logger2.shared.errorWithCause("Error in BatteryPredictionViewModel", throwable)
            }

            6 -> {
                CommonHelpers.reportThrowable(
                    throwable,
                    AppContainer.errorReporter
                )
                Logger2.shared.errorWithCause("Error in HearingModesViewModel", throwable)
            }

            7 -> {
                CommonHelpers.reportThrowable(throwable, AppContainer.errorReporter)
                Logger2.shared.errorWithCause(
                    "Error in SpatialAudioViewModel",
                    throwable
                )
            }

            8 -> {
                Logger2.shared.errorWithCause("Error in VoiceControlViewModel", throwable)
                CommonHelpers.reportThrowable(
                    throwable,
                    AppContainer.errorReporter
                )
            }

            9 -> {
                // Tag 9 also sets isLoadingLanguages to false so the state does not stay in
                // loading after a failure. Because this uses copy, every other field is kept. For
                // example, a state with isLoadingLanguages = true is written back with false
                // before the error is reported.
                val languageViewModel = this.owner as LanguageViewModel
                Logger2.shared.errorWithCause("Error in VoiceLanguageViewModel", throwable)
                val state = languageViewModel.state
                state.value = state.value.copy(isLoadingLanguages = false)
                CommonHelpers.reportThrowable(
                    throwable,
                    AppContainer.errorReporter
                )
            }

            10 -> {
                // Tag 10 follows the same pattern as tag 9, but through getState and setState:
                // isLoading becomes false before the error is reported and logged.
                val screenViewModel = this.owner as ScreenViewModel
                screenViewModel.setState(screenViewModel.getState().copy(isLoading = false))
                CommonHelpers.reportThrowable(throwable, AppContainer.errorReporter)
                Logger2.shared.errorWithCause("Error in MultiPointViewModel", throwable)
            }

            11 -> {
                CommonHelpers.reportThrowable(
                    throwable,
                    AppContainer.errorReporter
                )
                Logger2.shared.errorWithCause(
                    "Error in GestureCalibrationViewModel",
                    throwable
                )
            }

            12 -> {
                CommonHelpers.reportThrowable(throwable, AppContainer.errorReporter)
                Logger2.shared.errorWithCause(
                    "Error in AccountDetailsViewModel",
                    throwable
                )
            }

            13 -> {
                CommonHelpers.reportThrowable(throwable, AppContainer.errorReporter)
                Logger2.shared.errorWithCause("Error in RemoveAccountViewModel", throwable)
            }

            // Tags 14 to 18 only log and never call reportThrowable. Tags 15 to 18 share one
            // message, so the log line does not show which fragment base class failed.
            14 -> {
                Logger2.shared.errorWithCause("An error in Activity has occurred", throwable)
            }

            15 -> {
                Logger2.shared
                    .errorWithCause("An error in Fragment has occurred", throwable)
            }

            16 -> {
                Logger2.shared.errorWithCause("An error in Fragment has occurred", throwable)
            }

            17 -> {
                Logger2.shared.errorWithCause("An error in Fragment has occurred", throwable)
            }

            18 -> {
                Logger2.shared.errorWithCause("An error in Fragment has occurred", throwable)
            }

            // Tag 19 delegates entirely to BaseViewModel.onError. Nothing is logged or reported in
            // this branch.
            19 -> {
                (this.owner as BaseViewModel).onError(throwable)
            }

            20 -> {
                CommonHelpers.reportThrowable(throwable, AppContainer.errorReporter)
                Logger2.shared.errorWithCause("Error in InfoFeatureViewModel", throwable)
            }

            21 -> {
                CommonHelpers.reportThrowable(throwable, AppContainer.errorReporter)
                Logger2.shared
                    .errorWithCause("Error in SignInViewModel", throwable)
            }

            22 -> {
                CommonHelpers.reportThrowable(
                    throwable,
                    AppContainer.errorReporter
                )
                Logger2.shared.errorWithCause("Error in ObleTixViewModel", throwable)
            }

            23 -> {
                CommonHelpers.reportThrowable(throwable, AppContainer.errorReporter)
                Logger2.shared.errorWithCause(
                    "Error in MusicSharingViewModel",
                    throwable
                )
            }

            24 -> {
                CommonHelpers.reportThrowable(throwable, AppContainer.errorReporter)
                Logger2.shared.errorWithCause("Error in CrusherViewModel", throwable)
            }

            25 -> {
                CommonHelpers.reportThrowable(throwable, AppContainer.errorReporter)
                Logger2.shared.errorWithCause("Error in RemoteSelfieViewModel", throwable)
            }

            // Tag 26 forwards both the context and the throwable to the fragment's own
            // handleException. It is the only branch that uses context.
            26 -> {
                (this.owner as ComposeFragment).handleException(context, throwable)
            }

            // Tag 27 is set by the plain Fragment constructor and only writes a generic message.
            27 -> {
                Logger2.shared.errorWithCause("An error has occurred", throwable)
            }

            // Tag 28 delegates to StateViewModel.onError, just as tag 19 does for BaseViewModel.
            28 -> {
                (this.owner as StateViewModel<*>).onError(throwable)
            }

            else -> {
                // This branch is reached by tag 29 and by any tag without a branch of its own,
                // including 4 when none of the constructors shown sets it.
                CommonHelpers.reportThrowable(
                    throwable,
                    AppContainer.errorReporter
                )
                Logger2.shared
                    .errorWithCause("Error in LowLatencyViewModel", throwable)
            }
        }
    }
}
