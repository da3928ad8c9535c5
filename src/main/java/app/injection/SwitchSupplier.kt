/*
 * Serves as a single no-argument initializer whose invoke runs one of ten branches chosen by
 * caseIndex, casting the four captured arguments to the types that branch needs. Branches 0, 3 and
 * 4 build and return a repository or data source; the rest change state or call a callback and
 * return Unit. Only the caseIndex and argument order tie a caller to a branch.
 */
package app.injection

import android.content.Context
import app.animation.RepeatingValueState
import app.animation.ValueAnimation
import app.animation.ValueAnimationSpec
import app.audioapp.FileModule
import app.audioapp.ManifestApiModule
import app.audioapp.MoshiModule
import app.auth.DatabaseHolder
import app.config.ConfigRemoteDataSource
import app.display.ActionSource
import app.display.ButtonDestinationShortcut
import app.display.TouchControlShortcut
import dispatchers.CoroutineDispatchers
import files2.ManifestStore
import app.flow6.AudioAppDataSource
import app.flow6.BluetoothFileDataSource
import app.manifest.ManifestRepository
import agents.FileRepository
import app.shortcut.ActionButtonSubCategory
import app.shortcut.SubCategory
import app.shortcuts.ShortcutViewModel
import app.shortcuts.ShortcutsEditState
import app.storage.FileStorage
import control.ButtonType
import control.Destination
import control.Gesture as Gesture2
import app.ui.compose3.ComposeHelpers
import app.ui.state.ComposeStateHolder
import app.ui.unit.DisplayDensity
import app.ui.unit.FloatEquality
import audioapp.network.AudioAppApi
import com.rentenia.earbuds.presentation.zalmeMex.ZalmeMexFragment
import com.rentenia.earbuds.presentation.fota.FotaFragment
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import com.rentenia.sdk.store.ui.paywall.PaywallDetailFragment
import com.squareup.moshi.Moshi

/**
 * Shared initializer whose behaviour is chosen by [caseIndex]; the four arguments are the values it captures.
 */
class SwitchSupplier(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val caseIndex: Int,
) : () -> Any? {

    /**
     * Puts the dispatchers parameter into fourthArg and the following argument into thirdArg, so
     * SwitchSupplier(a, b, dispatchers, x, 3) stores x as thirdArg and dispatchers as fourthArg;
     * Kotlin prefers this overload when the third argument's static type is CoroutineDispatchers.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        dispatchers: CoroutineDispatchers?,
        thirdArg: Any?,
        caseIndex: Int,
    ) : this(firstArg, secondArg, thirdArg, dispatchers, caseIndex)

    /**
     * A null or wrongly typed argument throws at its cast rather than returning null.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // Reading sessionState forces that lazy of the given DataModule2 first, if not already
            // built.
            val configRemoteDataSource = (secondArg as DataModule2).sessionState.value as ConfigRemoteDataSource
            ManifestRepository(
                firstArg as ManifestStore,
                configRemoteDataSource,
                thirdArg as DatabaseHolder,
                fourthArg as CoroutineDispatchers,
            )
        }

        1 -> {
            // Stores both sizes computed for the fragment's activity; zero while detached.
            val fragment = firstArg as ZalmeMexFragment
            val density = secondArg as DisplayDensity
            (thirdArg as ComposeStateHolder).value =
                FloatEquality(fragment.activity?.let { ComposeHelpers.statusBarHeight(it, density) } ?: 0f)
            (fourthArg as ComposeStateHolder).value =
                FloatEquality(fragment.activity?.let { ComposeHelpers.statusBarInset(it, density) } ?: 0f)
            Unit
        }

        // Identical to case 1 apart from the fragment type; cases 5 and 6 repeat it too.
        2 -> {
            val fragment = firstArg as FotaFragment
            val density = secondArg as DisplayDensity
            (thirdArg as ComposeStateHolder).value =
                FloatEquality(fragment.activity?.let { ComposeHelpers.statusBarHeight(it, density) } ?: 0f)
            (fourthArg as ComposeStateHolder).value =
                FloatEquality(fragment.activity?.let { ComposeHelpers.statusBarInset(it, density) } ?: 0f)
            Unit
        }

        3 -> {
            val manifestApi: AudioAppApi = (firstArg as ManifestApiModule).manifestApi
            // Reading moshi.value builds the shared Moshi on first use.
            val moshi: Moshi = (thirdArg as MoshiModule).moshi.value
            AudioAppDataSource(
                manifestApi,
                secondArg as String,
                fourthArg as CoroutineDispatchers,
                moshi,
            )
        }

        4 -> {
            val fileModule = firstArg as FileModule
            // Both lazies of the FileModule are forced here, before the repository is built.
            val fileStorage = fileModule.fileStorage.value as FileStorage
            val bluetoothFileDataSource = fileModule.bluetoothFileDataSource.value as BluetoothFileDataSource
            // fourthArg supplies the dispatchers and thirdArg the string, matching the slot order
            // the secondary constructor produces.
            FileRepository(
                secondArg as Context,
                fourthArg as CoroutineDispatchers,
                thirdArg as String,
                fileStorage,
                bluetoothFileDataSource,
            )
        }

        5 -> {
            val fragment = firstArg as PaywallDetailFragment
            val density = secondArg as DisplayDensity
            (thirdArg as ComposeStateHolder).value =
                FloatEquality(fragment.activity?.let { ComposeHelpers.statusBarHeight(it, density) } ?: 0f)
            (fourthArg as ComposeStateHolder).value =
                FloatEquality(fragment.activity?.let { ComposeHelpers.statusBarInset(it, density) } ?: 0f)
            Unit
        }

        6 -> {
            val fragment = firstArg as PanelControlFragment
            val density = secondArg as DisplayDensity
            (thirdArg as ComposeStateHolder).value =
                FloatEquality(fragment.activity?.let { ComposeHelpers.statusBarHeight(it, density) } ?: 0f)
            (fourthArg as ComposeStateHolder).value =
                FloatEquality(fragment.activity?.let { ComposeHelpers.statusBarInset(it, density) } ?: 0f)
            Unit
        }

        7 -> {
            val viewModel = firstArg as ShortcutViewModel
            // currentState is the snapshot that gets copied; the category and shortcut list come
            // from later reads of the state.
            val currentState = viewModel.getState()
            val activeCategory = viewModel.getState().selectedCategory
            val buttonDestinationShortcut = secondArg as ButtonDestinationShortcut
            val subCategory = thirdArg as SubCategory
            val newActionSource = ActionSource(buttonDestinationShortcut, subCategory)
            // Picks the first shortcut whose view type is an action-button subcategory equal to
            // the captured one; null if none match.
            val selectedShortcut = viewModel.getState().shortcuts.firstOrNull { shortcut ->
                val viewType = shortcut.viewType
                viewType is ActionButtonSubCategory && viewType.subCategory == subCategory
            }
            // Pair of the matching shortcut, else the captured one, else an empty one.
            val assignedActionPair = ShortcutViewModel.findActionPair(selectedShortcut)
                ?: fourthArg as Pair<*, *>? ?: viewModel.findEmptyShortcut()
            // Everything but shortcutsEditState is kept from currentState; the edit state's last
            // field starts as null.
            viewModel.setState(
                currentState.copy(
                    shortcutsEditState = ShortcutsEditState(
                        activeCategory,
                        newActionSource,
                        assignedActionPair,
                        null,
                    ),
                ),
            )
            Unit
        }

        8 -> {
            val gestureType = (secondArg as Gesture2).id
            val buttonType = (thirdArg as ButtonType).id
            // The button id comes first and the gesture id second, e.g. button 2 with gesture 5
            // gives Destination(2, 5).
            val destination = Destination(buttonType, gestureType)
            @Suppress("UNCHECKED_CAST")
            val onDestinationClick = firstArg as (Destination, TouchControlShortcut) -> Any?
            onDestinationClick(destination, fourthArg as TouchControlShortcut)
            // The callback's result is discarded; this branch always yields Unit.
            Unit
        }

        else -> {
            // Restarts the animation only when the initial or target value changed.
            val state = secondArg as RepeatingValueState
            // Any caseIndex outside 0 to 8 ends up here.
            val initialValue = firstArg as Number
            val targetValue = thirdArg as Number
            // Comparison uses equals on the boxed numbers, so Int 1 and Float 1.0 differ; with
            // stored 0 to 1, new values 0 and 1 do nothing, while 0 and 2 build a fresh animation
            // from 0 to 2.
            if (initialValue != state.initialValue || targetValue != state.targetValue) {
                state.initialValue = initialValue
                state.targetValue = targetValue
                // The new animation takes the spec from fourthArg and the state's converter, with
                // its last argument null.
                state.animation = ValueAnimation(
                    fourthArg as ValueAnimationSpec,
                    state.converter,
                    initialValue,
                    targetValue,
                    null,
                )
                // The three flags mark the transition running, not finished, and due to begin on
                // the next frame.
                state.transition.runningState.value = true
                state.isFinished = false
                state.startOnNextFrame = true
            }
            Unit
        }
    }
}
