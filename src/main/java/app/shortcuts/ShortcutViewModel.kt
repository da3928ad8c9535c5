/*
 * Holds the shortcut screen's State in a Compose MutableState that the shortcut coroutines read
 * and replace through getState and setState. From construction it collects the shortcuts module's
 * event stream and copies each emitted list into State.shortcuts. editActionButton opens the edit
 * screen with a pre-picked pair: the stored selection's match in the gesture's sub-category view,
 * else the selected category's empty shortcut. Clearing the view model wipes that stored
 * selection.
 */
package app.shortcuts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appkit2.Identifier
import app.appkit2.UnsupportedExperienceOpened
import app.di12.AppContainer
import app.display.ActionSource
import app.display.AvailableButton
import app.display.ButtonDestinationShortcut
import app.display.DisplayViewBase
import app.display.ExperienceSnapshot
import app.shortcut.ActionButtonSubCategory
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutType
import bridanix.CoroutineExceptionFallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import shortcuts.ExperienceHolder
import kotlin.coroutines.CoroutineContext

class ShortcutViewModel : ViewModel(), CoroutineScope {
    /**
     * Must stay declared before categoryFlow: shareIn(this) reads coroutineContext during
     * construction, and that getter adds this value to viewModelScope's context.
     */
    private val scope: CoroutineExceptionFallback = CoroutineExceptionFallback(this)

    private val stateHolder: MutableState<State> =
        mutableStateOf(
            State(
                shortcuts = SnapshotStateList(),
                assignedShortcuts = SnapshotStateList(),
                selectedCategory = ActionButtonSubCategory(ShortcutType.ACTION_BUTTON),
                selectedAction = null,
                selectedExperience = null,
                screenState = AudioModel,
                isEnabled = false,
                position = -1,
                isLoading = true,
            ),
        )

    /**
     * WhileSubscribed runs the upstream only while something collects; the init block's collector
     * keeps it live until viewModelScope is cancelled.
     */
    private val categoryFlow =
        ExperienceHolder.repository
            .shortcutsModule()
            .shortcutEventsUseCase
            .value
            .eventManager
            .events
            .shareIn(this, SharingStarted.WhileSubscribed())

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + scope

    init {
        launch {
            categoryFlow.collect { shortcuts ->
                setState(getState().copy(shortcuts = shortcuts as List<DisplayViewBase>))
            }
        }
    }

    /**
     * Returns null when no view's viewType equals the selected category or that view has no
     * shortcut.empty button; otherwise pairs that experience with its first item's first action.
     */
    fun findEmptyShortcut(): Pair<ExperienceSnapshot, ShortcutActionModel>? {
        return getState().shortcuts
            .firstOrNull {
                it.viewType == getState().selectedCategory
            }?.buttons
            ?.firstOrNull {
                it.first.shortcutId == "shortcut.empty"
            }?.let {
                Pair(it.first, it.second.items.first().actions.first())
            }
    }

    /**
     * Edits the shortcut on [button] of [subCategory] (a gesture row of the sheet): the pick of the
     * stored feature in that sub-category's shortcuts, else the selected category's empty shortcut.
     */
    fun editActionButton(button: ButtonDestinationShortcut, subCategory: ShortcutType) {
        val selectedShortcut = getState().shortcuts.firstOrNull { shortcut ->
            val viewType = shortcut.viewType
            viewType is ActionButtonSubCategory && viewType.subCategory == subCategory
        }
        // A stored pick that is absent from the sub-category view, or no stored pick at all, falls
        // back to the empty shortcut; the edit state's last argument starts as null.
        val assignedActionPair = findActionPair(selectedShortcut) ?: findEmptyShortcut()
        setState(getState().copy(screenState = ShortcutsEditState(getState().selectedCategory, ActionSource(button, subCategory), assignedActionPair, null)))
    }

    fun getState(): State = stateHolder.value

    /**
     * Replaces the whole State, so callers build it from getState().copy(...) read just before,
     * keeping fields set by other callers.
     */
    fun setState(value: State) {
        stateHolder.value = value
    }

    override fun onCleared() {
        ExperienceHolder.repository
            .shortcutsModule()
            .clearSelectionUseCase
            .value
            .repository
            .store
            .selectedFeatureId = null

        super.onCleared()
    }

    companion object {
        /**
         * Null when there is no view or no stored selectedFeatureId; otherwise the first button
         * whose featureId equals it, paired with its first item's first action.
         */
        fun findActionPair(shortcut: DisplayViewBase?): Pair<ExperienceSnapshot, ShortcutActionModel>? {
            if (shortcut == null) return null

            val savedConfig =
                ExperienceHolder.repository
                    .shortcutsModule()
                    .selectionReaderUseCase
                    .value
                    .repository
                    .store
                    .selectedFeatureId ?: return null

            return shortcut.buttons.firstOrNull {
                it.first.featureId == savedConfig
            }?.let { Pair(it.first, it.second.items.first().actions.first()) }
        }

        fun runOrPostAction(
            identifier: Identifier,
            action: () -> Unit,
        ) {
            val config = AppContainer.appKit
            // When the appKit singleton is restricted, the action never runs and an
            // UnsupportedExperienceOpened event for identifier is dispatched instead.
            if (!config.getSingleton().isRestricted) {
                action()
            } else {
                config.dispatchEvent(UnsupportedExperienceOpened(identifier))
            }
        }
    }
}

/** A shortcuts view's items are the buttons it offers (experience, actions). */
@Suppress("UNCHECKED_CAST")
private val DisplayViewBase.buttons: List<AvailableButton> get() = getItems() as List<AvailableButton>
