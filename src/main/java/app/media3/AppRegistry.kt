/*
 * Provides, for one AppRegistry instance whose kind picks the branches, an executor factory and
 * its shutdown, gesture buffers and offsets, lazily created shared holders, and a feature check
 * that returns a fragment. requireSession and requireConfig read through getSharedInstance and
 * getStore; each fails until its holder's field has been set. The companion adds three static
 * helpers: building a calendar item style from Material theme attributes, mapping capabilities by
 * the interfaces they implement, and deleting emoji spans around a collapsed cursor. The span
 * helper clamps the range, widens it to whole spans and deletes inside one batch edit.
 */
package app.media3

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.text.Editable
import android.text.Selection
import android.util.Log
import app.purchase3.ServiceContainer
import app.dispatch7.DashboardViewModel2
import app.gaia.GaiaGestureType
import app.gaia.GestureBuffer
import app.gaia.GestureBufferImpl
import app.gaia.GestureSource
import app.gesture.BitOffsetProvider
import app.hearing.mapping.HearingMapper
import app.holder2.DeviceManager
import app.lifecycle.ViewModelHooks
import androidx.core.util.Preconditions as Checks
import app.purchase3.PurchaseStateHolder
import app.paywall.PeldeVexDialogFragment
import app.peldevex.PeldeVexDefaults
import bridanix.BridaNixFragment2
import app.core.Releasable
import app.di12.AppContainer
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.resources.MaterialResources
import com.google.android.material.R as MaterialR
import app.shared.SharedHolder
import androidx.emoji2.text.EmojiSpan as CursorSpan
import android.view.inputmethod.InputConnection as EditorInputConnection
import app.viewmodel.ViewModelContract
import app.voice4.VoiceObserver
import app.capability.CapabilityFallback
import capability.CapabilityItem
import device.battery.DeviceConnection
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import io.mimi.sdk.core.api.group.GroupApiClient
import java.io.Serializable
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Behaviour depends on kind, which each constructor fixes: 9 from AppHelper, 1 from the client and
 * mapper pair, 15 from createCalendarItemStyle. then and checkFeature branch on it.
 */
open class AppRegistry(val kind: Int) : TaskContinuation, ExecutorProvider, ViewModelHooks, VoiceObserver,
    ViewModelContract, BitOffsetProvider, GestureSource, Releasable {

    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
        when (kind) {
            // Only kind 3 reacts to a task, and only to a failed one, by logging its exception.
            // The continuation's result is always null.
            3 -> if (!task.isSuccessful()) {
                Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException())
            }
        }
        return null
    }

    fun requireConfig(): ServiceContainer {
        // Fails with IllegalStateException while the store's api is still null.
        return getStore().api ?: throw IllegalStateException("Not initialized! Call initialize() first")
    }

    override fun onResultCode(code: Int, data: Serializable?) {
    }

    override fun onDiagnosticCompressed() {
    }

    companion object {
        @JvmStatic
        fun createCalendarItemStyle(styleResId: Int, context: Context): AppRegistry {
            // A styleResId of 0 throws IllegalArgumentException before any attributes are read.
            Checks.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")

            val attributes: TypedArray = context.obtainStyledAttributes(styleResId, MaterialR.styleable.MaterialCalendarItem)
            // Index 0 is left, 2 is top, 1 is right and 3 is bottom. A missing dimension defaults
            // to 0.
            val left: Int = attributes.getDimensionPixelOffset(0, 0)
            val top: Int = attributes.getDimensionPixelOffset(2, 0)
            val right: Int = attributes.getDimensionPixelOffset(1, 0)
            val bottom: Int = attributes.getDimensionPixelOffset(3, 0)
            val insets: Rect = Rect(left, top, right, bottom)

            MaterialResources.getColorStateList(context, attributes, 4)
            MaterialResources.getColorStateList(context, attributes, 9)
            MaterialResources.getColorStateList(context, attributes, 7)

            attributes.getDimensionPixelSize(8, 0)

            val shapeResId: Int = attributes.getResourceId(5, 0)
            val overlayResId: Int = attributes.getResourceId(6, 0)

            ShapeAppearanceModel.builder(context, shapeResId, overlayResId).build()

            // Recycling must come after the last read from attributes, because a recycled
            // TypedArray must not be used again.
            attributes.recycle()

            val style: AppRegistry = AppRegistry(15)
            // Each negative inset throws IllegalArgumentException. This runs after recycle, since
            // the insets are already copied into the Rect.
            Checks.checkArgumentNonnegative(insets.left);
            Checks.checkArgumentNonnegative(insets.top);
            Checks.checkArgumentNonnegative(insets.right);
            Checks.checkArgumentNonnegative(insets.bottom);

            return style;
        }

        @JvmStatic
        fun bindCapabilities(deviceDetails: DeviceConnection, vararg capabilities: CapabilityItem): CapabilityFallback {
            val map: MutableList<Pair<Class<*>, CapabilityItem>> = ArrayList<Pair<Class<*>, CapabilityItem>>()

            for (capability in capabilities) {
                // getInterfaces lists only the interfaces the capability's own class declares, not
                // those inherited through superclasses.
                val interfaces: Array<Class<*>> = capability.javaClass.getInterfaces()

                val found: MutableList<Class<*>> = java.util.ArrayList<Class<*>>()

                for (type in interfaces) {
                    if (type != null) {
                        found.add(type)
                    }
                }

                val pairs = ArrayList<Pair<Class<*>, CapabilityItem>>(found.size)

                for (type in found) {
                    val pair = Pair(type, capability)
                    pairs.add(pair)
                }

                map.addAll(pairs)
            }

            // Duplicate keys keep the last pair. If A implements X and Y and B implements Y, then
            // X maps to A and Y maps to B.
            val capabilityMap = map.toMap()

            return CapabilityFallback(deviceDetails, capabilityMap)
        }

        @JvmStatic
        fun deleteSpansAroundCursor(
            inputConnection: EditorInputConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Negative lengths or a missing editable delete nothing and return false.
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Works only for a collapsed cursor. A missing selection or a range selection returns
            // false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }

            var start: Int
            var end: Int

            if (inCodePoints) {
                // Walk back over whole code points; an unpaired surrogate leaves -1
                start = -1
                var index = selectionStart
                var remaining = Math.max(beforeLength, 0)
                if (index >= 0 && editable.length >= index && remaining >= 0) {
                    var waitingForHigh = false
                    // Example: for "a😀" with the cursor at 3 and beforeLength 1, index 2 is a low
                    // surrogate, so the loop waits for its high surrogate. Index 1 is high, which
                    // uses up the count, so start is 1.
                    while (true) {
                        if (remaining == 0) {
                            start = index
                            break
                        }
                        index--
                        if (index < 0) {
                            // Running out of text before the count is used up still gives start 0,
                            // unless the walk is halfway through a pair.
                            if (!waitingForHigh) {
                                start = 0
                            }
                            break
                        }
                        val current: Char = editable[index]
                        if (waitingForHigh) {
                            if (!Character.isHighSurrogate(current)) {
                                break
                            }
                            remaining--
                            waitingForHigh = false
                        } else if (!Character.isSurrogate(current)) {
                            remaining--
                        } else if (Character.isHighSurrogate(current)) {
                            break
                        } else {
                            // A low surrogate is counted only once its high half is found on the
                            // next step back.
                            waitingForHigh = true
                        }
                    }
                }

                // Walk forward over whole code points; an unpaired surrogate leaves -1
                end = -1
                index = selectionEnd
                remaining = Math.max(afterLength, 0)
                val length = editable.length
                if (index >= 0 && length >= index && remaining >= 0) {
                    var waitingForLow = false
                    while (true) {
                        if (remaining == 0) {
                            end = index
                            break
                        }
                        // Reaching the end of the text gives end = length, unless a high surrogate
                        // is still waiting for its low half.
                        if (index >= length) {
                            if (!waitingForLow) {
                                end = length
                            }
                            break
                        }
                        val current: Char = editable[index]
                        if (waitingForLow) {
                            if (!Character.isLowSurrogate(current)) {
                                break
                            }
                            remaining--
                            index++
                            waitingForLow = false
                        } else if (!Character.isSurrogate(current)) {
                            remaining--
                            index++
                        } else if (Character.isLowSurrogate(current)) {
                            break
                        } else {
                            // A high surrogate moves past the character and waits for its low
                            // half. The pair is counted only once that low half is seen.
                            index++
                            waitingForLow = true
                        }
                    }
                }

                // An unpaired surrogate in either direction cancels the whole deletion.
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Plain char counts clamped to the text: cursor 5 with beforeLength 10 gives start
                // 0.
                start = Math.max(selectionStart - beforeLength, 0)
                end = Math.min(selectionEnd + afterLength, editable.length)
            }

            // With no emoji span in the range nothing is deleted, even if the range itself is not
            // empty.
            val spans = editable.getSpans(start, end, CursorSpan::class.java)
            if (spans == null || spans.isEmpty()) {
                return false
            }

            // The range grows to cover each found span whole, so no partial emoji is left behind.
            // A range of [4,5] with a span at [3,5] becomes [3,5].
            for (span in spans) {
                val spanStart: Int = editable.getSpanStart(span)
                val spanEnd: Int = editable.getSpanEnd(span)
                start = Math.min(spanStart, start)
                end = Math.max(spanEnd, end)
            }

            // Span bounds are clamped again to the text length before deleting.
            start = Math.max(start, 0)
            end = Math.min(end, editable.length)
            // The deletion sits inside one batch edit, so the connection sees it as a single
            // change.
            inputConnection.beginBatchEdit()
            editable.delete(start, end)
            inputConnection.endBatchEdit()

            return true
        }
    }

    constructor(helper: AppHelper) : this(9)

    internal constructor(client: GroupApiClient, mapper: HearingMapper) : this(1)

    override fun create(): Any {
        // A cached pool reuses idle threads and creates new ones on demand. The thread factory
        // names each thread from the given pattern.
        return Executors.newCachedThreadPool(DashboardViewModel2.threadFactory("grpc-okhttp-%d"))
    }

    /**
     * executor must be the ExecutorService made by create. shutdown accepts no new tasks but lets
     * queued ones finish.
     */
    override fun shutdownExecutor(executor: Any?) {
        (executor as ExecutorService).shutdown()
    }

    fun requireSession(): DeviceManager {
        // Fails with IllegalStateException while the shared holder's manager is still null.
        return getSharedInstance().manager ?: throw IllegalStateException("Not initialized! Call initialize() first")
    }

    @Synchronized
    fun getSharedInstance(): SharedHolder {
        // Returns the stored holder, or creates it and stores it in SharedHolder.instance on the
        // first call, so later calls get the same holder.
        return SharedHolder.instance ?: synchronized(this) {
            SharedHolder.instance ?: SharedHolder().also { SharedHolder.instance = it }
        }
    }

    override fun createBuffer(start: Int, size: Int): GestureBuffer {
        val gestureBufferImpl = GestureBufferImpl(start, size)
        // Items start as an empty LinkedHashSet, which keeps insertion order and drops duplicates.
        gestureBufferImpl.items = LinkedHashSet()
        return gestureBufferImpl


    }

    @Synchronized
    fun getStore(): PurchaseStateHolder {
        return PurchaseStateHolder.instance ?: synchronized(this) {
            // Same lazy creation as getSharedInstance, for the store that requireConfig reads.
            PurchaseStateHolder.instance ?: PurchaseStateHolder().also { PurchaseStateHolder.instance = it }
        }
    }

    override fun getMaxBitOffset(): Int {
        return GaiaGestureType.getMaximumBitOffset()
    }

    override fun getMaxByteOffset(): Int {
        return GaiaGestureType.getMaximumByteOffset()
    }

    @Throws(ExperienceNotPurchasedException::class)
    suspend fun checkFeature(): Any {
        return when (kind) {
            // Kind 24 waits for its own feature id, and every other kind waits for the default
            // mode's id. A fragment is built only after the await returns, so if it throws, no
            // fragment is created.
            24 -> {
                AppContainer.rentaNex
                    .awaitFeature("tile.sw.feature.rentenia.com")
                BridaNixFragment2()
            }

            else -> {
                AppContainer.rentaNex
                    .awaitFeature(PeldeVexDefaults.defaultMode.id)
                PeldeVexDialogFragment()
            }
        }
    }

    override fun getStyles(): Array<out GestureBuffer> {
        return GaiaGestureType.values()

    }


}
