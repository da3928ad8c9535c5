/*
 * Drives the play/pause control of a profile player view. On the first tap, and only if the view
 * has a player holder, it builds a progressive media source for a bundled asset. That source
 * replaces the player's whole playlist while the visible playback state is masked, and the player
 * is then prepared and audio focus requested with play intent. Later taps only toggle playback.
 * After either path, every non-zero kind reports the start flag to the view's callback, refreshes
 * the view and tracks a tap event.
 */
package app.profile.personalized

import android.net.Uri
import android.util.Pair
import app.analytics.AnalyticsRunner
import app.core.AudioPlayer
import app.core.ClippingSettings
import app.core.LiveSettings
import app.core.LocalConfiguration
import app.core.MediaInfo
import app.core.PlaybackSnapshot
import app.core.PlayerMediaItem
import app.core.PlaylistTimeline
import app.core.SetSourcesMessage
import app.core.SourceHolder
import app.core.SourceHolderSnapshot
import app.core.TimeUnits
import app.core.TimelineWindow
import app.datasource.DataSourceFactory
import app.drm.DrmManager
import app.extractor.DefaultExtractors
import app.media.PeriodId
import app.media.PlaylistShuffle
import media.ProgressiveMediaSource
import app.media.TrackGroups
import app.core.MediaSourceFactoryParams
import app.upstream.LoadErrorPolicy
import app.util.Checks
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.common.collect.ImmutableList
import io.mimi.sdk.profile.personalized.MimiPlayerView
import java.util.Collections
import java.util.Random
import kotlin.jvm.internal.Lambda

/** Marker for a time value that is not set. */
private const val TIME_UNSET = -9223372036854775807L

/**
 * Kind 0 only refreshes the player view. Any other kind starts playback of the asset on the
 * first tap and toggles playback on later taps.
 */
class PlayPauseHandler(val playerView: MimiPlayerView, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            // Refreshes only; nothing is played or tracked for kind 0.
            playerView.refreshState()
            Unit
        }
        else -> {
            val view = playerView
            if (view.isStarted) {
                view.togglePlayback()
            } else {
                // The flag is set before the holder check, so a view without a player holder is
                // still marked started, and its next tap toggles instead of retrying setup.
                view.isStarted = true
                val holder = view.playerHolder
                if (holder != null) {
                    val assetFilePath = view.assetFilePath
                    // The path is read relative to the root of the app's bundled assets.
                    val uri = Uri.parse("asset:///" + assetFilePath)
                    val dataSourceFactory = holder.dataSourceFactory as DataSourceFactory
                    val extractors = DefaultExtractors()
                    val factoryParams = MediaSourceFactoryParams(extractors, 24)
                    val loadErrorPolicy = LoadErrorPolicy(12)
                    val streamKeys = Collections.emptyList<Any>()
                    val subtitles = Collections.emptyList<Any>()
                    var localConfiguration: LocalConfiguration? = null
                    if (uri != null) {
                        localConfiguration = LocalConfiguration(uri, null, null, streamKeys, subtitles)
                    }
                    // The item gets an empty id, clipping settings built from Long.MIN_VALUE, and
                    // live settings with three TIME_UNSET offsets and two -Float.MAX_VALUE speeds.
                    val mediaItem = PlayerMediaItem(
                        "",
                        ClippingSettings(Long.MIN_VALUE),
                        localConfiguration,
                        LiveSettings(TIME_UNSET, TIME_UNSET, TIME_UNSET, -3.4028235E38f, -3.4028235E38f),
                        MediaInfo.EMPTY
                    )
                    val mediaSource = ProgressiveMediaSource(mediaItem, dataSourceFactory, factoryParams, DrmManager.UNSUPPORTED, loadErrorPolicy)
                    val player = holder.player as AudioPlayer
                    // The steps below read and change the player core directly, so they must run
                    // on the application thread.
                    player.verifyApplicationThread()
                    val core = player.core
                    val mediaSources = Collections.singletonList(mediaSource)
                    core.getCurrentWindowIndexInternal()
                    core.getCurrentPosition()
                    core.pendingOperationAcks++
                    val snapshots = core.sourceHolderSnapshots
                    if (!snapshots.isEmpty()) {
                        // Drop every previous source and its entries in the shuffle order
                        val size = snapshots.size
                        // Removing from the end keeps the remaining indices valid while the list
                        // shrinks.
                        for (index in size - 1 downTo 0) {
                            core.sourceHolderSnapshots.removeAt(index)
                        }
                        val shuffle = core.shuffleOrder
                        val shuffled = shuffle.shuffled
                        // Old sources hold indices 0 until size. Their shuffle entries are
                        // dropped, later non-negative entries shift down by size, and negative
                        // entries are copied unchanged. For example, size 2 and shuffled [3, 1, 0,
                        // 2, 4] leave [1, 0, 2].
                        val remaining = IntArray(shuffled.size - size)
                        var removedCount = 0
                        for (position in shuffled.indices) {
                            var value = shuffled[position]
                            if (value >= 0 && value < size) {
                                removedCount++
                            } else {
                                val target = position - removedCount
                                if (value >= 0) {
                                    value -= size
                                }
                                remaining[target] = value
                            }
                        }
                        // The new order gets a fresh Random seeded from the old one's next value.
                        core.shuffleOrder = PlaylistShuffle(remaining, Random(shuffle.random.nextLong()))
                    }
                    val holders = ArrayList<SourceHolder>()
                    for (index in 0 until mediaSources.size) {
                        // Each holder is paired with a snapshot of its uid and current timeline,
                        // which the playlist timeline below is built from.
                        val sourceHolder = SourceHolder(mediaSources[index], core.useLazyPreparation)
                        holders.add(sourceHolder)
                        snapshots.add(index, SourceHolderSnapshot(sourceHolder.uid, sourceHolder.source.timeline))
                    }
                    core.shuffleOrder = core.shuffleOrder.cloneAndInsert(holders.size)
                    val shuffleOrder = core.shuffleOrder
                    val timeline = PlaylistTimeline(core.sourceHolderSnapshots, shuffleOrder)
                    if (!timeline.isEmpty() && -1 >= timeline.windowCount) {
                        throw IllegalSeekPositionException()
                    }
                    // The start index decides both the masked position below and the masked
                    // playback state further down.
                    val startWindowIndex = timeline.getFirstWindowIndex(false)
                    val previousInfo = core.playbackInfo
                    val periodPosition: Pair<*, *>?
                    if (timeline.isEmpty()) {
                        // With no period to resolve, the masked window index and position are
                        // stored on the core and used later with the placeholder period.
                        core.maskingWindowIndex = startWindowIndex
                        // Evaluates to 0 because TIME_UNSET equals itself.
                        core.maskingWindowPositionMs = if (TIME_UNSET == TIME_UNSET) 0L else TIME_UNSET
                        periodPosition = null
                    } else {
                        val windowIndex: Int
                        val windowPositionMs: Long
                        // A start index inside the timeline passes TIME_UNSET on. Otherwise the
                        // first window is loaded into the shared window object, and its default
                        // position is taken, converted from microseconds to milliseconds.
                        if (startWindowIndex != -1 && startWindowIndex < timeline.windowCount) {
                            windowIndex = startWindowIndex
                            windowPositionMs = TIME_UNSET
                        } else {
                            windowIndex = timeline.getFirstWindowIndex(false)
                            val window = core.window as TimelineWindow
                            timeline.getWindow(windowIndex, window, 0L)
                            windowPositionMs = TimeUnits.usToMs(window.defaultPositionUs)
                        }
                        val windowPositionUs = TimeUnits.msToUs(windowPositionMs)
                        // The result pairs a period uid (first) with a position in microseconds
                        // (second), and the masking step uses both.
                        periodPosition = timeline.getPeriodPosition(core.window as TimelineWindow, core.period, windowIndex, windowPositionUs)
                    }
                    // A non-empty timeline must have resolved a period position, which the
                    // non-null assertion below relies on.
                    Checks.checkArgument(timeline.isEmpty() || periodPosition != null)
                    val oldTimeline = previousInfo.timeline
                    // The timeline is swapped first; the block below then moves the position to
                    // match the new timeline.
                    var info = previousInfo.copyWithTimeline(timeline)
                    // Masks the playback position until the playback thread has handled the new sources
                    run masking@{
                        // Empty timeline: the position moves to the placeholder period at the
                        // masked time, with no tracks, no selection, no metadata and no buffered
                        // duration.
                        if (timeline.isEmpty()) {
                            val placeholderId = PlaybackSnapshot.PLACEHOLDER_PERIOD_ID
                            val positionUs = TimeUnits.msToUs(core.maskingWindowPositionMs)
                            info = info.copyWithNewPosition(placeholderId, positionUs, positionUs, positionUs, 0L, TrackGroups.EMPTY, core.emptyTrackSelectorResult, ImmutableList.of()).copyWithLoadingPeriodId(placeholderId)
                            info.bufferedPositionUs = info.positionUs
                        } else {
                            val position = periodPosition!!
                            val oldPeriodUid = info.periodId.periodUid
                            // A matching uid means the current period survives the source change,
                            // so its id, tracks and metadata can be kept.
                            val uidsEqual = oldPeriodUid.equals(position.first)
                            val periodId = if (!uidsEqual) {
                                PeriodId(position.first)
                            } else {
                                info.periodId
                            }
                            val requestedPositionUs = position.second as Long
                            // The old content position is made relative to its period by
                            // subtracting the period's offset in the window, so it compares
                            // directly with the requested position.
                            var oldContentPositionUs = TimeUnits.msToUs(core.getContentPosition())
                            if (!oldTimeline.isEmpty()) {
                                oldContentPositionUs -= oldTimeline.getPeriodByUid(oldPeriodUid, core.period).positionInWindowUs
                            }
                            // Three cases follow: the same period at the same position, the same
                            // period further ahead, or a different period or an earlier position,
                            // which is handled like a seek.
                            if (uidsEqual && requestedPositionUs >= oldContentPositionUs) {
                                if (requestedPositionUs == oldContentPositionUs) {
                                    val loadingPeriodIndex = timeline.getIndexOfPeriod(info.loadingPeriodId.periodUid)
                                    if (loadingPeriodIndex != -1) {
                                        val loadingPeriod = core.period
                                        timeline.getPeriod(loadingPeriodIndex, loadingPeriod, false)
                                        val loadingWindowIndex = loadingPeriod.windowIndex
                                        val periodUid = periodId.periodUid
                                        val currentPeriod = core.period
                                        timeline.getPeriodByUid(periodUid, currentPeriod)
                                        // When the loading period lies in the same window as the
                                        // current one, the info with the swapped timeline is kept
                                        // unchanged.
                                        if (loadingWindowIndex == currentPeriod.windowIndex) {
                                            return@masking
                                        }
                                    }
                                    timeline.getPeriodByUid(periodId.periodUid, core.period)
                                    // Otherwise buffering is masked as reaching the end of the
                                    // current period: the ad's duration for an ad, else the
                                    // period's duration.
                                    val maskedBufferedPositionUs = if (periodId.isAd()) {
                                        core.period.getAdDurationUs(periodId.adGroupIndex, periodId.adIndexInAdGroup)
                                    } else {
                                        core.period.durationUs
                                    }
                                    info = info.copyWithNewPosition(periodId, info.positionUs, info.positionUs, info.requestedContentPositionUs, maskedBufferedPositionUs - info.positionUs, info.trackGroups, info.trackSelectorResult, info.staticMetadata).copyWithLoadingPeriodId(periodId)
                                    info.bufferedPositionUs = maskedBufferedPositionUs
                                } else {
                                    Checks.checkState(!periodId.isAd())
                                    // The jump uses up buffered time. With 8,000,000 µs buffered,
                                    // a move from 2,000,000 to 5,000,000 leaves max(0, 8,000,000 -
                                    // 3,000,000) = 5,000,000, and a jump past the buffer clamps to
                                    // 0.
                                    val maskedTotalBufferedDurationUs = Math.max(0L, info.totalBufferedDurationUs - (requestedPositionUs - oldContentPositionUs))
                                    val bufferedPositionUs = info.bufferedPositionUs
                                    // The buffer end follows the new position only when the
                                    // loading period is the playing one; otherwise the old
                                    // buffered position is kept.
                                    val maskedBufferedPositionUs = if (info.loadingPeriodId.equals(info.periodId)) requestedPositionUs + maskedTotalBufferedDurationUs else bufferedPositionUs
                                    info = info.copyWithNewPosition(periodId, requestedPositionUs, requestedPositionUs, requestedPositionUs, maskedTotalBufferedDurationUs, info.trackGroups, info.trackSelectorResult, info.staticMetadata)
                                    info.bufferedPositionUs = maskedBufferedPositionUs
                                }
                            } else {
                                Checks.checkState(!periodId.isAd())
                                // A different period drops the old period's tracks, track
                                // selection and metadata, and buffering restarts from the
                                // requested position.
                                val trackGroups = if (!uidsEqual) TrackGroups.EMPTY else info.trackGroups
                                val trackSelectorResult = if (!uidsEqual) core.emptyTrackSelectorResult else info.trackSelectorResult
                                val staticMetadata = if (!uidsEqual) ImmutableList.of() else info.staticMetadata
                                info = info.copyWithNewPosition(periodId, requestedPositionUs, requestedPositionUs, requestedPositionUs, 0L, trackGroups, trackSelectorResult, staticMetadata).copyWithLoadingPeriodId(periodId)
                                info.bufferedPositionUs = requestedPositionUs
                            }
                        }
                    }
                    var playbackState = info.playbackState
                    // State 1 is kept. With a start index, any other state becomes 2 when the
                    // index lies in a non-empty timeline, and 4 otherwise.
                    if (startWindowIndex != -1 && playbackState != 1) {
                        playbackState = if (!timeline.isEmpty() && startWindowIndex < timeline.windowCount) {
                            2
                        } else {
                            4
                        }
                    }
                    val newInfo = info.copyWithPlaybackState(playbackState)
                    val startPositionUs = TimeUnits.msToUs(TIME_UNSET)
                    val currentShuffleOrder = core.shuffleOrder
                    // Message 17 carries the holders, shuffle order and start point to the
                    // internal player's handler. Posting does not wait, which is why the masked
                    // info is published right after on this thread.
                    core.internalPlayer.handler.obtainMessage(17, SetSourcesMessage(holders, currentShuffleOrder, startWindowIndex, startPositionUs)).sendToTarget()
                    // The fourth argument is true only when the period uid changed and a previous
                    // timeline existed.
                    core.updatePlaybackInfo(
                        newInfo,
                        0,
                        1,
                        !core.playbackInfo.periodId.periodUid.equals(newInfo.periodId.periodUid) && !core.playbackInfo.timeline.isEmpty(),
                        4,
                        core.getCurrentPositionUs(newInfo)
                    )
                    player.prepare()
                    val startedPlayer = holder.player as AudioPlayer
                    startedPlayer.prepare()
                    startedPlayer.verifyApplicationThread()
                    startedPlayer.verifyApplicationThread()
                    val currentState = startedPlayer.core.playbackInfo.playbackState
                    // Audio focus is updated for the current state with play intent, and the
                    // returned command picks the second argument: 1 when the command is 1,
                    // otherwise 2.
                    val focusCommand = startedPlayer.audioFocusManager.updateAudioFocus(currentState, true)
                    startedPlayer.updatePlayWhenReady(focusCommand, if (focusCommand == 1) 1 else 2, true)
                }
            }
            val current = playerView
            // Reached after setup, after a toggle and when no holder existed, so the callback gets
            // the current start flag on every non-zero kind.
            current.onPlayStateChanged.invoke(current.isStarted)
            playerView.refreshState()
            // The tap is tracked whether it started or toggled playback.
            AnalyticsRunner.track(MimiPlayerView.trackerOf(playerView), "PlayPause Tapped")
        }
    }
}
