/*
 * Holds the state for one of three Compose screens and renders it when invoked: a shortcut bar, a
 * debug panel or the FOTA screen. The variant set by the constructor picks the branch. Each branch
 * casts firstState, secondState, target and extra to the types it expects, so the constructor used
 * and the variant must match. Each branch reads the current state values during composition and
 * passes them, with remembered callbacks, to a render function.
 */
package app.ixnovan

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.appkit2.Environment2
import app.welnoza.RentaNexDialogFragment
import app.welnoza.RentaNexState
import app.welnoza.RentaNexViewModel
import app.welnoza.DebugScreenLambda
import app.dashboard.DeviceViewState
import app.di12.AppContainer
import app.fota4.FotaViewModel
import app.fota4.FotaViewState
import app.scan.ScanStepFunction2
import theme.AppTheme
import app.util.renderDebugPanel
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.fota.FotaFragment
import com.rentenia.sdk.android.api.feature.feature.CallbackDispatcher
import androidx.compose.runtime.MutableState as Z_2
import kotlinx.coroutines.flow.receiveAsFlow

class FotaContentLambda {
    val variant: Int
    val firstState: Z_2<*>
    val secondState: Z_2<*>
    val target: Any
    val extra: Any

    /**
     * Used for the shortcut bar: variant is fixed at 0, target is the Intent and extra holds the
     * tracker list state.
     */
    constructor(intent: Intent, state: Z_2<*>, state2: Z_2<*>, state3: Z_2<*>) {
        variant = 0
        firstState = state
        secondState = state2
        target = intent
        extra = state3
    }

    /**
     * Variant 1 requires an RentaNexDialogFragment target. Any other nonzero value requires a
     * FotaFragment. Passing 0 here would cast the fragment to Intent and fail.
     */
    constructor(fragment: Fragment, composeView: ComposeView, state: Z_2<*>, state2: Z_2<*>, i: Int) {
        variant = i
        firstState = state
        secondState = state2
        target = fragment
        extra = composeView
    }

    @Composable
    operator fun invoke() {
        // 0: shortcut bar, 1: debug panel, otherwise the FOTA screen
        when (variant) {
            0 -> {
                // A null label falls back to the permissions-required string, so the bar is given
                // a non-null title.
                val label: String? = firstState.value as String?
                val fallbackLabel: String = label
                    ?: androidx.compose.ui.platform.LocalContext.current.getString(R.string.fota_permissions_required_fallback)

                val bitmap: Bitmap? = secondState.value as Bitmap?

                val density: Float = androidx.compose.ui.platform.LocalContext.current.resources.displayMetrics.density

                // extra must be a MutableState holding a list here; the fragment constructor
                // stores a ComposeView in extra instead, which would fail this cast.
                val trackerList: List<*> = (extra as Z_2<*>).value as List<*>

                val parameters = m5.e_2.k()

                val action = p2.g_2(target as Intent, parameters)
                // remember keeps the same handler instance across recompositions of this branch.
                val onSelect = remember { ScanStepFunction2(16) }

                showShortcutBar(fallbackLabel, trackerList, onSelect, action, bitmap, density)
            }

            1 -> {
                val state2: RentaNexState = firstState.value as RentaNexState
                val settingsState: Boolean = secondState.value as Boolean

                val fragment = target as RentaNexDialogFragment
                val viewModel: RentaNexViewModel = fragment.viewModel

                val flow = viewModel.actionChannel.receiveAsFlow()
                // isProd is true only when the app container's environment equals PROD.
                val isProd = AppContainer.instance.environment == Environment2.PROD

                // Keyed on the fragment, so a new dispatcher is built only when a different
                // fragment instance is passed in.
                val onAction = remember(fragment) { CallbackDispatcher(fragment, 22) }

                val composeView = extra as ComposeView
                val onClose = remember(composeView) { DebugScreenLambda(composeView, 0) }

                renderDebugPanel(null, state2, settingsState, flow, false, isProd, onAction, onClose)
            }

            else -> {
                val startColor: Long = AppTheme.backgroundColors.surface.primary
                val endColor: Long = AppTheme.backgroundColors.surface.secondary

                val composeView = extra as ComposeView

                val fotaFragment = target as FotaFragment

                // The colours are applied to the host view on every composition of this branch,
                // before the content is rendered.
                fotaFragment.applyColors(composeView, startColor, endColor)

                val viewModel: FotaViewModel = fotaFragment.fotaViewModel

                // Remembering the method references keyed on their owner keeps the lambdas stable
                // across recompositions, so the renderer is not handed new callbacks each time.
                val onCancelFota = remember(viewModel) {
                    viewModel::onCancelFota
                }

                val deviceViewState: DeviceViewState? = firstState.value as DeviceViewState?
                val deviceName: String? = deviceViewState?.deviceInfo?.name

                val fotaViewState: FotaViewState = secondState.value as FotaViewState
                val smsResult = remember(fotaFragment) {
                    fotaFragment::cancelFotaClick
                }

                val onStartClick = remember(fotaFragment) {
                    fotaFragment::startButtonClick
                }

                fotaFragment.renderContent(
                    fotaViewState,
                    onCancelFota,
                    deviceName,
                    onStartClick,
                    smsResult,
                    fotaFragment.resourceManager
                )
            }
        }
    }
}
