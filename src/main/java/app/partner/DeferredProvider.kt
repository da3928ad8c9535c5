/*
 * Acts as a zero-argument function whose result depends on an integer tag fixed at construction,
 * with owner holding the object that tag works on. invoke switches on switchingId, casts owner to
 * the type that tag expects and returns a derived value. These values include fragment arguments,
 * a ViewModelStoreOwner from another supplier, a lazily held dependency, a built URL and a preset
 * observable. Tags 7, 28 and the else branch only perform side effects and return Unit. Several
 * tags call another DeferredProvider, so providers can be nested. Each tag must be paired with the
 * matching owner type; a mismatch fails at the cast.
 */
package app.partner

import app.media.MultiAdapter
import app.analytics.AnalyticsRunner
import app.analytics.AnalyticsUserContext
import androidx.lifecycle.ViewModelStoreOwner as B0_2
import battery.BatteryPredictionHost
import app.dallalin.flow.CallbackRouter
import com.rentenia.earbuds.presentation.scanning.partnerapp.PartnerAppFragment
import com.rentenia.earbuds.presentation.store.StoreFragment
import com.rentenia.earbuds.presentation.userfeedback.UserFeedbackFragment
import app.misc.Orientation
import androidx.compose.ui.geometry.Offset
import app.bramedor.SheetProvider
import app.dispatch3.TaggedHolder
import input.InputHolder
import input.InputNode
import io.mimi.sdk.core.model.personalization.updown.Default
import io.mimi.sdk.core.model.personalization.updown.Down
import io.mimi.sdk.core.model.personalization.updown.Metadata
import io.mimi.sdk.core.model.personalization.updown.Presets
import io.mimi.sdk.core.model.personalization.updown.Up
import io.mimi.sdk.core.model.personalization.updown.UpDownPreset
import items.ConvertedItem
import layout.LayoutStateHolder
import layout.SlotState
import app.lorvevel.control.Ab1568FotaControl
import app.maps.MapUtils
import app.di4.NetworkModule
import node.CompositionDisplay
import permissions.FragmentOwnerAccessor
import presets.PresetStore
import processing.ParameterStateTag
import processing.ProcessingParameter
import processing.ProcessingParameterState
import runtime.ComposeStateHolder
import app.scanning.ScanningFragmentViewModelSupplier
import com.rentenia.sdk.android.di.components.SdkComponent
import app.earbuds.control.SettingsLazyProvider
import ralvavia.RalvaViaHost
import sources.SourceItem
import app.state5.AsyncState
import app.state5.StateObservable
import app.auth3.AppDependencies
import app.auth3.StoreConfig
import app.holder2.SwitchableHolder
import tracking.RevisionTracker
import api.baseurl.ApiBaseUrlRepository
import api.baseurl.BaseUrlResolver
import vector.ChildList
import vector.NodeVector

/**
 * owner is nullable so that tags 17, 23 and 26 can return a null host or fragment as it is. The
 * other tags cast owner to a non-null type, so a null owner fails at the cast.
 */
class DeferredProvider(
    val owner: Any?,
    val switchingId: Int
) : () -> Any? {

    /**
     * Returns Any?, so callers must cast the result. Branches that do not return early reach the
     * final return Unit.
     */
    override fun invoke(): Any? {
        when (this.switchingId) {
            0 -> {
                // Missing arguments are treated as an error and thrown as IllegalStateException
                // instead of being returned as null.
                val fragment = this.owner as PartnerAppFragment
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }

            1 -> {
                return (this.owner as FragmentOwnerAccessor).invoke() as B0_2
            }

            // Each call builds a new AnalyticsRunner from the context's module and measurement
            // client; nothing is cached here.
            2 -> {
                return AnalyticsRunner(
                    (this.owner as AnalyticsUserContext).module,
                    (this.owner as AnalyticsUserContext).measurementClient
                )
            }

            3 -> {
                return (this.owner as ComposeStateHolder).value as Offset
            }

            4 -> {
                val snapshot = (this.owner as Ab1568FotaControl).layoutSnapshot()
                // The viewport size packs width in the high and height in the low 32 bits
                val extent = when (snapshot.orientation) {
                    // Vertical takes the low half and Horizontal takes the high half of the packed
                    // size.
                    Orientation.Vertical -> snapshot.viewportSize() and 0xffffffffL
                    Orientation.Horizontal -> snapshot.viewportSize() shr 32
                }
                // The extent along the axis is scaled to 5 percent. For example, a vertical
                // snapshot whose low 32 bits hold 2000 gives 2000 * 0.05 = 100f.
                return extent.toInt() * 0.05f
            }

            5 -> {
                // Allocates an all-null array with the same length as the source array; an empty
                // source gives an empty array.
                return arrayOfNulls<ConvertedItem>(
                    (this.owner as Array<SourceItem>).size
                )
            }

            6 -> {
                val scanningFragmentViewModel =
                    (this.owner as ScanningFragmentViewModelSupplier).invoke() as B0_2
                return scanningFragmentViewModel
            }

            7 -> {
                // Increments revision only while it still equals expectedRevision, so repeated
                // calls bump it at most once. For example, expected 4 and revision 4 give 5; a
                // second call sees 5 and leaves it unchanged.
                val tracker = this.owner as RevisionTracker
                val expected = tracker.expectedRevision
                val revision = tracker.revision
                if (expected == revision.getIntValue()) {
                    revision.setIntValue(revision.getIntValue() + 1)
                }
            }

            8 -> {
                // Tags 8, 9 and 10 behave identically: each calls the SheetProvider and casts its
                // result to ViewModelStoreOwner.
                return (this.owner as SheetProvider).invoke() as B0_2
            }

            9 -> {
                return (this.owner as SheetProvider).invoke() as B0_2
            }

            10 -> {
                return (this.owner as SheetProvider).invoke() as B0_2
            }

            11 -> {
                // Takes the base URL from the network module's repository on every call, appends
                // oauth2/token to its path and builds a new URL.
                val builder = (((this.owner as NetworkModule).core.repository.value as ApiBaseUrlRepository) as BaseUrlResolver)
                    .resolveApiBaseUrl().newBuilder()
                builder.addPathSegments("oauth2/token")
                return builder.build()
            }

            12 -> {
                val multiAdapter = this.owner as MultiAdapter
                // Tags 12, 13 and 14 read a Lazy stored on a holder and cast its value to a
                // concrete type; a Lazy holding a different type fails at that cast.
                return (multiAdapter.target as Lazy<*>).value as StoreConfig
            }

            13 -> {
                val taggedHolder = this.owner as TaggedHolder
                return (taggedHolder.secondary as Lazy<*>).value as SdkComponent
            }

            14 -> {
                val switchableHolder = this.owner as SwitchableHolder
                return (switchableHolder.tertiary as Lazy<*>).value as AppDependencies
            }

            15 -> {
                return (this.owner as InputHolder).current
            }

            16 -> {
                return (this.owner as InputNode).currentValue()
            }

            17 -> {
                // Tags 17, 23 and 26 return the owner itself, cast to a nullable type.
                return this.owner as RalvaViaHost?
            }

            18 -> {
                // Tags 18, 24 and 27 call another DeferredProvider and cast its result to
                // ViewModelStoreOwner, so the inner provider's tag decides what is produced.
                return (this.owner as DeferredProvider).invoke() as B0_2
            }

            19 -> {
                return (this.owner as SettingsLazyProvider).invoke() as B0_2
            }

            20 -> {
                return (this.owner as SettingsLazyProvider).invoke() as B0_2
            }

            21 -> {
                val presetStore = this.owner as PresetStore
                // Copies the persisted up/down presets field by field into the SDK model types. A
                // null persisted value gives an AsyncState wrapping null. Each of default, down
                // and up stays null when it is absent from storage.
                val upDownPresets = presetStore.persistence.upDownPresets
                val asyncState = AsyncState(
                    upDownPresets?.let { preset ->
                        UpDownPreset(
                            preset.metadata.let { metadata ->
                                Metadata(
                                    metadata.name,
                                    metadata.techLevel,
                                    metadata.version
                                )
                            },
                            preset.presets.let { presets ->
                                Presets(
                                    presets.defaultPreset?.let {
                                        Default(
                                            it.payload
                                        )
                                    },
                                    presets.downPreset?.let {
                                        Down(
                                            it.payload
                                        )
                                    },
                                    presets.upPreset?.let {
                                        Up(it.payload)
                                    }
                                )
                            }
                        )
                    }
                )
                // Each invoke creates a new observable named upDownPresets. Its updates are routed
                // back to the store through CallbackRouter tag 8.
                val stateObservable = StateObservable(asyncState, "upDownPresets")
                stateObservable.onUpdate = CallbackRouter(
                    presetStore,
                    8
                )
                return stateObservable
            }

            22 -> {
                // Looks up the entry for a fixed id in the controller that MapUtils returns for
                // this fragment.
                return MapUtils.controllerFor(this.owner as StoreFragment).entryFor(
                    2131363066
                )
            }

            23 -> {
                return this.owner as BatteryPredictionHost?
            }

            24 -> {
                return (this.owner as DeferredProvider).invoke() as B0_2
            }

            25 -> {
                val processingParameter = this.owner as ProcessingParameter
                // Prefers the value provider's result and falls back to the stored value when the
                // provider is absent or returns null. The resulting state is always tagged
                // DEFAULT.
                val value = processingParameter.valueProvider?.invoke()
                return ProcessingParameterState(value ?: processingParameter.value, ParameterStateTag.DEFAULT)
            }

            26 -> {
                return this.owner as UserFeedbackFragment?
            }

            27 -> {
                return (this.owner as DeferredProvider).invoke() as B0_2
            }

            28 -> {
                val slotState = this.owner as SlotState
                // Deactivates the composition only when activeState is false; a null composition
                // is skipped. The state value is cast to Boolean, so a non-Boolean value fails
                // here.
                if (!(slotState.activeState.value as Boolean)) {
                    slotState.composition?.deactivate()
                }
            }

            else -> {
                // The else branch covers tag 29 and any other unmatched tag. Only when the root's
                // current child count differs from knownChildCount does it flag slots and schedule
                // an update.
                val layoutState = (this.owner as LayoutStateHolder).state()
                val root = layoutState.root
                val childCount = ((root.children() as ChildList).backing as NodeVector).size
                if (layoutState.knownChildCount != childCount) {
                    // Flag every occupied slot of the map for refresh
                    val slots = layoutState.slots
                    val values = slots.values
                    val metadata = slots.metadata
                    // Each metadata word covers a group of eight slots, one byte per slot, and
                    // values are indexed group * 8 + index. With fewer than two metadata words,
                    // lastGroup is negative and no slot is scanned.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // A group whose word fails this mask test is skipped without examining
                            // its bytes.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 for every group before lastGroup and 7 for lastGroup
                                // itself. For example, with lastGroup 3, group 1 gives (1 -
                                // 3).inv() = 1, ushr 31 = 0, so count is 8. Group 3 gives
                                // (0).inv() = -1, ushr 31 = 1, so count is 7.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (index in 0 until count) {
                                    // A low byte below 128 marks an occupied slot, whose value is
                                    // flagged. Shifting the word right by 8 then brings the next
                                    // slot's byte into the low position.
                                    if ((word and 0xffL) < 128L) {
                                        (values[(group shl 3) + index] as SlotState).needsRefresh = true
                                    }
                                    word = word shr 8
                                }
                                // Only the last group scans fewer than eight bytes, so the loop
                                // ends there.
                                if (count != 8) break
                            }
                            if (group == lastGroup) break
                            group++
                        }
                    }
                    // A lookahead root schedules a lookahead update unless one is already
                    // scheduled. Any other root schedules a normal update unless needsUpdate
                    // already reports pending work.
                    if (root.lookaheadRoot != null) {
                        if (!root.delegate.updateScheduled) {
                            CompositionDisplay.scheduleLookaheadUpdate(root, false, 7)
                        }
                    } else if (!root.needsUpdate()) {
                        CompositionDisplay.scheduleUpdate(root, false, 7)
                    }
                }
            }
        }
        // Only tags 7, 28 and the else branch reach this line; every other tag returns earlier.
        return Unit
    }
}
