/*
 * Provides one two-argument function object whose behaviour is fixed by an integer kind given at
 * construction, with the receiver supplying the object that the chosen branch works on. The
 * branches cover Bluetooth pairing transitions, pointer and drag handling, packed alignment
 * offsets, flow-context checks, snapshot change routing, download completion, and several
 * composable bodies for fragments, a widget, a billing card, a delete-account dialog and region
 * selection. Every branch casts the receiver and both arguments to the types its kind expects, so
 * a receiver or argument of the wrong type fails with a ClassCastException. The composable
 * branches share one shape: they test the flag bits, run their content only if the composer says
 * so, and otherwise skip to the end of the group. Depending on the kind, the result is Unit, a
 * Boolean, a PackedOffset, an Int accumulator or whatever a delegated call returns.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.constants

import account.AccountDialogFragment
import account.AccountDialogViewModel
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import androidx.compose.foundation.layout.LayoutWeightElement
import app.analytics4.Region2
import app.coroutines.CollectionsKt
import app.crosssell3.PaywallFunctionRef
import app.di3.ServiceComponent2
import app.reconnect.ReceiverEntryPoint
import app.di8.WidgetContent
import app.di8.WidgetStateHolder
import app.experience.storage.OnboardingStore
import app.logging.Logger2
import app.shortcut.ui.ShortcutComposablesKt
import app.theme.AppTheme
import app.ui.compose2.CallableRef
import app.ui.compose2.UiHelpers
import audio.AudioModelHolder
import callbacks.ObserverTask
import channels.ChangeChannel
import clipping.ClipModifiers
import collection.ObjectSet
import collection.ObjectSets
import com.rentenia.earbuds.presentation.main.MainActivity
import com.rentenia.earbuds.presentation.onboarding.region.RegionSelectionFragment
import com.rentenia.earbuds.presentation.scanning.scanning.ScanningFragment
import com.rentenia.feature.equalizer.ui.EqualizerFragment
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.sidetone.feature.SideToneTransportRepository
import compose.ContentLambda
import compose.ScrollNode
import compose.ScrollTask
import context.ContextElement
import coroutines.Builders
import coroutines.CoroutineJob
import coroutines.JobFields
import coroutines.JobKey
import coroutines.ParentHandle
import coroutines.WaitingContinuation
import design.ThemeWrapper
import dialogs.DialogFunctionRef
import downloads.DownloadCleanup
import entrypoints.EntryPointLookup
import feature.FeatureDialogFragment
import feature.FeatureFragment
import feature.FeatureViewModel
import flows.SafeFlowCollector
import geometry.PackedPoint
import graphics.ColorAlpha
import graphics.GraphicsHelpers
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import billing.BillingItem
import keyhash.KeyHashUpdater
import kotlin.jvm.internal.Ref
import lambdas.ComposableLambdas
import layouts.Arrangements
import layouts.ColumnPolicies
import layouts.RowPolicies
import layouts.Spacers
import lifecycle.LifecycleFlows
import nodes.NodeFactories
import observers.ReadObserver
import pairing.PairingError
import pointer.PointerChange
import preconditions.LayoutChecks
import rects.RectComparator
import runtime.ChangeNotifier
import runtime.ComposeState
import androidx.compose.runtime.Composer
import runtime.ComposerDefaults
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.DisposableState
import runtime.ObservedState
import runtime.RecompositionScheduler
import runtime.RuntimeErrors
import runtime.RuntimeHelpers
import runtime.SchedulerState
import scanning.ScanUiState
import screens.ScreenComposables
import shapes.RoundedShapes
import sliders.SliderController
import snapshot.Snapshot
import snapshot.TrackedObject
import snapshots.ChangeObserver
import spacing.Spacing
import text.DragHandler
import app.experience5.Alignments
import app.experience5.BoxAlignment
import app.experience5.HorizontalAlignment
import app.experience5.ModifierMaterializer
import app.experience5.ModifierRoot
import app.experience5.VerticalAlignment
import unit.Direction
import unit.PackedOffset
import unit.PackedSize
import widget.WidgetLayout
import wrappers.ReadNotifier
import wrappers.SetWrapper
import work.WorkScheduler
import requests.WorkRequestSpec

/**
 * Two-argument callable that dispatches on `$kind`; `receiver` is typed as Any and is cast
 * differently by each branch, so the pair must be built together with matching types.
 */
class SessionController(
    @JvmField val `receiver`: Any,
    @JvmField val `$kind`: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Picks a branch by `$kind`, and any value not matched by 0 to 22 falls to the
     * region-selection composable. The meaning of m1 and m2, and the type of the result, are set
     * by the chosen branch.
     */
    override fun invoke(m1: Any?, m2: Any?): Any? {
        // The when is used as an expression, so each branch's last expression is the value
        // returned to the caller.
        return when (`$kind`) {
            0 -> {
                val gattState = m1 as ConnectionStatus
                val previousState = m2 as ConnectionStatus
                val connection = `receiver` as GattConnection
                previousState.toString()
                // Bond status changes are only acted on while the connection itself is inducing
                // pairing or pairing. In any other connection state the callback does nothing and
                // returns Unit.
                val current = connection.state
                if (current == BluetoothState.INDUCING_PAIRING || current == BluetoothState.PAIRING) {
                    when (gattState) {
                        ConnectionStatus.BONDING -> connection.updateState(BluetoothState.PAIRING)
                        // A drop to NONE counts as a pairing failure only when the previous status
                        // was not BONDING. For example, BONDING followed by NONE reports nothing,
                        // while a move from any other status to NONE reports PAIRING_FAILED.
                        ConnectionStatus.NONE -> if (previousState != ConnectionStatus.BONDING) connection.reportFailure(
                            PairingError.PAIRING_FAILED
                        )

                        // Once bonded, the bond receiver is unregistered before registration
                        // starts, so later bond broadcasts no longer reach this connection.
                        ConnectionStatus.BONDED -> {
                            connection.unregisterBondReceiver()
                            connection.startRegistration()
                        }
                    }
                }
                Unit
            }

            1 -> {
                val change = m1 as PointerChange
                val value = m2 as Float
                // The pointer change is consumed before the value is stored, so other handlers see
                // it as already handled. The float is written into the shared FloatRef that the
                // enclosing code reads.
                change.consume()
                (`receiver` as Ref.FloatRef).element = value
                Unit
            }

            2 -> {
                val speedDp = m1 as Float
                val heightDp = m2 as Float
                val node = `receiver` as ScrollNode
                // Starts a ScrollTask with the speed and height on the node's own coroutine scope,
                // so the task is bound to that scope rather than to the caller.
                Builders.launch(
                    node.coroutineScope(),
                    null,
                    null,
                    ScrollTask(node, speedDp, heightDp, null),
                    3
                )
                // Returns true right after launching and does not wait for the scroll to finish.
                true
            }

            3 -> {
                val composer = m1 as Composer
                val flag = m2 as Int
                // Only the low two bits of flag matter here. A value of 2 marks the call as
                // skippable, so flag 6 gives changed = false, while flag 3 or 0 gives true.
                val changed = (3 and flag) != 2
                val composer2 = composer as ComposerImpl
                // The composer combines the change bit with bit 0 of flag to decide whether to run
                // the body. When it declines, skipToGroupEnd below keeps the slot table aligned.
                if (composer2.shouldExecute(changed, flag and 1)) {
                    val fragment = `receiver` as ScanningFragment
                    // Collects the view model's UI state in a lifecycle-aware way, with
                    // ScanUiState(false, false) as the value used before the first emission.
                    val uiState = LifecycleFlows.collectWithLifecycle(
                        fragment.viewModel().uiState, ScanUiState(false, false), composer2, 0
                    )
                    ScreenComposables.screen(
                        ComposableLambdas.composableLambda(
                            1529499444, ContentLambda(1, fragment, uiState), composer2
                        ), composer2, 6
                    )
                } else {
                    // Skipping must still advance past the group that the body would have written,
                    // or later groups would read the wrong slots.
                    composer2.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val size = m1 as PackedSize
                val direction = m2 as Direction
                // Width sits in the upper 32 bits of the packed size. For example, a packed value
                // of (120 shl 32) or 40 gives width 120.
                val width = (size.packed shr 32).toInt()
                // x from the alignment in the upper 32 bits, y = 0 in the lower ones
                PackedOffset(
                    ((`receiver` as HorizontalAlignment).align(0, width, direction).toLong() shl 32) or
                            (0L and 0xffffffffL)
                )
            }

            5 -> {
                val size = m1 as PackedSize
                m2 as Direction
                // Height sits in the lower 32 bits, so masking with 0xffffffff keeps just the
                // height. For example, (120 shl 32) or 40 gives height 40.
                val height = (size.packed and 0xffffffffL).toInt()
                // x is 0 and y is the vertical alignment result. The mask stops a negative y from
                // spreading its sign bits into the x half.
                PackedOffset(
                    (0L shl 32) or (0xffffffffL and (`receiver` as VerticalAlignment).align(0, height).toLong())
                )
            }

            6 -> {
                val size = m1 as PackedSize
                val direction = m2 as Direction
                // Box alignment works on the whole packed size and returns an already packed
                // offset, so the Long is wrapped as it is.
                PackedOffset((`receiver` as BoxAlignment).align(0L, size.packed, direction))
            }

            7 -> {
                m1 as PointerChange
                // The pointer change is cast but not consumed here. Only the packed drag delta
                // goes to the handler.
                val dragAmount = (m2 as PackedPoint).packed
                (`receiver` as DragHandler).onDrag(dragAmount)
                Unit
            }

            8 -> {
                // This is one step of a fold over a coroutine context. The accumulator counts
                // matching elements, and a mismatch turns the running total into Int.MIN_VALUE.
                val accumulator = m1 as Int
                val element = m2 as ContextElement
                val key = element.key
                // Looks up the element with the same key in the collector's saved context, to
                // compare it with the element now being emitted.
                val previousElement = (`receiver` as SafeFlowCollector).collectContext.get(key)
                // Job elements are not compared by identity. The emitting job may sit inside
                // scoped coroutines below the collecting job, so the code walks up from it
                // instead.
                if (key === JobKey.instance) {
                    val collectJob = previousElement as CoroutineJob?
                    var currentChild = element as CoroutineJob?
                    var emissionParent: Any? = null
                    // Walk up through scoped coroutines to the job that emitted
                    while (currentChild != null) {
                        // The walk stops at the collecting job or at the first job that is not a
                        // ScopedCoroutine. That job is treated as the job that emitted.
                        if (currentChild === collectJob || currentChild !is ScopedCoroutine) {
                            emissionParent = currentChild
                            break
                        }
                        // A scoped coroutine with a parent handle moves on to its parent, and one
                        // without a handle ends the walk with no emission parent.
                        val parentHandle = JobFields.parentHandle.get(currentChild) as ParentHandle?
                        if (parentHandle != null) {
                            currentChild = parentHandle.parent
                            continue
                        }
                        // The walk reached a scoped coroutine without a parent, so emissionParent
                        // stays null. That passes only when the collecting job is also null.
                        currentChild = null
                    }
                    // Any emission parent other than the collecting job means the emission came
                    // from another coroutine, which raises an IllegalStateException through
                    // error().
                    if (emissionParent !== collectJob) {
                        error(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A matching job adds one only when the collector had a job, so a context
                    // without a job contributes nothing.
                    if (collectJob != null) accumulator + 1 else accumulator
                } else {
                    // For other keys, identity decides the result. A different element yields
                    // Int.MIN_VALUE, and later +1 steps keep it negative for any realistic fold
                    // length, so the mismatch shows up in the final count.
                    if (element !== previousElement) Int.MIN_VALUE else accumulator + 1
                }
            }

            9 -> {
                val composer = m1 as Composer
                val flag = m2 as Int
                val changed = (3 and flag) != 2
                val composer2 = composer as ComposerImpl
                if (composer2.shouldExecute(changed, flag and 1)) {
                    val fragment = `receiver` as FeatureFragment
                    // Reads the view model through its lazy delegate and collects its UI state as
                    // composable state, so the content recomposes when the state emits.
                    val uiState = RuntimeHelpers.collectAsState(
                        (fragment.viewModelLazy.value as FeatureViewModel).uiState, composer2
                    )
                    // Wraps the fragment's content in the app theme. The content lambda gets both
                    // the fragment and the collected state.
                    ThemeWrapper.themed(
                        ComposableLambdas.composableLambda(
                            1176076170, ContentLambda(7, fragment, uiState), composer2
                        ), composer2, 6
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                Unit
            }

            10 -> {
                val composer = m1 as Composer
                val flag = m2 as Int
                val changed = (3 and flag) != 2
                val composer2 = composer as ComposerImpl
                if (composer2.shouldExecute(changed, flag and 1)) {
                    val fragment = `receiver` as FeatureDialogFragment
                    val uiState = RuntimeHelpers.collectAsState(fragment.viewModel().uiState, composer2)
                    ThemeWrapper.themed(
                        ComposableLambdas.composableLambda(
                            -89652150, ContentLambda(8, fragment, uiState), composer2
                        ), composer2, 6
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                Unit
            }

            11 -> {
                val composer = m1 as Composer
                val flag = m2 as Int
                val changed = (3 and flag) != 2
                val composer2 = composer as ComposerImpl
                if (composer2.shouldExecute(changed, flag and 1)) {
                    val entryPointClass = ReceiverEntryPoint::class.java
                    val context = `receiver` as Context
                    // Resolves the entry point from the application that the context belongs to,
                    // then casts it to ServiceComponent2 to reach the widget state provider.
                    val component =
                        EntryPointLookup.fromApplication(entryPointClass, context) as ReceiverEntryPoint as ServiceComponent2
                    val stateHolder = component.widgetStateProvider.get() as WidgetStateHolder
                    // Three separate states are collected: configuration, pairing requested and
                    // active. Each one recomposes the widget independently when it changes.
                    val appConfig = RuntimeHelpers.collectAsState(stateHolder.configState, composer2)
                    val isPairingRequested = RuntimeHelpers.collectAsState(stateHolder.pairingRequestedState, composer2)
                    val isActive = RuntimeHelpers.collectAsState(stateHolder.activeState, composer2)
                    // The intent opens MainActivity. NEW_TASK lets it start from a non-activity
                    // context such as a widget, and CLEAR_TOP with SINGLE_TOP reuses an existing
                    // instance rather than stacking a new one.
                    val activityIntent = Intent(context, MainActivity::class.java)
                    activityIntent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    // The widget content receives the launch intent and the three collected
                    // states, in that order.
                    WidgetLayout.root(
                        null, ComposableLambdas.composableLambda(
                            1110710349, WidgetContent(
                                activityIntent,
                                isPairingRequested,
                                isActive,
                                appConfig
                            ), composer2
                        ), composer2, 48
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                Unit
            }

            12 -> {
                val composer = m1 as Composer
                val flag = m2 as Int
                val changed = (3 and flag) != 2
                val composer2 = composer as ComposerImpl
                if (composer2.shouldExecute(changed, flag and 1)) {
                    // Builds a card as a Column holding a Row (title, weighted spacer, expiry
                    // date), then a vertical gap, then a details text. The nodes are emitted by
                    // hand through the composer.
                    val modifier = ModifierRoot.instance
                    val cardModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.a_2.b(
                            ClipModifiers.clip(modifier, RoundedShapes.of(22f)),
                            ColorAlpha.withAlpha(AppTheme.colors(composer2).surface.secondary, 0.75f),
                            GraphicsHelpers.rectangleShape
                        ),
                        16f
                    )
                    // Column node
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.topArrangement, Alignments.startAligned, composer2, 0
                    )
                    // Each node reads the compound key hash, the local map and the materialized
                    // modifier before the node starts, so these values describe the node's
                    // position in the composition.
                    val columnKeyHash = composer2.compoundKeyHash.hashCode()
                    val columnLocals = composer2.currentLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(composer2, cardModifier)
                    val nodeFactory = NodeFactories.constructor
                    // Starts a reusable node and either creates it on first insertion or reuses
                    // the existing one on recomposition. The setters that follow apply to this
                    // node.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory)
                    } else {
                        composer2.useNode()
                    }
                    val setMeasurePolicy = NodeFactories.setMeasurePolicy
                    RuntimeHelpers.set(composer2, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeFactories.setLocalMap
                    RuntimeHelpers.set(composer2, columnLocals, setLocalMap)
                    val setKeyHash = NodeFactories.setKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs. For example, a recomposition that keeps the hash at 1234 skips the
                    // update.
                    if (composer2.inserting || composer2.rememberedValue() != columnKeyHash) {
                        KeyHashUpdater.apply(columnKeyHash, composer2, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeFactories.setModifier
                    RuntimeHelpers.set(composer2, columnModifier, setModifier)
                    // Row node
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.startArrangement, Alignments.topAligned, composer2, 0
                    )
                    val rowKeyHash = composer2.compoundKeyHash.hashCode()
                    val rowLocals = composer2.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer2, rowModifier)
                    // The same start, create-or-reuse and set sequence now repeats for the Row,
                    // which is nested inside the still-open Column.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory)
                    } else {
                        composer2.useNode()
                    }
                    RuntimeHelpers.set(composer2, rowPolicy, setMeasurePolicy)
                    RuntimeHelpers.set(composer2, rowLocals, setLocalMap)
                    if (composer2.inserting || composer2.rememberedValue() != rowKeyHash) {
                        KeyHashUpdater.apply(rowKeyHash, composer2, rowKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(composer2, rowMaterialized, setModifier)
                    // The billing item supplies the title, the expiry instant and the details for
                    // the three text calls below.
                    val billing = `receiver` as BillingItem
                    ShortcutComposablesKt.text(
                        billing.title,
                        null,
                        AppTheme.colors(composer2).content.onSurface,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        AppTheme.typography(composer2).title,
                        composer2,
                        0,
                        0,
                        65530
                    )
                    if (!(1.0f > 0.0)) {
                        LayoutChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Weighted spacer pushes the date to the end of the row
                    Spacers.spacer(composer2, LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
                    // With no expiry instant, the formatted date stays null and an empty string is
                    // shown in its place.
                    val expiresAt = billing.expiresAt
                    var formattedExpirationDate: String? = null
                    if (expiresAt != null) {
                        // The instant is converted in the system default zone and formatted in
                        // MEDIUM style for the default locale, so the shown date follows the
                        // device settings.
                        val date = expiresAt.atZone(ZoneId.systemDefault()).toLocalDate()
                        formattedExpirationDate = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                            .withLocale(Locale.getDefault())
                            .format(date)
                    }
                    ShortcutComposablesKt.text(
                        formattedExpirationDate ?: "",
                        null,
                        ColorAlpha.withAlpha(AppTheme.colors(composer2).content.onSurface, 0.5f),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        AppTheme.typography(composer2).caption,
                        composer2,
                        0,
                        0,
                        65530
                    )
                    // Closes the Row node. The Column stays open so that the gap and the details
                    // text land inside it, below the row.
                    composer2.end(true)
                    // Puts 12 of vertical space between the title row and the details text.
                    Spacing.vertical(12, composer2, 6)
                    ShortcutComposablesKt.text(
                        billing.details,
                        null,
                        ColorAlpha.withAlpha(AppTheme.colors(composer2).content.onSurface, 0.7f),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        AppTheme.typography(composer2).caption,
                        composer2,
                        0,
                        0,
                        65530
                    )
                    // Closes the Column node. Together with the earlier end, this pairs with the
                    // two startReusableNode calls.
                    composer2.end(true)
                } else {
                    composer2.skipToGroupEnd()
                }
                Unit
            }

            13 -> {
                val sourceRect = m1 as RectF
                val candidateRect = m2 as RectF
                val sourceBounds = GraphicsHelpers.toBounds(sourceRect)
                val candidateBounds = GraphicsHelpers.toBounds(candidateRect)
                // Mode 22 accepts any candidate whose bounds overlap the source. Every other mode
                // requires the source's centre to fall inside the candidate.
                when ((`receiver` as RectComparator).mode) {
                    22 -> sourceBounds.overlaps(candidateBounds)
                    else -> candidateBounds.contains(sourceBounds.center())
                }
            }

            14 -> {
                val composer = m1 as Composer
                val flag = m2 as Int
                val changed = (3 and flag) != 2
                val composer2 = composer as ComposerImpl
                if (composer2.shouldExecute(changed, flag and 1)) {
                    // All four strings and all theme colours are read at composition time, so a
                    // change of theme or configuration is picked up on the next recomposition.
                    val title = UiHelpers.stringResource(composer2, 2132017197)
                    val titleColor = AppTheme.colors(composer2).content.primary
                    val message = UiHelpers.stringResource(composer2, 2132017195)
                    val messageColor = AppTheme.colors(composer2).content.primary
                    val confirmText = UiHelpers.stringResource(composer2, 2132017205)
                    val confirmTextColor = AppTheme.colors(composer2).content.secondary
                    val confirmBackground = AppTheme.colors(composer2).surface.primary
                    val confirmBorder = AppTheme.colors(composer2).surface.primary
                    val dismissText = UiHelpers.stringResource(composer2, 2132017207)
                    val dismissColor = AppTheme.colors(composer2).content.primary
                    val containerColor = AppTheme.colors(composer2).container.dialog
                    val spacing = 16f
                    val cornerRadius = AppTheme.dimens(composer2).dialog.cornerRadius
                    val fragment = `receiver` as AccountDialogFragment
                    val acceptViewModel = fragment.viewModel()
                    // changed() and rememberedValue() take consecutive slots, so the accept lambda
                    // and the dismiss lambda each keep a fixed slot. Reordering these calls would
                    // swap what each slot returns.
                    val acceptChanged = composer2.changed(acceptViewModel)
                    var acceptAction = composer2.rememberedValue()
                    val empty = ComposerDefaults.empty
                    // The accept callback is rebuilt only when the view model instance changes or
                    // the slot is still empty. Otherwise the stored reference is reused, so the
                    // dialog sees a stable callback.
                    if (acceptChanged || acceptAction === empty) {
                        acceptAction = PaywallFunctionRef(
                            0,
                            acceptViewModel,
                            AccountDialogViewModel::class.java,
                            "onDeleteAccountAccept",
                            "onDeleteAccountAccept()Lkotlinx/coroutines/Job;",
                            8,
                            1
                        )
                        composer2.updateRememberedValue(acceptAction)
                    }
                    // The stored reference is used as a no-argument function, and calling it
                    // invokes onDeleteAccountAccept on the view model.
                    val onAccept = acceptAction as () -> Any?
                    val dismissViewModel = fragment.viewModel()
                    val dismissChanged = composer2.changed(dismissViewModel)
                    // The second slot holds the dismiss callback, and it follows the same rebuild
                    // rule as the accept callback.
                    var dismissAction = composer2.rememberedValue()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = DialogFunctionRef(
                            0,
                            dismissViewModel,
                            AccountDialogViewModel::class.java,
                            "onDialogDismiss",
                            "onDialogDismiss()V",
                            0,
                            24
                        )
                        composer2.updateRememberedValue(dismissAction)
                    }
                    // Accept runs the view model's delete-account action, and dismiss runs its
                    // dialog-dismiss action. Title, message and both button styles come from the
                    // values read above.
                    ScreenComposables.confirmDialog(
                        null,
                        title,
                        titleColor,
                        message,
                        messageColor,
                        null,
                        0L,
                        containerColor,
                        cornerRadius,
                        spacing,
                        confirmText,
                        confirmBackground,
                        confirmBorder,
                        0.0f,
                        confirmTextColor,
                        dismissText,
                        dismissColor,
                        null,
                        onAccept,
                        (dismissAction as CallableRef) as () -> Any?,
                        composer2,
                        805306368,
                        0,
                        139361
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                Unit
            }

            15 -> {
                // Only the first float is used. The second argument is cast and then ignored.
                val targetProgress = m1 as Float
                m2 as Float
                (`receiver` as SliderController).progress.update(targetProgress)
                Unit
            }

            16 -> {
                val compactModeFlag = m1 as Int
                val value = m2 as Int
                // Forwards both ints to the fragment's band-level handler and returns whatever
                // that handler returns.
                EqualizerFragment.onBandLevelChanged(`receiver` as EqualizerFragment, compactModeFlag, value)
            }

            17 -> {
                // The side-tone gain may be null, and it is passed on as is together with the gain
                // value.
                val dbfsGain = m1 as Gain
                val sideToneGain = m2 as Int?
                SideToneTransportRepository.applyGain(
                    `receiver` as SideToneTransportRepository,
                    dbfsGain,
                    sideToneGain
                )
            }

            18 -> {
                m1 as Int
                val state = m2
                val observer = `receiver` as ReadObserver
                // A single state object can match several of the three checks below, and each
                // matching check runs in the order written.
                if (state is ObservedState) {
                    var reads = observer.reads as ObjectSet?
                    if (reads == null) {
                        ObjectSets.empty
                        // The reads set is created lazily on the first observed read and stored
                        // back on the observer, so later reads add to the same set.
                        reads = ObjectSet()
                        observer.reads = reads
                    }
                    // The read is recorded in the observer's own set and is also reported to the
                    // derived-reads notifier.
                    reads.plusAssign(state)
                    (observer.derivedReads as ReadNotifier).notifyRead(state)
                }
                // Objects that can notify about changes are passed to the observer's onChanged.
                if (state is ChangeNotifier) {
                    observer.onChanged(state)
                }
                // Disposable states are disposed during this same callback.
                if (state is DisposableState) {
                    state.dispose()
                }
                Unit
            }

            19 -> {
                // Applies a set of changed snapshot objects to the recomposition scheduler, then
                // wakes one waiting coroutine if there is one.
                val scheduler = `receiver` as RecompositionScheduler
                val recordSet = m1 as Set<*>
                m2 as Snapshot
                var resumableWaiter: Any? = null
                // Changes are recorded, and the waiter is taken, under stateLock. This keeps the
                // pending invalidations and the state check consistent with other users of the
                // lock.
                synchronized(scheduler.stateLock) {
                    // Changes arrive while the scheduler state is Idle or later, and earlier
                    // states drop them. In that case no waiter is taken either.
                    if ((scheduler.stateFlow.value as SchedulerState) >= SchedulerState.Idle) {
                        val changes = scheduler.snapshotInvalidations
                        // A SetWrapper is scanned directly through its backing arrays to avoid an
                        // iterator. Any other Set is walked normally in the branch below.
                        if (recordSet is SetWrapper) {
                            val backing = recordSet.backing
                            val elements = backing.elements
                            val metadata = backing.metadata
                            // There is one metadata word per group of 8 slots, and the loop runs
                            // from index 0 through lastIndex. A size below 2 gives a negative
                            // lastIndex, and the set is skipped.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var index = 0
                                // Each metadata word describes a group of 8 slots; full slots have the high bit clear
                                while (true) {
                                    var slot = metadata[index]
                                    // A word that fails this group test is skipped as a whole.
                                    // Otherwise its bytes are checked one at a time, shifting
                                    // right by 8 bits after each slot.
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // count is 8 for every word before lastIndex. At index ==
                                        // lastIndex, (0).inv() is -1, and -1 ushr 31 is 1, so
                                        // count is 7, after which the scan stops.
                                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (bit in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                // A slot's element lives at index*8 + bit. For
                                                // example, word 2 and bit 3 give elements[19].
                                                val element = elements[(index shl 3) + bit]
                                                // Tracked objects count only if isReadIn(1) is true,
                                                // while any other element is always added to the
                                                // invalidations.
                                                if (element !is TrackedObject || element.isReadIn(1)) {
                                                    changes.add(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    // This stops after the last word even when that word was
                                    // skipped by the group test.
                                    if (index == lastIndex) {
                                        break
                                    }
                                    index++
                                }
                            }
                        } else {
                            for (element in recordSet) {
                                // This is the same filter as in the array scan: tracked objects
                                // not read in 1 are skipped.
                                if (element is TrackedObject && !element.isReadIn(1)) {
                                    continue
                                }
                                changes.add(element)
                            }
                        }
                        // Takes a waiter while still holding the lock. Its resumption happens
                        // after the lock is released.
                        resumableWaiter = scheduler.nextWaiterLocked()
                    }
                }
                // The waiter is resumed outside the synchronized block, so resumeWith never runs
                // while stateLock is held.
                if (resumableWaiter != null) {
                    (resumableWaiter as WaitingContinuation).resumeWith(Result.success(Unit))
                }
                Unit
            }

            20 -> {
                val recordSet = m1 as Set<*>
                m2 as Snapshot
                // Forwards the whole change set to the channel as soon as one element passes the
                // filter. The scan uses the same word and slot walk as in branch 19.
                if (recordSet is SetWrapper) {
                    val backing = recordSet.backing
                    val elements = backing.elements
                    val metadata = backing.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (bit in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(index shl 3) + bit]
                                        // Here the filter is isReadIn(4). Any element that is not
                                        // a TrackedObject triggers the send at once.
                                        if (element !is TrackedObject || element.isReadIn(4)) {
                                            (`receiver` as ChangeChannel).trySend(recordSet)
                                            // Sends the full set once and returns at once, so
                                            // later elements are not examined.
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    // No qualifying element was found in the backing arrays, so nothing is sent.
                    return Unit
                }
                // Other Set types use the same rule through an iterator. An empty set sends
                // nothing.
                for (element in recordSet) {
                    if (element is TrackedObject && !element.isReadIn(4)) {
                        continue
                    }
                    (`receiver` as ChangeChannel).trySend(recordSet)
                    return Unit
                }
                Unit
            }

            21 -> {
                val download = m1 as Int
                val total = m2 as Int
                val logger = Logger2.instance
                logger.log("AAK | AudioModel | Download progress: $download of $total")
                // Completion needs total > 0, so 0 of 0 is ignored. For example, 3 of 3 triggers
                // cleanup, while 2 of 3 only logs progress.
                if (total > 0 && download == total) {
                    logger.log("AAK | AudioModel | All downloads finished.")
                    val cleanUpService = (`receiver` as AudioModelHolder).cleanup as DownloadCleanup
                    // The callback is cleared before the cleanup request is enqueued, so this
                    // completion path runs its cleanup only once per holder.
                    cleanUpService.callback = null
                    (cleanUpService.scheduler as WorkScheduler).instance()
                        .enqueue(cleanUpService.request as WorkRequestSpec)
                }
                Unit
            }

            22 -> {
                val newChanges = m1 as Set<*>
                m2 as Snapshot
                // Merges the new change set into the observer's pending changes with a lock-free
                // compare-and-set loop.
                while (true) {
                    val observer = `receiver` as ChangeObserver
                    val pending = observer.pendingChanges as AtomicReference<Any?>
                    val previous = pending.get()
                    // null becomes the new set itself, one earlier set becomes a list of both
                    // sets, and a list gets the new set appended. Any other value fails.
                    val updated: Collection<*> = when (previous) {
                        null -> newChanges
                        is Set<*> -> UiHelpers.listOfAll(arrayOf<Set<*>>(previous, newChanges)) as Collection<*>
                        is List<*> -> CollectionsKt.plus(
                            previous as Iterable<*>,
                            UiHelpers.listOfOne(newChanges) as Collection<*>
                        )
                        else -> RuntimeErrors.fail("Unexpected notification")
                    }
                    // The compare-and-set is retried while the reference still holds `previous`.
                    // If another thread replaced it, the outer loop rebuilds `updated` from the
                    // new value.
                    do {
                        if (pending.compareAndSet(previous, updated)) {
                            // After a successful merge, a task is posted to the observer's
                            // executor only when drainChanges returns true.
                            if (observer.drainChanges()) {
                                val task = ObserverTask(observer, 1)
                                (observer.onChangedExecutor as (Any?) -> Any?).invoke(task)
                            }
                            // Returns right after the successful compare-and-set, so the outer
                            // loop never ends on its own.
                            return Unit
                        }
                    } while (pending.get() === previous)
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }

            else -> {
                val composer = m1 as Composer
                val flag = m2 as Int
                val changed = (3 and flag) != 2
                val composer2 = composer as ComposerImpl
                if (composer2.shouldExecute(changed, flag and 1)) {
                    // The region state is created once and then kept in the composer slot across
                    // recompositions.
                    var regionState = composer2.rememberedValue()
                    val empty = ComposerDefaults.empty
                    val fragment = `receiver` as RegionSelectionFragment
                    if (regionState === empty) {
                        val preferences = fragment.onboardingPreferences
                        val savedRegion = (preferences as OnboardingStore).savedRegion()
                        // Starts from the region saved in onboarding preferences, or from
                        // UNITED_STATES if none is saved.
                        regionState = RuntimeHelpers.mutableStateOf(savedRegion ?: Region2.UNITED_STATES)
                        composer2.updateRememberedValue(regionState)
                    }
                    // The remembered mutable state is passed to the content lambda, so a region
                    // choice updates this same state.
                    val region = regionState as ComposeState
                    ScreenComposables.screen(
                        ComposableLambdas.composableLambda(
                            1018460017, ContentLambda(17, fragment, region), composer2
                        ), composer2, 6
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
