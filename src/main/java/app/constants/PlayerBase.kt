/*
 * One abstract base class serves many roles, and the integer kind chosen by its constructor
 * decides which object value holds: an annotation set, a type reference, a service root, an item
 * resolver cache, a media window, a bounded event deque, an identity listener set, shimmer
 * settings, a DeviceModel2 array, or a TimelineWindow by default. Each method casts value to the
 * type its role expects, so calling a method meant for a different kind fails with a
 * ClassCastException. The player methods cast this to MediaPlayerHolder and call verifyThread
 * before they read repeat or shuffle state. They find next or previous windows on the current
 * timeline and send every seek through the abstract seekToWindow. The byte-input overrides forward
 * to a BufferedByteInput held in value, and the shimmer methods first load attributes into
 * ShimmerSettings, then build gradient colours and stop positions from them.
 */
package app.constants

import android.content.Context
import android.content.res.TypedArray
import checks.Checks
import collection.Containers
import collection.ItemResolver
import com.google.common.collect.J_2
import descriptors.AnnotationSet
import descriptors.HasAnnotations
import rentenia.device.DeviceModel2
import rentenia.device.DeviceType2
import entries.ContentEntry
import events.PendingEvent
import input.BufferedByteInput
import input.ByteInput
import items.ItemList
import layout.ItemProvider
import layout.LayoutPlacement
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.LoaderTarget
import loader.SimpleLoader
import app.adapter.MediaSourceItem
import media.MediaWindow
import media.PlayerApi
import node.MeasurableItem
import owner.OwnerHandle
import player.HolderTimeline
import player.MediaPlayerHolder
import player.SourceHolder
import receivers.TypedReceiver
import service.ServiceComponent
import service.ServiceMetadata
import service.ServiceRoot
import service.ServiceTimeline
import service.ServiceTracks
import shimmer.ShimmerSettings
import source.TimelineWithItem
import text.CharTables
import app.core.MediaSource
import app.core.TimelineWindow
import types.TypeReference
import device.comm.dispatch.AspectRatios
import util.MessageHandler
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.UUID

// Shared base whose behaviour depends on [kind]; [value] holds the state used by that kind.
abstract class PlayerBase(@JvmField var value: Any?, @JvmField val kind: Int) :
    HasAnnotations, PlayerApi, LoaderFactory, ServiceComponent, ByteInput, TypedReceiver, ItemList {

    /**
     * Stores the root under kind 8 and passes it to Checks.checkNotNull; flushQueue later casts
     * value back to ServiceRoot.
     */
    constructor(b: ServiceRoot) : this(b as Any, 8) {
        Checks.checkNotNull(b)
    }

    /**
     * Kind 2 pairs with getAnnotations and kind 14 with getType, since both of those methods cast
     * value to the type stored here.
     */
    constructor(b: AnnotationSet) : this(b as Any, 2)
    constructor(b: TypeReference) : this(b as Any, 14)

    /**
     * Builds the value that the matching methods later cast: kind 3 feeds getCachedCues, 4 the
     * current-window queries, 6 enqueueEvent, 9 setListenerRegistered, 11 the shimmer methods and
     * 17 sampleStreams; any unlisted kind gets a TimelineWindow.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            3 -> {
                // Containers.EMPTY is only read here and its result is discarded, so the access's
                // sole effect is any class initialization it triggers.
                Containers.EMPTY
                value = ItemResolver()
            }
            4 -> value = MediaWindow()
            6 -> {
                CharTables.table
                value = ArrayDeque<Any>(20)
            }
            // The set compares by reference, so two listeners that are equal but distinct objects
            // are each tracked, and removal needs the same instance.
            9 -> value = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
            11 -> value = ShimmerSettings()
            // this kind keeps no value
            12 -> {}
            17 -> value = emptyArray<DeviceModel2>()
            else -> value = TimelineWindow()
        }
    }

    /**
     * The two strings are joined and parsed, so s + s1 together must form a valid UUID string or
     * UUID.fromString throws IllegalArgumentException.
     */
    constructor(s: String, s1: String) : this(UUID.fromString(s + s1), 0)

    override fun getItems(): MutableList<*> = value as MutableList<*>

    override fun getContext(): Context = throw NullPointerException()

    /**
     * An empty list counts as no content, and so does a list whose only entry is blank; two blank
     * entries count as content.
     */
    override fun hasNoContent(): Boolean {
        val hasNoContent = (value as List<ContentEntry>)
        return hasNoContent.isEmpty() || (hasNoContent.size == 1 && hasNoContent[0].isBlank())
    }

    /**
     * Rewrites the colors and positions arrays of the settings in place and returns the same
     * object. For shape 1 the order is highlight, highlight, base, base; any other shape gives
     * base, highlight, highlight, base, centred on 0.5. Example for a non-1 shape with intensity 0
     * and dropoff 0.5: the stops are 0.25, 0.4995, 0.5005 and 0.75.
     */
    fun buildShadowParams(): ShimmerSettings {
        val req = value as ShimmerSettings
        val castShadowRender = req.shape
        val clipRange = req.colors
        if (castShadowRender != 1) {
            clipRange[0] = req.baseColor
            clipRange[2] = req.highlightColor
            clipRange[1] = req.highlightColor
            clipRange[3] = req.baseColor
        } else {
            clipRange[0] = req.highlightColor
            clipRange[1] = req.highlightColor
            clipRange[2] = req.baseColor
            clipRange[3] = req.baseColor
        }
        val shadowBounds = req.positions
        if (castShadowRender != 1) {
            // The 0.001 terms keep stops 1 and 2 apart even at intensity 0, and the max and min
            // calls clamp the stops into the range 0 to 1.
            shadowBounds[0] = Math.max((1.0f - req.intensity - req.dropoff) / 2.0f, 0.0f)
            shadowBounds[1] = Math.max((1.0f - req.intensity - 0.001f) / 2.0f, 0.0f)
            shadowBounds[2] = Math.min((1.0f + req.intensity + 0.001f) / 2.0f, 1.0f)
            shadowBounds[3] = Math.min((1.0f + req.intensity + req.dropoff) / 2.0f, 1.0f)
        } else {
            // Here the gradient runs from one edge. For intensity 0.8 and dropoff 0.5 the stops
            // are 0, 0.8, 1.0 (1.3 clamped) and 1.
            shadowBounds[0] = 0.0f
            shadowBounds[1] = Math.min(req.intensity, 1.0f)
            shadowBounds[2] = Math.min(req.intensity + req.dropoff, 1.0f)
            shadowBounds[3] = 1.0f
        }
        return req
    }

    /**
     * Does nothing when there are no source holders. Otherwise it passes the holder count, capped
     * at Int.MAX_VALUE, to removeItems and publishes the result. The third updateSnapshot argument
     * is true only when the period uid changed.
     */
    fun applyPendingUpdates() {
        val sp = this as MediaPlayerHolder
        sp.verifyThread()
        val size = sp.mediaSourceHolders.size
        val finalOffset = Math.min(2147483647, size)
        if (size > 0 && finalOffset != 0) {
            val wb = sp.removeItems(sp.playbackSnapshot, finalOffset)
            sp.updateSnapshot(wb, 0, !wb.periodId.uid.equals(sp.playbackSnapshot.periodId.uid), 4, sp.positionOf(wb), -1, false)
        }
    }

    /**
     * Each attribute index is read only if present, so an absent attribute keeps its current
     * setting. Negative durations, sizes, dropoff, intensity and ratios throw
     * IllegalArgumentException from require. The object returned by withUpdatedConfig, not
     * necessarily this one, is the result.
     */
    fun applyAttributes(attrs: TypedArray): PlayerBase {
        val hasValue = attrs.hasValue(3)
        val req = value as ShimmerSettings
        if (hasValue) {
            req.clipToChildren = attrs.getBoolean(3, req.clipToChildren)
        }
        if (attrs.hasValue(0)) {
            req.autoStart = attrs.getBoolean(0, req.autoStart)
        }
        if (attrs.hasValue(1)) {
            // The alpha is clamped to 0 through 1, scaled to 0 through 255 and placed in the top
            // byte, while the low 24 colour bits are kept; 0.3 gives 76 shl 24.
            val alphaShadowCast = 0.0f.coerceAtLeast(attrs.getFloat(1, 0.3f).coerceAtMost(1.0f))
            val isCodec = req.baseColor
            req.baseColor = (isCodec and 16777215) or (((alphaShadowCast * 255.0f).toInt() shl 24) and (-16777216))
        }
        if (attrs.hasValue(11)) {
            // Same alpha packing for the highlight colour; an alpha of 1.0 gives a top byte of
            // 255, which makes the colour fully opaque.
            val alphaAmbientShadow = 0.0f.coerceAtLeast(attrs.getFloat(11, 1.0f).coerceAtMost(1.0f))
            val alphaShadowColor = req.highlightColor
            req.highlightColor = (alphaShadowColor and 16777215) or (((alphaAmbientShadow * 255.0f).toInt() shl 24) and (-16777216))
        }
        if (attrs.hasValue(7)) {
            // The duration is read as an int, using the current value narrowed to int as the
            // default, then widened back to long before the sign check.
            val duration = attrs.getInt(7, req.animationDuration.toInt()).toLong()
            require(duration >= 0L) { "Given a negative duration: $duration" }
            req.animationDuration = duration
        }
        if (attrs.hasValue(14)) {
            req.repeatCount = attrs.getInt(14, req.repeatCount)
        }
        if (attrs.hasValue(15)) {
            val duration = attrs.getInt(15, req.repeatDelay.toInt()).toLong()
            require(duration >= 0L) { "Given a negative repeat delay: $duration" }
            req.repeatDelay = duration
        }
        if (attrs.hasValue(16)) {
            req.repeatMode = attrs.getInt(16, req.repeatMode)
        }
        if (attrs.hasValue(5)) {
            // Only 1, 2 and 3 are kept; any other value, negative or larger, falls back to
            // direction 0.
            req.direction = when (attrs.getInt(5, req.direction)) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            }
        }
        if (attrs.hasValue(17)) {
            // Shape is normalised so that buildShadowParams only ever sees 1 or 0.
            req.shape = if (attrs.getInt(17, req.shape) == 1) 1 else 0
        }
        if (attrs.hasValue(6)) {
            val newDrop = attrs.getFloat(6, req.dropoff)
            require(newDrop >= 0.0f) { "Given invalid dropoff value: $newDrop" }
            req.dropoff = newDrop
        }
        if (attrs.hasValue(9)) {
            // getDimensionPixelSize converts the dimension to whole pixels before the non-negative
            // check.
            val width = attrs.getDimensionPixelSize(9, req.fixedWidth)
            require(width >= 0) { "Given invalid width: $width" }
            req.fixedWidth = width
        }
        if (attrs.hasValue(8)) {
            val height = attrs.getDimensionPixelSize(8, req.fixedHeight)
            require(height >= 0) { "Given invalid height: $height" }
            req.fixedHeight = height
        }
        if (attrs.hasValue(13)) {
            val intensity = attrs.getFloat(13, req.intensity)
            require(intensity >= 0.0f) { "Given invalid intensity value: $intensity" }
            req.intensity = intensity
        }
        if (attrs.hasValue(19)) {
            val widthRatio = attrs.getFloat(19, req.widthRatio)
            require(widthRatio >= 0.0f) { "Given invalid width ratio: $widthRatio" }
            req.widthRatio = widthRatio
        }
        if (attrs.hasValue(10)) {
            val heightRatio = attrs.getFloat(10, req.heightRatio)
            require(heightRatio >= 0.0f) { "Given invalid height ratio: $heightRatio" }
            req.heightRatio = heightRatio
        }
        if (attrs.hasValue(18)) {
            req.tilt = attrs.getFloat(18, req.tilt)
        }
        return withUpdatedConfig()
    }

    override fun getOwner(): OwnerHandle = throw NullPointerException()

    abstract fun createPeriodInfo(index: Int, mainAxisOffset: Int, crossAxisOffset: Int, constraints: Long): LayoutPlacement


    abstract fun getRenderers(): Array<DeviceType2>

    /**
     * Returns the sentinel -9223372036854775807L for an empty timeline. Otherwise it fills the
     * MediaWindow held in value for the current index and converts its durationUs with
     * AspectRatios.toMillis. That window object is shared and overwritten by the isCurrentWindow
     * queries too.
     */
    val durationUs: Long
        get() {
            val sp = this as MediaPlayerHolder
            val tm = sp.getCurrentMediaTimeline()
            return if (tm.isEmpty()) -9223372036854775807L else AspectRatios.toMillis(tm.getWindow(sp.getCurrentMediaIndex(), value as MediaWindow, 0L).durationUs)
        }

    abstract val currentPositionUs: Long

    abstract val playbackState: Int

    abstract val repeatMode: Int

    abstract val mediaItemCount: Int

    abstract fun getBufferedPosition(): Long

    abstract fun getTimeline(): MediaSource

    abstract fun getCurrentWindowIndex(): Int

    /**
     * The loader wraps value as a LoaderTarget with the argument 2.
     */
    override fun createStream(registry: LoaderRegistry): Loader = SimpleLoader(value as LoaderTarget, 2)

    val sampleStreams: Array<DeviceModel2>
        get() = value as Array<DeviceModel2>

    /**
     * Caches one measured list per index e in the ItemResolver. On a miss it measures every item
     * at e with clientX and stores the result; on a hit it returns the stored list whatever
     * clientX is. For example, a call with e 3 and clientX 100 followed by one with e 3 and
     * clientX 200 returns the list measured with 100.
     */
    fun getCachedCues(p: ItemProvider, e: Int, clientX: Long): MutableList<*> {
        val req = value as ItemResolver
        val bestItem = req.get(e) as MutableList<*>?
        if (bestItem == null) {
            val v = p.itemsAt(e)
            val n = v.size
            val paint = ArrayList<Any?>(n)
            for (i in 0 until n) {
                paint.add((v[i] as MeasurableItem).measureWith(clientX))
            }
            req.put(e, paint)
            return paint
        }
        return bestItem
    }

    abstract fun getPlaybackDirection(): Int

    abstract fun onBeforeLookup()

    abstract fun withUpdatedConfig(): PlayerBase

    abstract val totalDurationUs: Long

    abstract fun onFirstListenerAdded()

    abstract fun onLastListenerRemoved()

    /**
     * Reorders the arguments into the (buffer, offset, length) form and reads with allowEnd false.
     */
    override fun readBytesInto(i: Int, length: Int, b: ByteArray) { (value as BufferedByteInput).tryReadFully(b, i, length, false) }

    /**
     * Returns false for an empty timeline without calling onBeforeLookup. Otherwise playback
     * direction 1 is passed as 0, onBeforeLookup runs just before the lookup, and shuffle is off.
     */
    fun hasPreviousWindow(): Boolean {
        val tl = getTimeline()
        val result = if (tl.isEmpty()) -1 else {
            val cur = getCurrentWindowIndex()
            val pbDir = getPlaybackDirection()
            val mappedDir = if (pbDir == 1) 0 else pbDir
            onBeforeLookup()
            tl.getPreviousWindowIndex(cur, mappedDir, false)
        }
        return result != -1
    }

    /**
     * Mirrors hasPreviousWindow but looks forward, with the same direction mapping and the same
     * onBeforeLookup call.
     */
    fun hasNextWindow(): Boolean {
        val tl = getTimeline()
        val result = if (tl.isEmpty()) -1 else {
            val cur = getCurrentWindowIndex()
            val pbDir = getPlaybackDirection()
            val mappedDir = if (pbDir == 1) 0 else pbDir
            onBeforeLookup()
            tl.getNextWindowIndex(cur, mappedDir, false)
        }
        return result != -1
    }

    /**
     * Only checks the calling thread; both seekToPrevious and seekToNext use it as their path when
     * no seek happens.
     */
    fun ensureStateUpdated() {
        (this as MediaPlayerHolder).verifyThread()
    }

    override fun tryReadFully(buffer: ByteArray, offset: Int, length: Int, allowEnd: Boolean): Boolean = (value as BufferedByteInput).tryReadFully(buffer, offset, length, allowEnd)

    /**
     * Reads bit v of the command flag set, after the thread check.
     */
    fun isTrackSelected(v: Int): Boolean {
        val sp = this as MediaPlayerHolder
        sp.verifyThread()
        val rendererIndex = sp.commands.flagSet.flags.get(v)
        return rendererIndex
    }

    override fun getAnnotations(): AnnotationSet = value as AnnotationSet

    override fun getType(): TypeReference = value as TypeReference

    /**
     * Returns false on an empty timeline without touching the shared window. Otherwise it fills
     * the window for the current index and reports its dynamic flag.
     */
    fun isCurrentWindowDynamic(): Boolean {
        val sp = this as MediaPlayerHolder
        val tm = sp.getCurrentMediaTimeline()
        return !tm.isEmpty() && tm.getWindow(sp.getCurrentMediaIndex(), value as MediaWindow, 0L).isDynamic
    }

    /**
     * Same lookup as isCurrentWindowDynamic, but reports whether the window is live.
     */
    fun isCurrentWindowLive(): Boolean {
        val sp = this as MediaPlayerHolder
        val tm = sp.getCurrentMediaTimeline()
        return !tm.isEmpty() && tm.getWindow(sp.getCurrentMediaIndex(), value as MediaWindow, 0L).isLive()
    }

    /**
     * Same lookup again, reporting the window's placeholder flag; seekToNext uses it to pick its
     * branch.
     */
    fun isCurrentWindowPlaceholder(): Boolean {
        val sp = this as MediaPlayerHolder
        val tm = sp.getCurrentMediaTimeline()
        return !tm.isEmpty() && tm.getWindow(sp.getCurrentMediaIndex(), value as MediaWindow, 0L).isPlaceholder
    }

    /**
     * Resets only the peek position of the wrapped input; the read position is left as is.
     */
    override fun reset() { (value as BufferedByteInput).peekPosition = 0 }

    /**
     * Unlike isCurrentWindowLive, this uses the abstract getTimeline and getCurrentWindowIndex
     * together with the TimelineWindow that the default kind stores.
     */
    fun isCurrentTimelineLive(): Boolean {
        val tl = getTimeline()
        return !tl.isEmpty() && tl.getWindow(getCurrentWindowIndex(), value as TimelineWindow, 0L).isLive()
    }

    fun isCurrentTimelineDynamic(): Boolean {
        val tl = getTimeline()
        return !tl.isEmpty() && tl.getWindow(getCurrentWindowIndex(), value as TimelineWindow, 0L).isDynamic
    }

    /**
     * True only when the playback state is 3, play-when-ready is set and the suppression reason is
     * 0.
     */
    fun isPlayingNow(): Boolean {
        val sp = this as MediaPlayerHolder
        return sp.currentPlaybackState() == 3 && sp.isPlayWhenReady() && sp.suppressionReason() == 0
    }

    abstract fun isPlayingAd(): Boolean

    override fun readOptional(buffer: ByteArray, offset: Int, length: Int, allowEnd: Boolean): Boolean = (value as BufferedByteInput).readOptional(buffer, offset, length, allowEnd)

    /**
     * Holds at most 20 events; further events are dropped without notice and never block.
     */
    fun enqueueEvent(g: PendingEvent) {
        val req = value as ArrayDeque<PendingEvent>
        if (req.size < 20) {
            req.offer(g)
        }
    }

    fun pausePlayback() {
        (this as MediaPlayerHolder).setPlayWhenReady(false)
    }

    override fun getCurrentTimeline(): ServiceTimeline = throw NullPointerException()


    fun resumePlayback() {
        (this as MediaPlayerHolder).setPlayWhenReady(true)
    }

    override fun advanceBytes(v: Int) { (value as BufferedByteInput).advance(v, false) }

    /**
     * Wraps the single item through J_2.v. The in-place path runs only when min equals items.d and
     * every existing source accepts its new item via canUpdate. Otherwise new sources are built:
     * if the timeline is empty they are set directly, else they are added at min and the first min
     * items are removed.
     */
    fun replaceMediaItems(item: MediaSourceItem) {
        val items = J_2.v(item)
        val sp = this as MediaPlayerHolder
        sp.verifyThread()
        val ms = sp.mediaSourceHolders
        val size = ms.size
        if (size < 0) return
        val min = Math.min(1, size)
        if (min == items.d) {
            var j = 0
            while (true) {
                if (j >= min) {
                    // The pending counter rises before the message to the internal player is sent.
                    sp.pendingOperations++
                    val handler = sp.internalPlayer.messageHandler
                    val message = MessageHandler.obtain()
                    // The message carries min and the new items, so the internal player can update
                    // the same holders this loop rewrites.
                    message.message = handler.handler.obtainMessage(27, 0, min, items)
                    message.send()
                    for (k in 0 until min) {
                        val holder = ms[k] as SourceHolder
                        val c1 = holder.timeline
                        val b1 = items.get(k) as MediaSourceItem
                        TimelineWithItem.defaultIndex
                        // An existing TimelineWithItem is unwrapped first, so repeated
                        // replacements do not nest wrappers.
                        holder.timeline = if (c1 is TimelineWithItem) TimelineWithItem(c1.timeline, b1) else TimelineWithItem(c1, b1)
                    }
                    val e0 = HolderTimeline(ms, sp.shuffleOrder)
                    sp.updateSnapshot(sp.playbackSnapshot.withTimeline(e0), 0, false, 4, -9223372036854775807L, -1, false)
                    return
                }
                val source = (ms[j] as SourceHolder).mediaSource
                val b1 = items.get(j) as MediaSourceItem
                if (!source.wrapped.canUpdate(b1)) {
                    break
                }
                j++
            }
        }
        val d2 = sp.createMediaSources(items)
        if (sp.playbackSnapshot.timeline.isEmpty()) {
            // The second argument is true only when maskingIndex is -1.
            sp.setMediaSources(d2, if (sp.maskingIndex != -1) false else true)
        } else {
            val sr = sp.addItems(sp.playbackSnapshot, min, d2)
            val sj = sp.removeItems(sr, min)
            sp.updateSnapshot(sj, 0, !sj.periodId.uid.equals(sp.playbackSnapshot.periodId.uid), 4, sp.positionOf(sj), -1, false)
        }
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int = (value as BufferedByteInput).read(buffer, offset, length)

    override fun readFully(buffer: ByteArray, offset: Int, length: Int) { (value as BufferedByteInput).readOptional(buffer, offset, length, false) }

    override fun discardBytes(v: Int) { (value as BufferedByteInput).skip(v, false) }

    abstract fun seekToWindow(i: Int, clientX: Long, b: Boolean)

    /**
     * Ignores command and seeks within the current index to positionMs.
     */
    fun seekTo(command: Int, positionMs: Long) {
        seekToWindow((this as MediaPlayerHolder).getCurrentMediaIndex(), positionMs, false)
    }

    /**
     * For kind 16, prints "values=[...]" or an empty string when the list is empty; every other
     * kind uses the default toString.
     */
    override fun toString(): String {
        if (kind == 16) {
            val pos = value as MutableList<Any>
            return buildString {
                if (pos.isNotEmpty()) {
                    append("values=")
                    append(Arrays.toString(pos.toTypedArray()))
                }
            }
        }
        return super.toString()
    }

    /**
     * If the timeline is empty or an ad is playing, this only checks the thread. With a previous
     * window it seeks to that window at the sentinel position, passing true when the target equals
     * the current index. With no previous window, a live dynamic current window is sought to that
     * same position.
     */
    fun seekToPrevious() {
        val sp = this as MediaPlayerHolder
        if (!sp.getCurrentMediaTimeline().isEmpty() && !sp.isPlayingAd()) {
            val tl = sp.getCurrentMediaTimeline()
            val index = if (tl.isEmpty()) -1 else {
                val cur = sp.getCurrentMediaIndex()
                sp.verifyThread()
                val lm = sp.repeatSetting
                // A repeat setting of 1 is passed to the lookup as 0; other settings pass through
                // unchanged.
                val lm2 = if (lm == 1) 0 else lm
                sp.verifyThread()
                tl.getPreviousWindowIndex(cur, lm2, sp.shuffleEnabled)
            }
            if (index != -1) {
                val tm = sp.getCurrentMediaTimeline()
                val target = tm.isEmpty().let { if (it) -1 else {
                    val cur = sp.getCurrentMediaIndex()
                    sp.verifyThread()
                    val lm = sp.repeatSetting
                    val lm2 = if (lm == 1) 0 else lm
                    sp.verifyThread()
                    tm.getPreviousWindowIndex(cur, lm2, sp.shuffleEnabled)
                } }
                if (target == -1) {
                    ensureStateUpdated()
                } else if (target == sp.getCurrentMediaIndex()) {
                    seekToWindow(sp.getCurrentMediaIndex(), -9223372036854775807L, true)
                } else {
                    seekToWindow(target, -9223372036854775807L, false)
                }
            } else if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
                seekToWindow(sp.getCurrentMediaIndex(), -9223372036854775807L, false)
            } else {
                ensureStateUpdated()
            }
            return
        }
        ensureStateUpdated()
    }

    /**
     * The target is the buffered position plus offsetMs, clamped to the range 0 through duration
     * when the duration isn't the sentinel. Example: 5000 plus -10000 gives 0, and 5000 plus 10000
     * with duration 12000 gives 12000.
     */
    fun seekToOffset(command: Int, offsetMs: Long) {
        val sp = this as MediaPlayerHolder
        val p = sp.getBufferedPosition() + offsetMs
        val duration = sp.durationMs()
        val min = if (duration != -9223372036854775807L) Math.min(p, duration) else p
        seekTo(command, Math.max(min, 0L))
    }

    /**
     * A live window that isn't a placeholder moves to the next window if one exists and otherwise
     * does nothing. Any other window moves on only when a next window exists and the buffered
     * position is at most maxSeekBackMs. All other cases reach seekTo(7, 0L), which restarts the
     * current window at 0.
     */
    fun seekToNext() {
        val sp = this as MediaPlayerHolder
        if (!sp.getCurrentMediaTimeline().isEmpty() && !sp.isPlayingAd()) {
            val tl = sp.getCurrentMediaTimeline()
            val index = if (tl.isEmpty()) -1 else {
                val cur = sp.getCurrentMediaIndex()
                sp.verifyThread()
                val lm = sp.repeatSetting
                val lm2 = if (lm == 1) 0 else lm
                sp.verifyThread()
                tl.getNextWindowIndex(cur, lm2, sp.shuffleEnabled)
            }
            val n = index != -1
            if (isCurrentWindowLive() && !isCurrentWindowPlaceholder()) {
                if (n) {
                    val tm = sp.getCurrentMediaTimeline()
                    val target = tm.isEmpty().let { if (it) -1 else {
                        val cur = sp.getCurrentMediaIndex()
                        sp.verifyThread()
                        val lm = sp.repeatSetting
                        val lm2 = if (lm == 1) 0 else lm
                        sp.verifyThread()
                        tm.getNextWindowIndex(cur, lm2, sp.shuffleEnabled)
                    } }
                    if (target == -1) {
                        ensureStateUpdated()
                    } else if (target == sp.getCurrentMediaIndex()) {
                        seekToWindow(sp.getCurrentMediaIndex(), -9223372036854775807L, true)
                    } else {
                        seekToWindow(target, -9223372036854775807L, false)
                    }
                    return
                }
                ensureStateUpdated()
                return
            } else if (n) {
                val dur = sp.getBufferedPosition()
                sp.verifyThread()
                if (dur <= sp.maxSeekBackMs) {
                    val tm2 = sp.getCurrentMediaTimeline()
                    val target2 = tm2.isEmpty().let { if (it) -1 else {
                        val cur = sp.getCurrentMediaIndex()
                        sp.verifyThread()
                        val lm = sp.repeatSetting
                        val lm2 = if (lm == 1) 0 else lm
                        sp.verifyThread()
                        tm2.getNextWindowIndex(cur, lm2, sp.shuffleEnabled)
                    } }
                    if (target2 == -1) {
                        ensureStateUpdated()
                    } else if (target2 == sp.getCurrentMediaIndex()) {
                        seekToWindow(sp.getCurrentMediaIndex(), -9223372036854775807L, true)
                    } else {
                        seekToWindow(target2, -9223372036854775807L, false)
                    }
                    return
                }
            }
            // Reached when there is no next window, or when the buffered position exceeds
            // maxSeekBackMs.
            seekTo(7, 0L)
            return
        }
        ensureStateUpdated()
    }

    override fun getCurrentMetadata(): ServiceMetadata = throw NullPointerException()

    /**
     * The size is captured before the change. onFirstListenerAdded fires only when the set was
     * empty, so re-adding a present listener fires nothing. onLastListenerRemoved fires only when
     * a removal succeeds and exactly one listener was held.
     */
    fun setListenerRegistered(listener: Any?, shouldRegister: Boolean) {
        val req = value as MutableSet<Any?>
        val n = req.size
        if (shouldRegister) {
            req.add(listener)
            if (n == 0) onFirstListenerAdded()
        } else {
            if (req.remove(listener) && n == 1) onLastListenerRemoved()
        }
    }

    override fun getCurrentTracks(): ServiceTracks = throw NullPointerException()

    /**
     * ensureReady is called on the root's timeline before flush.
     */
    fun flushQueue() {
        val timeline = (value as ServiceRoot).serviceTimeline
        ServiceRoot.ensureReady(timeline)
        timeline.flush()
    }
}
