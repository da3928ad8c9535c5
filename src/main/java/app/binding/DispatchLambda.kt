/*
 * Bundles many unrelated one-argument callbacks into one Function1 type. The constructor fixes a
 * kind code and two captured values, and invoke switches on that code. Each branch casts the
 * captured values and the argument to the types it expects, then acts on them. Several branches
 * create a FragmentContainerView, give it the spec's container id and replace the spec's fragment
 * into it through the host's child FragmentManager. Other branches write node offsets into a
 * NodeCoordinatorA, clip a text link highlight, forward values to data sources, or update
 * dashboard views and state. Pairing a kind with the wrong argument fails at the first cast with a
 * ClassCastException.
 */
package app.binding

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MediatorLiveData
import androidx.compose.animation.core.AnimationScope
import app.cache.MessageDao
import app.card.CardFragmentSpec
import app.cardui.CardHostFragment
import app.content.ContentFragmentSpec
import app.contentui.ContentHostFragment
import app.dashboard.DashboardUiState
import app.dashboard.DashboardViewModel
import app.databinding.DashboardBinding
import app.db.SqlConnection
import app.graphics.LayerScope
import app.handler.HandlerHolder
import app.hearing.HearingSetting
import app.core.holder.DispatchTask
import app.layout.ListLambda
import app.lifecycle.CleanupHandler
import app.logging.WebViewLog
import app.page.PageFragmentSpec
import app.pageui.PageHostFragment
import app.panel.PanelFragmentSpec
import app.panelui.PanelHostFragment
import app.player.MediaPlayerTrack
import app.player.TrackStatus
import app.popup.PopupController
import app.runtime.ComposeStateHolder
import app.runtime.MutableComposeState
import app.scroll.FloatSink
import app.section.SectionFragmentSpec
import app.sectionui.SectionHostFragment
import app.sheet.SheetFragmentSpec
import app.sheetui.SheetHostFragment
import app.state.DataLoadKey
import app.state.DataLoadParams
import app.text.PathShape
import app.text.Placeholders
import app.text.TextLinkHighlight
import app.text.TextScope
import app.textlayout.LinkRange
import app.textlayout.TextLayout
import app.ui.state.CompletionLock
import app.ui.state.CompletionSource
import app.unit.PackedOffset
import app.widget.NodeCoordinatorA
import app.widget.NodeKey
import com.rentenia.earbuds.R
import com.rentenia.earbuds.data.notifications.database.NotificationMessageEntity
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.feature.equalizer.domain.service.BridaNixFragment
import com.rentenia.feature.equalizer.ui.createBridaNixView
import com.rentenia.sdk.android.api.audio.data.common.GaiaHearingDataProvider
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.AncFilterCommonDataSource
import com.rentenia.sdk.android.api.feature.feature.dataSource.BaseFeatureDataSource
import com.rentenia.sdk.android.api.model.audio.FilterState
import com.rentenia.sdk.android.api.model.bluetooth.ScanData
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.voice.feature.domain.dataChain.VoiceControlDataChain
import com.rentenia.sdk.android.bluetooth.usecase.ScanningInteractor
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * kind selects the branch in invoke, and first and second are the captured values. Their meaning
 * and expected type depend on the kind and are checked only by that branch's casts.
 */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * Side-effect branches return Unit. Kinds 0 and 9 return a CleanupHandler, kind 1 an
     * EffectState, the container kinds a View, and kind 26 a copied DashboardUiState. Kinds 4, 5,
     * 17, 23, 27 and 28 and the else branch return whatever their delegated call returns.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> run {
            val effectState = first as EffectState
            // The key is removed as soon as this lambda runs, and the CleanupHandler of kind 2 is
            // then built over the same state and key.
            effectState.keys.remove(second)
            CleanupHandler(2, effectState, second)
        }
        1 -> run {
            // The argument is a map supplied by the caller, and it goes into the new EffectState
            // with the captured params and key.
            val restored = value as Map<*, *>
            val key = second as DataLoadKey
            val params = first as DataLoadParams
            EffectState(params, restored, key)
        }
        2 -> run {
            val receiver = value as NodeCoordinatorA
            val placeables = second as ArrayList<*>
            val action = ListLambda(0, placeables)
            // batching is true only around the ListLambda call, so the placements that action
            // makes run with the flag set, and it is cleared right after.
            receiver.batching = true
            action.invoke(receiver)
            receiver.batching = false
            (first as ComposeStateHolder).value
            Unit
        }
        3 -> run {
            val context = value as Context
            // The view takes the spec's id so that the replace below targets this container.
            // commit schedules the transaction rather than running it at once, so the fragment
            // attaches after the view has been returned.
            val view: View = FragmentContainerView(context)
            val spec = first as ContentFragmentSpec
            view.id = spec.containerId
            val childFragmentManager = (second as ContentHostFragment).childFragmentManager
            val transaction = childFragmentManager.beginTransaction()
            val fragment = spec.fragment
            transaction.replace(spec.containerId, fragment, null)
            transaction.commit()
            view
        }
        4 -> run {
            // Hands the captured list and feature type, plus the list passed in, to a static
            // helper. Kind 5 does the same with the captured data source as receiver.
            val features = value as List<*>
            BaseFeatureDataSource.matchFeatures(first as List<*>, second as ExtendedFeatureType, features)
        }
        5 -> run {
            val features = value as List<*>
            BaseFeatureDataSource.handleFeatures(first as BaseFeatureDataSource, second as ExtendedFeatureType, features)
        }
        6 -> run {
            (first as HandlerHolder).handler.removeCallbacks(second as DispatchTask)
            Unit
        }
        7 -> run {
            // Uses equals, so with first = 3, invoking with 3 does nothing, while invoking with 4
            // calls the captured callback with 4.
            if (first != value) {
                (second as Function1<Any?, Any?>).invoke(value)
            }
            Unit
        }
        8 -> run {
            val receiver = value as NodeCoordinatorA
            val provider = (second as TextScope).layoutProvider
            // measure may return null, and then no offsets are written.
            val placements = Placeholders.measure(first as List<*>, provider)
            if (placements != null) {
                val size = placements.size
                for (index in 0 until size) {
                    val pair = placements[index] as Pair<*, *>
                    val key = pair.first as NodeKey
                    // A null supplier stores 0L for its key. Otherwise the supplier runs now and
                    // the packed long of its PackedOffset is stored.
                    val offset = pair.second as Function0<*>?
                    NodeCoordinatorA.put(receiver, key, if (offset != null) (offset.invoke() as PackedOffset).packedValue else 0L)
                }
            }
            Unit
        }
        9 -> run {
            // Builds a CleanupHandler of kind 3 over the captured pair and ignores the argument.
            CleanupHandler(3, first, second)
        }
        10 -> run {
            val scope = value as LayerScope
            val highlight = first as TextLinkHighlight
            val text = highlight.text
            val layoutState: MutableComposeState = highlight.layoutState
            val layout = layoutState.value as TextLayout?
            val layoutText = layout?.input?.text
            // The layout counts only when it was built for the same text as the highlight. A
            // layout for other text gives no path and so no clip.
            val currentLayout = if (text == layoutText) layoutState.value as TextLayout? else null
            // rangeInLayout may return null, which also leaves the scope untouched.
            val range = if (currentLayout != null) TextLinkHighlight.rangeInLayout(second as LinkRange, currentLayout) else null
            val path = if (currentLayout != null && range != null) {
                val start = range.start
                val end = range.end
                val rangePath = currentLayout.getPathForRange(start, end)
                val firstBox = currentLayout.getBoundingBox(start)
                // end is exclusive, so the last character sits at end - 1. For a range of 4 to 9,
                // the boxes at offsets 4 and 8 are read.
                val lastIndex = end - 1
                val lastBox = currentLayout.getBoundingBox(lastIndex)
                val paragraphs = currentLayout.paragraphs
                // On a single line, left is the smaller of the two boxes' left edges. When the
                // range crosses lines, left is 0, so only the vertical shift from the first box's
                // top applies.
                val left = if (paragraphs.getLineForOffset(start) == paragraphs.getLineForOffset(lastIndex)) Math.min(lastBox.left, firstBox.left) else 0.0f
                // Packs (left, top) into one long and flips the sign bit of both halves, i.e. the negated offset
                rangePath.translate(
                    ((left.toRawBits().toLong() shl 32) or (firstBox.top.toRawBits().toLong() and 0xffffffffL)) xor -0x7fffffff80000000L
                )
                rangePath
            } else {
                null
            }
            val shape = path?.let { PathShape(it) }
            // Shape and clip are set only when a path exists; otherwise the scope keeps whatever
            // it already had.
            if (shape != null) {
                scope.setShape(shape)
                scope.setClip(true)
            }
            Unit
        }
        11 -> run {
            val receiver = value as NodeCoordinatorA
            // Both lists are optional. Entries in measured already hold PackedOffset values, while
            // suppliers in deferred are evaluated during this call.
            val measured = first as ArrayList<*>?
            if (measured != null) {
                val size = measured.size
                for (index in 0 until size) {
                    val pair = measured[index] as Pair<*, *>
                    NodeCoordinatorA.put(receiver, pair.first as NodeKey, (pair.second as PackedOffset).packedValue)
                }
            }
            // A null supplier in deferred stores 0L, the same as in kind 8.
            val deferred = second as ArrayList<*>?
            if (deferred != null) {
                val size = deferred.size
                for (index in 0 until size) {
                    val pair = deferred[index] as Pair<*, *>
                    val key = pair.first as NodeKey
                    val offset = pair.second as Function0<*>?
                    NodeCoordinatorA.put(receiver, key, if (offset != null) (offset.invoke() as PackedOffset).packedValue else 0L)
                }
            }
            Unit
        }
        12 -> run {
            // Follows the same container pattern as kind 3, for panel specs and their host.
            val context = value as Context
            val view: View = FragmentContainerView(context)
            val spec = first as PanelFragmentSpec
            val containerId = spec.containerId
            view.id = containerId
            val childFragmentManager = (second as PanelHostFragment).childFragmentManager
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(containerId, spec.fragment, null)
            transaction.commit()
            view
        }
        13 -> run {
            // Follows the same container pattern, for section specs and their host.
            val context = value as Context
            val view: View = FragmentContainerView(context)
            val spec = first as SectionFragmentSpec
            val containerId = spec.containerId
            view.id = containerId
            val childFragmentManager = (second as SectionHostFragment).childFragmentManager
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(containerId, spec.fragment, null)
            transaction.commit()
            view
        }
        14 -> run {
            // Follows the same container pattern, for card specs and their host.
            val context = value as Context
            val view: View = FragmentContainerView(context)
            val spec = first as CardFragmentSpec
            view.id = spec.containerId
            val childFragmentManager = (second as CardHostFragment).childFragmentManager
            val transaction = childFragmentManager.beginTransaction()
            val fragment = spec.fragment
            transaction.replace(spec.containerId, fragment, null)
            transaction.commit()
            view
        }
        15 -> run {
            // Follows the same container pattern, for page specs and their host.
            val context = value as Context
            val view: View = FragmentContainerView(context)
            val spec = first as PageFragmentSpec
            val containerId = spec.containerId
            view.id = containerId
            val childFragmentManager = (second as PageHostFragment).childFragmentManager
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(containerId, spec.fragment, null)
            transaction.commit()
            view
        }
        16 -> run {
            // The argument is the WebView being updated and first is the one previously held. When
            // first is non-null, the pending URL is not loaded again.
            val newWebView = value as WebView
            val log = WebViewLog.instance
            log.log("PLK | WebViewComponent | WebView update")
            if ((first as WebView?) == null) {
                val pendingUrl = second as String
                log.log("PLK | WebViewComponent | existing webView=null -> loadUrl(" + pendingUrl + ")")
                newWebView.loadUrl(pendingUrl)
            }
            Unit
        }
        17 -> run {
            val message = second as String
            val error = value as Throwable
            // Passes the captured message and the received error to the chain's static error
            // handler and returns its result.
            VoiceControlDataChain.handleError(first as VoiceControlDataChain, message, error)
        }
        18 -> run {
            // The owner is read from the captured source at call time, and the lock is released
            // for that owner.
            val owner = (second as CompletionSource).owner
            (first as CompletionLock).release(owner)
            Unit
        }
        19 -> run {
            val popup = value as PopupController
            (first as Function0<*>).invoke()
            val shouldClose = second as Function0<*>?
            if (if (shouldClose != null) (shouldClose.invoke() as Boolean) else true) {
                popup.close()
            }
            Unit
        }
        20 -> run {
            val connection = value as SqlConnection
            (first as MessageDao).insertAdapter.insert(connection, second as NotificationMessageEntity)
            Unit
        }
        21 -> run {
            val frame = value as AnimationScope<*, *>
            val floatValue = (frame.value as Number).toFloat()
            val previous = second as Ref.FloatRef
            // Only the change since the last frame goes to the sink, and then the ref is set to
            // the current value. For example, with the ref at 0 and frames 0, 10 and 25, the sink
            // receives 0, 10 and 15.
            val delta = floatValue - previous.element
            (first as FloatSink).consume(delta)
            previous.element = (frame.value as Number).toFloat()
            Unit
        }
        22 -> run {
            val context = value as Context
            val view: View = FragmentContainerView(context)
            val spec = first as SheetFragmentSpec
            val containerId = spec.containerId
            view.id = containerId
            val childFragmentManager = (second as SheetHostFragment).childFragmentManager
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(containerId, spec.fragment, null)
            transaction.commit()
            view
        }
        23 -> run {
            val data = value as ScanData
            ScanningInteractor.handleScanData(first as ScanningInteractor, second as List<*>, data)
        }
        24 -> run {
            // The incoming value is mapped by the captured function and written through LiveData's
            // value setter, which must be called on the main thread.
            val mapped = (second as Function1<Any?, Any?>).invoke(value)
            (first as MediatorLiveData<Any?>).value = mapped
            Unit
        }
        25 -> run {
            val state = value as DashboardUiState
            // The loader is VISIBLE while loading and GONE otherwise.
            val loader = (first as DashboardBinding).layoutLoader.flLoader
            val isLoading = state.isLoading
            loader.visibility = if (isLoading) View.VISIBLE else View.GONE
            val fragment = second as DashboardFragment
            fragment.dashboardContent = state.dashboardContent
            // The help item's visibility comes from the state and is disabled while loading. With
            // isLoading true and isHelpActionVisible true, the item is shown but cannot be
            // pressed.
            val item: MenuItem = (fragment.binding as DashboardBinding).toolbar.menu.findItem(R.id.action_help)
            item.isVisible = state.isHelpActionVisible
            item.isEnabled = !isLoading
            Unit
        }
        26 -> run {
            val state = value as DashboardUiState
            // When there is no track, the player is never available, whatever the config says.
            val track = second as MediaPlayerTrack?
            val isPlayable: Boolean
            if (track != null) {
                val trackLength = track.trackLength
                val trackPosition = track.trackPosition
                val trackStatus = track.trackStatus
                Timber.Forest.d("MediaPlayerTrack | trackLength: $trackLength, trackPosition: $trackPosition, trackStatus: $trackStatus")
                // A null length counts as no length, and so does a length of 0.
                val hasTrackLength = trackLength != null && trackLength > 0
                val hasTrackPosition = trackPosition != null
                val isTrackStatusValid = trackStatus != TrackStatus.STOPPED && trackStatus != TrackStatus.PLAYBACK_ERROR
                // A positive length or a known position is needed, and the status must be valid.
                // For example, length 0 with position 5 and status STOPPED is not playable, and
                // neither is length 300 with STOPPED.
                isPlayable = (hasTrackLength || hasTrackPosition) && isTrackStatusValid
            } else {
                isPlayable = false
            }
            // Returns a copy of the incoming state. The player is available only when the view
            // model's config is enabled and the track is playable, and the track is stored even
            // when it cannot be played.
            state.copy(
                isPlayerAvailable = (first as DashboardViewModel).playerConfig.isEnabled() && isPlayable,
                mediaPlayerTrack = track,
            )
        }
        27 -> run {
            val context = value as Context
            // Builds the view through createBridaNixView from the captured fragment, the
            // FragmentManager and the given context.
            createBridaNixView(first as BridaNixFragment, second as FragmentManager, context)
        }
        28 -> run {
            // The level may be null and is passed on unchanged.
            val level = value as Int?
            GaiaHearingDataProvider.applyHearingValue(first as GaiaHearingDataProvider, second as HearingSetting, level)
        }
        else -> run {
            // Any kind outside 0 to 28 lands here and expects a State argument. That state goes
            // with the captured filter state to the ANC data source's updater.
            val state = value as State
            AncFilterCommonDataSource.updateFilterState(first as AncFilterCommonDataSource, second as FilterState, state)
        }
    }
}
