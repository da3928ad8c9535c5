/*
 * Runs one of many unrelated single-argument bodies, chosen by the integer kind given at
 * construction. Each body casts the call argument and the captured value to the types it expects.
 * A kind paired with a captured value of the wrong type fails with ClassCastException at that
 * cast. The dispatcher holds no state of its own: border caches, the scroll remainder and pending
 * drag scroll all live in the captured objects and persist between calls. Kind 10 builds a nested
 * kind-11 dispatcher, so one body feeds another. Any kind outside 0–28 falls to the final else
 * branch.
 */
package app.dispatch

import A.B_2
import A.C_2
import A.D_2
import A.F_2
import A.G_2
import A.H_2
import A.I_2
import A.T0_2
import androidx.compose.foundation.ScrollState
import adapters.FunctionAdapter
import android.graphics.Bitmap
import android.util.Log
import app.constants.Code0
import com.rentenia.earbuds.domain.exceptions.ScanningConnectException
import com.rentenia.feature.equalizer.ui.components.VerticalDragCallback
import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.TransparencyGainAtRequestProvider
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetBootCountUseCase
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetMemoryInfoUseCase
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetPoolInfoUseCase
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetTaskInfoUseCase
import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.GaiaEqDataProvider
import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import device.DeviceState
import events.Down2
import events.DownEvent
import events.Event2
import events.EventRelay
import events.EventView
import events.Tap
import app.bramedor.CalibrationBottomSheet
import app.bramedor.BrameDorViewModel.BelleVikMode
import app.bramedor.SelectedGesturesLoader
import home.HomeItem
import home.HomeSelection
import home.HomeViewState
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt
import listeners.SuccessListenerHost
import logging.Logger2
import services.Services
import kotlinx.coroutines.launch
import speech.recognition.SttEngine
import app.textselection.DefaultLanguagePack

/**
 * Bodies of several single-argument lambdas merged into one class: [kind] selects the body,
 * [captured] is the value that body closes over.
 */
class LambdaDispatcher(
    val captured: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Side-effect-only kinds return Unit. Kind 0 may leave this method directly through an early
     * return deep inside its stroked-path branch, bypassing the shared result variable.
     */
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            // Border drawing: picks fill or stroke for the outline and caches the drawn path/bitmap.
            0 -> {
                // The argument is the cache scope that supplies size, density and layout
                // direction. The captured value is the border node that holds width t, brush w,
                // shape x and the lazily created cache s.
                val cacheScope = argument as v0.d_2
                val borderNode = captured as I_2
                val borderWidth = borderNode.t
                val result: p0.j_2
                // Drawing goes ahead only when scaled width b()*t is non-negative and the value
                // x0.e_2.c takes from the size is positive. That same value is reused below as
                // minDimension. Otherwise the else branch at the end returns D_2(0).
                if (cacheScope.b() * borderWidth >= 0.0F && x0.e_2.c(cacheScope.a.e()) > 0.0F) {
                    // A width equal to 0 per n1.f_2.a yields a 1 px stroke. Other widths are
                    // scaled and rounded up, e.g. b()=2.5 and t=1.5 give ceil(3.75)=4.
                    val strokeWidthPx = if (n1.f_2.a(borderNode.t, 0.0F)) {
                        1.0F
                    } else {
                        ceil(cacheScope.b() * borderNode.t)
                    }
                    val minDimension = x0.e_2.c(cacheScope.a.e())
                    // The stroke is capped at ceil(minDimension/2). For minDimension 5 the cap is
                    // ceil(2.5)=3, so a 4 px stroke becomes 3 and halfStroke 1.5.
                    val strokeWidth = min(strokeWidthPx, ceil(minDimension / 2f))
                    val halfStroke = strokeWidth / 2f
                    // Packs halfStroke into both 32-bit halves, giving an offset whose x and y are
                    // equal. It is used as the inset top-left for round-rect and rectangle
                    // strokes.
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // Width sits in the high 32 bits of the packed size and height in the low
                    // bits. Each shrinks by the full stroke and is repacked in the same order as
                    // borderSize.
                    val insetWidth = Float.fromBits((cacheScope.a.e() shr 32).toInt()) - strokeWidth
                    val insetHeight = Float.fromBits((cacheScope.a.e() and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (insetWidth.toRawBits().toLong() shl 32) or
                        (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    val strokeWidthTwice = strokeWidth * 2f
                    // fillArea is set when a doubled stroke exceeds minDimension. With
                    // minDimension 5 and stroke 3, 6 > 5, so the shape is filled instead of
                    // stroked.
                    val fillArea = strokeWidthTwice > x0.e_2.c(cacheScope.a.e())
                    val outline = borderNode.x.a(cacheScope.a.e(), cacheScope.a.getLayoutDirection(), cacheScope)
                    // Three outline classes are handled: E_2 carrying a path, G_2 carrying a round
                    // rect, and F_2. Anything else throws NoWhenBranchMatchedException.
                    if (outline is y0.E_2) {
                        val brush = borderNode.w
                        // Only a stroked path outline is rendered into the cached bitmap. A filled
                        // path skips to the G_2(1, …) result further down.
                        if (!fillArea) {
                            val colorFilter: y0.l?
                            val config: Int
                            // A Q_2 brush gets a color filter built from y0.s_2.c(brush.a, 1.0F)
                            // and bitmap config 1. Every other brush gets no filter and config 0,
                            // and that config feeds both the reuse check and allocation.
                            if (brush is y0.Q_2) {
                                val tint = y0.s_2.c(brush.a, 1.0F)
                                colorFilter = y0.l(tint, 5)
                                config = 1
                            } else {
                                colorFilter = null
                                config = 0
                            }
                            val path = outline.b
                            val pathBounds = path.c()
                            // The B_2 cache is created once per border node and kept across calls.
                            // Its d slot holds a path object that is reset and refilled on each
                            // draw rather than reallocated.
                            if (borderNode.s == null) {
                                borderNode.s = B_2()
                            }
                            val borderCache = borderNode.s
                            var maskPath = borderCache.d
                            if (maskPath == null) {
                                maskPath = y0.j_2.a()
                                borderCache.d = maskPath
                            }
                            // The reset must come before the fill. Otherwise the bounds and
                            // outline from earlier calls would stay in the reused path. The path
                            // is then set from the bounds and combined with the outline using
                            // operation 0.
                            maskPath.e()
                            y0.g_2.a(maskPath, pathBounds)
                            maskPath.d(maskPath, path, 0)
                            val cachedImage = Ref.ObjectRef<Any?>()
                            val right = pathBounds.c
                            val left = pathBounds.a
                            // Bitmap extents are the bounds rounded up, e.g. left 0.2 and right
                            // 10.5 give width ceil(10.3)=11. The pair is packed with width high
                            // and height low, like every other size here.
                            val width = ceil(right - left).toInt()
                            val bottom = pathBounds.d
                            val top = pathBounds.b
                            val bitmapSize = (ceil(bottom - top).toInt().toLong() and 0xffffffffL) or
                                (width.toLong() shl 32)
                            val cache = borderNode.s
                            var imageBitmap = cache.a
                            var canvas = cache.b
                            // A missing bitmap gives a null config, which sends control into the
                            // comparison branch below.
                            val currentConfig = if (imageBitmap != null) {
                                y0.A_2((imageBitmap as y0.e_2).a())
                            } else {
                                null
                            }
                            // When the cached bitmap's config matches 0 per A_2.a, configMatches
                            // is true whatever config was requested. Otherwise the requested
                            // config must equal the cached one, and a missing bitmap yields false.
                            val configMatches = if (currentConfig == null || !y0.A_2.a(currentConfig.a, 0)) {
                                val existingConfig = if (imageBitmap != null) {
                                    y0.A_2((imageBitmap as y0.e_2).a())
                                } else {
                                    null
                                }
                                existingConfig != null && config == existingConfig.a
                            } else {
                                true
                            }
                            // The cached bitmap is reused only when it is large enough and has a fitting config.
                            val reuse = imageBitmap != null && canvas != null && run {
                                val drawWidth = (bitmapSize shr 32).toInt()
                                val bitmap: Bitmap = (imageBitmap as y0.e_2).a
                                !(drawWidth > bitmap.width) &&
                                    !((bitmapSize and 0xffffffffL).toInt() > bitmap.height) &&
                                    configMatches
                            }
                            // A new bitmap and canvas are allocated only when there is no cached
                            // one, it is narrower or shorter than needed, or the config check
                            // failed. A larger cached bitmap is kept, so the bitmap may exceed
                            // bitmapSize.
                            if (!reuse) {
                                val newBitmap = y0.K_2.e(
                                    (bitmapSize shr 32).toInt(),
                                    (bitmapSize and 0xffffffffL).toInt(),
                                    config,
                                    24
                                )
                                imageBitmap = newBitmap
                                cache.a = imageBitmap
                                canvas = y0.K_2.a(newBitmap)
                                cache.b = canvas
                            }
                            // The draw scope is created once and stored in the cache alongside the
                            // bitmap and canvas.
                            var drawScope = cache.c
                            if (drawScope == null) {
                                drawScope = A0.b_2()
                                cache.c = drawScope
                            }
                            val drawSize = lx.b_2.w(bitmapSize)
                            val layoutDirection = cacheScope.a.getLayoutDirection()
                            val drawParams = drawScope.a
                            // The scope's four draw parameters are saved here, pointed at this
                            // call's density, direction, offscreen canvas and size, then restored
                            // in the same order after drawing. This leaves the shared scope as it
                            // was before the call.
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = cacheScope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = drawSize
                            // canvas.l() is paired with canvas.g() after drawing; both calls must
                            // stay balanced around the drawing steps.
                            canvas.l()
                            // This first draw over the whole drawSize runs before the translation
                            // below, so it is not shifted by the path bounds.
                            A0.d_2.M(drawScope, y0.s_2.b, drawSize, 0.0F, null, 58)
                            // Translating by minus the bounds' left and top maps the path's
                            // top-left corner onto the bitmap origin. The outer finally applies
                            // the opposite translation even if drawing throws.
                            val translateLeft = -left
                            val translateTop = -top
                            val drawContext = drawScope.b
                            (drawContext.b as T0_2).B(translateLeft, translateTop)
                            try {
                                // The outline is drawn with a stroke of strokeWidthTwice, not
                                // strokeWidth.
                                A0.d_2.l0(drawScope, outline.b, brush, 0.0F, A0.h_2(strokeWidthTwice, 0.0F, 0, 0, 30), 52)
                                val drawWidth = Float.fromBits((drawScope.e() shr 32).toInt())
                                // Each axis is scaled by (size+1)/size around pivot t0(); a 10 px
                                // width gives 1.1. The inner finally undoes the j() call and
                                // restores the saved size, so the scale affects only the masked
                                // draw.
                                val scaleX = (drawWidth + 1f) / Float.fromBits((drawScope.e() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.e() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((drawScope.e() and 0xffffffffL).toInt())
                                val pivot = drawScope.t0()
                                val savedSize = drawContext.p()
                                drawContext.j().l()
                                try {
                                    (drawContext.b as T0_2).y(scaleX, scaleY, pivot)
                                    A0.d_2.l0(drawScope, maskPath, brush, 0.0F, null, 28)
                                } finally {
                                    drawContext.j().g()
                                    drawContext.D(savedSize)
                                }
                            } finally {
                                (drawContext.b as T0_2).B(-translateLeft, -translateTop)
                            }
                            canvas.g()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            (imageBitmap as y0.e_2).a.prepareToDraw()
                            cachedImage.element = imageBitmap
                            return cacheScope.a(H_2(pathBounds, cachedImage, bitmapSize, colorFilter, 0))
                        }
                        // Reached for a path outline when fillArea is true. The outline is drawn
                        // directly with flag 1 and no bitmap.
                        result = cacheScope.a(G_2(1, outline, brush))
                    } else if (outline is y0.G_2) {
                        val brush = borderNode.w
                        val roundRect = outline.b
                        // When mk.a_2.m accepts the round rect, F_2 draws it directly from the
                        // fill flag, corner radius e, halfStroke offset and inset size. Otherwise
                        // a path is built.
                        if (mk.a_2.m(roundRect)) {
                            val stroke = A0.h_2(strokeWidth, 0.0F, 0, 0, 30)
                            result = cacheScope.a(
                                F_2(fillArea, brush, roundRect.e, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                            )
                        } else {
                            // This branch shares the cached path slot d with the stroked-path
                            // branch, resetting it before use.
                            if (borderNode.s == null) {
                                borderNode.s = B_2()
                            }
                            val borderCache = borderNode.s
                            var borderPath = borderCache.d
                            if (borderPath == null) {
                                borderPath = y0.j_2.a()
                                borderCache.d = borderPath
                            }
                            borderPath.e()
                            y0.g_2.b(borderPath, roundRect)
                            // For a stroke, an inner round rect from (strokeWidth, strokeWidth) to
                            // (b()-strokeWidth, a()-strokeWidth) is combined with the outer path
                            // using operation 0. Each radius is first adjusted by G4.d_2.F with
                            // the stroke. x0.d_2 takes corners in top-left, top-right,
                            // bottom-right, bottom-left order.
                            if (!fillArea) {
                                val innerPath = y0.j_2.a()
                                val innerRight = roundRect.b() - strokeWidth
                                val innerBottom = roundRect.a() - strokeWidth
                                val topLeftRadius = G4.d_2.F(roundRect.e, strokeWidth)
                                val topRightRadius = G4.d_2.F(roundRect.f, strokeWidth)
                                val bottomLeftRadius = G4.d_2.F(roundRect.h, strokeWidth)
                                val bottomRightRadius = G4.d_2.F(roundRect.g, strokeWidth)
                                y0.g_2.b(
                                    innerPath,
                                    x0.d_2(
                                        strokeWidth,
                                        strokeWidth,
                                        innerRight,
                                        innerBottom,
                                        topLeftRadius,
                                        topRightRadius,
                                        bottomRightRadius,
                                        bottomLeftRadius
                                    )
                                )
                                borderPath.d(borderPath, innerPath, 0)
                            }
                            result = cacheScope.a(G_2(0, borderPath, brush))
                        }
                    } else {
                        // For F_2, a fill draws from offset 0 over the full size with style
                        // A0.g_2.a. A stroke draws from the halfStroke offset over the inset size
                        // with a stroke style.
                        if (outline !is y0.F_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = borderNode.w
                        val offset = if (fillArea) 0L else topLeft
                        val size = if (fillArea) cacheScope.a.e() else borderSize
                        val style: A0.e_2 = if (fillArea) A0.g_2.a else A0.h_2(strokeWidth, 0.0F, 0, 0, 30)
                        result = cacheScope.a(C_2(brush, offset, size, style))
                    }
                } else {
                    result = cacheScope.a(D_2(0))
                }
                result
            }

            // The argument is ignored; only a() is called on the captured value.
            1 -> {
                (captured as P0.M_2).a()
                Unit
            }

            2 -> {
                val delta = argument as Float
                val scrollState = captured as ScrollState
                // The target adds the stored fractional remainder e to the current value and
                // delta, then clamps it to [0, d.g()]. Example: value 10, e 0.3, delta 2.4 give
                // 12.7. consumed is 2.7, 3 is applied so the value becomes 13, and e becomes -0.3.
                val absolute = scrollState.a.g() + delta + scrollState.e
                val newValue = lx.b_2.m(absolute, 0.0F, scrollState.d.g().toFloat())
                val changed = absolute != newValue
                val value = scrollState.a
                val consumed = newValue - value.g()
                val rounded = Math.round(consumed)
                value.h(value.g() + rounded)
                scrollState.e = consumed - rounded
                // An unclamped move reports the full delta even though the applied amount included
                // the old remainder. A clamped move reports consumed, e.g. max 11 above gives 1.
                if (changed) consumed else delta
            }

            3 -> {
                val values = argument as List<*>
                val repo = captured as TransparencyGainAtRequestProvider
                // Parsing is delegated to the provider's static helper, which receives the
                // provider instance and the raw list.
                TransparencyGainAtRequestProvider.parseValues(repo, values)
            }

            4 -> {
                val throwable = argument as Throwable
                // The failure is logged under tag STT before the engine is told that
                // initialization failed.
                Log.e("STT", "error init", throwable)
                (captured as SttEngine).onInitError()
                Unit
            }

            // Kinds 5 and 16 ignore the argument and return the captured value unchanged.
            5 -> captured

            6 -> {
                val e = argument as Throwable
                Logger2.error("VoiceControl | DefaultLanguagePack | error", e)
                val defaultLanguagePack = captured as DefaultLanguagePack
                defaultLanguagePack.emitter.onError(e)
                // isLoading is cleared after the error is forwarded, so a failed load does not
                // leave the pack marked as loading.
                defaultLanguagePack.isLoading = false
                Unit
            }

            7 -> {
                val change = argument as J0.p_2
                // The callback receives the low 32 bits of the packed value from J0.o_2.i read as
                // a float. change.a() is then called on the change after the callback returns.
                val y = Float.fromBits((0xffffffffL and J0.o_2.i(change, false)).toInt())
                (captured as VerticalDragCallback).invoke(change, y)
                change.a()
                Unit
            }

            8 -> {
                val coordinates = argument as N0.v_2
                val node = (captured as C.U0_2).M
                // Coordinates are stored on every call. The bounds comparison runs only while z is
                // set, and z is cleared at the end, so the comparison runs at most once per
                // setting of z.
                node.x = coordinates
                if (node.z) {
                    val bounds = node.P0()
                    // A null bounds result skips the update. Otherwise y is set and R0() is called
                    // only when Q0 reports the new bounds against A as false.
                    if (bounds != null && !node.Q0(bounds, node.A)) {
                        node.y = true
                        node.R0()
                    }
                }
                node.z = false
                Unit
            }

            9 -> {
                val velocity = argument as x0.b_2
                val state = captured as C.d1_2
                // The result of state.c with k, the velocity component a and j is wrapped in a new
                // x0.b_2.
                x0.b_2(state.c(state.k, velocity.a, state.j))
            }

            10 -> {
                val coreState = argument as State
                val bassLevel = (captured as DeviceInteractor).getApi().getBassApi().getBassLevel()
                // Each bass level value goes through a nested kind-11 dispatcher that captures
                // coreState. That dispatcher is wrapped in FunctionAdapter with 14 and passed to
                // Ku.f_2.
                val mapper = FunctionAdapter(LambdaDispatcher(coreState, 11), 14)
                Ku.f_2(bassLevel, mapper, 1)
            }

            11 -> {
                val positiveBass = argument as Int
                // Pairs the State captured by kind 10 with each incoming integer.
                Pair(captured as State, positiveBass)
            }

            12 -> {
                val error = argument as Throwable
                val profiles = captured as Boolean
                // The areProfilesConnected flag is put into the exception message so recorded
                // errors show which connection state the scan was in.
                Logger2.recordException(
                    ScanningConnectException(
                        "Scan | Profiles | connect " +
                            "to device error! (areProfilesConnected: $profiles)",
                        error
                    )
                )
                Unit
            }

            13 -> {
                val belleVikMode = argument as BelleVikMode
                val head = captured as CalibrationBottomSheet
                // SHAKE and NOD launch a loader on the app scope with 0 or 1 respectively.
                // setState follows without waiting for that coroutine. UP_DOWN only updates state,
                // and any other mode does nothing.
                when (belleVikMode) {
                    BelleVikMode.SHAKE -> {
                        val gesture = head.brameDorViewModel
                        (Services.coroutines().appScope.value as kotlinx.coroutines.CoroutineScope).launch {
                            SelectedGesturesLoader(0, gesture).load()
                        }
                        gesture.setState(gesture.currentState().copy(belleVikMode = BelleVikMode.SHAKE))
                    }

                    BelleVikMode.NOD -> {
                        val gesture = head.brameDorViewModel
                        (Services.coroutines().appScope.value as kotlinx.coroutines.CoroutineScope).launch {
                            SelectedGesturesLoader(1, gesture).load()
                        }
                        gesture.setState(gesture.currentState().copy(belleVikMode = BelleVikMode.NOD))
                    }

                    BelleVikMode.UP_DOWN -> {
                        val gesture = head.brameDorViewModel
                        gesture.setState(gesture.currentState().copy(belleVikMode = BelleVikMode.UP_DOWN))
                    }

                    else -> {}
                }
                Unit
            }

            14 -> {
                val event = argument as Event2
                val relay = captured as EventRelay
                // Down2 events are wrapped in DownEvent; every other event reaches onEvent
                // unchanged.
                relay.onEvent.invoke(if (event is Down2) DownEvent(event) else event)
                Unit
            }

            15 -> {
                val touchEvent = argument as Event2
                val listener = captured as EventView
                // Only a Tap carrying Code0 triggers onCodeTap and returns early. Any other event
                // calls onOtherEvent. A null controller skips both calls.
                if (touchEvent is Tap && touchEvent.code == Code0) {
                    listener.controller?.onCodeTap()
                    return Unit
                }
                listener.controller?.onOtherEvent()
                Unit
            }

            16 -> captured

            17 -> {
                val launcher = captured as SuccessListenerHost
                // The argument is ignored; the host's success callback is invoked with no
                // arguments.
                launcher.onSuccessListener.invoke()
                Unit
            }

            18 -> {
                val state = argument as HomeViewState
                // Returns a copy of the view state whose selection points at the captured item;
                // the other fields are kept.
                state.copy(selection = HomeSelection(captured as HomeItem))
            }

            19 -> {
                val rawName = argument as String
                Logger2.debug("DeviceState | device name: '$rawName'")
                val blank = rawName.isBlank()
                val defaultProfile = captured as DeviceState
                if (!blank && rawName.trim() != "\u0000") {
                    defaultProfile.copy(deviceName = rawName.trim())
                } else {
                    defaultProfile.copy(deviceName = null)
                }
            }

            20 -> {
                val index = argument as Int
                val pager = captured as I.q_2
                // Passes the index together with the pager's own e field to z1.
                pager.z1(index, pager.e)
            }

            21 -> {
                val dragAmount = argument as Float
                val drag = captured as I.E_2
                // The drag is negated into a scroll delta. Nothing is consumed unless a negative
                // delta is allowed by c() and a positive one by b(), and then the method returns
                // -0.0.
                var delta = -dragAmount
                var consumed = 0.0F
                if ((!(delta < 0.0F) || drag.c()) && (!(delta > 0.0F) || drag.b())) {
                    if (!(Math.abs(drag.h) <= 0.5F)) {
                        // A leftover pending scroll above 0.5 on entry is reported through F.b_2.c
                        // before the new delta is added to it.
                        F.b_2.c("entered drag with non-zero pending scroll")
                    }
                    drag.d = true
                    drag.h += delta
                    // Pending scroll up to 0.5 in size just accumulates. Larger values are rounded
                    // and passed to the current page value's b(). If approach state c exists, it
                    // must also accept the shift, and c is updated to its result.
                    if (Math.abs(drag.h) > 0.5F) {
                        val pendingScroll = drag.h
                        val pendingScrollRounded = Math.round(pendingScroll)
                        var newPage: I.t_2? = null
                        val currentPage = (drag.f.getValue() as I.t_2).b(pendingScrollRounded, !drag.b)
                        if (currentPage != null) {
                            val approachPage = drag.c
                            if (approachPage != null) {
                                val page = approachPage.b(pendingScrollRounded, true)
                                if (page != null) {
                                    drag.c = page
                                    newPage = currentPage
                                }
                            } else {
                                newPage = currentPage
                            }
                        }
                        // A resolved page goes through f, K.I_2.o and h. Without one, k_2.l() runs
                        // when k_2 is non-null and h receives g(). Both paths pass pendingScroll
                        // minus the current h.
                        if (newPage != null) {
                            drag.f(newPage, drag.b, true)
                            K.I_2.o(drag.v)
                            drag.h(pendingScroll - drag.h, newPage)
                        } else {
                            drag.k_2?.l()
                            drag.h(pendingScroll - drag.h, drag.g())
                        }
                    }
                    // A remainder left above 0.5 is removed from the reported delta and cleared.
                    // Example: dragAmount -0.3 with h 0 leaves h 0.3 and returns -0.3.
                    if (!(Math.abs(drag.h) <= 0.5F)) {
                        delta -= drag.h
                        drag.h = 0.0F
                    }
                    consumed = delta
                }
                -consumed
            }

            22 -> {
                val data = argument as ByteArray
                val useCase = captured as GetBootCountUseCase
                // Kinds 22–25 hand the raw response bytes to the matching use case's static
                // parseResponse along with the captured instance.
                GetBootCountUseCase.parseResponse(useCase, data)
            }

            23 -> {
                val data = argument as ByteArray
                val useCase = captured as GetMemoryInfoUseCase
                GetMemoryInfoUseCase.parseResponse(useCase, data)
            }

            24 -> {
                val data = argument as ByteArray
                val useCase = captured as GetPoolInfoUseCase
                GetPoolInfoUseCase.parseResponse(useCase, data)
            }

            25 -> {
                val data = argument as ByteArray
                val useCase = captured as GetTaskInfoUseCase
                GetTaskInfoUseCase.parseResponse(useCase, data)
            }

            26 -> {
                val pageOffset = argument as Int
                (captured as J.v_2).c(pageOffset)
            }

            27 -> {
                val dragAmount = argument as Float
                val drag = captured as J.z_2
                var delta = -dragAmount
                var consumed = 0.0F
                // Same pending-scroll logic as kind 21 on J.z_2, using field g as the pending
                // scroll and roundToInt. Unlike kind 21, it does not set a dragging flag.
                if ((!(delta < 0.0F) || drag.c()) && (!(delta > 0.0F) || drag.b())) {
                    if (!(Math.abs(drag.g) <= 0.5F)) {
                        F.b_2.c("entered drag with non-zero pending scroll")
                    }
                    drag.g += delta
                    if (Math.abs(drag.g) > 0.5F) {
                        val pendingScroll = drag.g
                        val pendingScrollRounded = pendingScroll.roundToInt()
                        var newPage: J.o_2? = null
                        val currentPage = (drag.e.getValue() as J.o_2).b(pendingScrollRounded, !drag.b)
                        if (currentPage != null) {
                            val approachPage = drag.c
                            if (approachPage != null) {
                                val page = approachPage.b(pendingScrollRounded, true)
                                if (page != null) {
                                    drag.c = page
                                    newPage = currentPage
                                }
                            } else {
                                newPage = currentPage
                            }
                        }
                        if (newPage != null) {
                            drag.f(newPage, drag.b, true)
                            K.I_2.o(drag.r)
                            drag.h(pendingScroll - drag.g, newPage)
                        } else {
                            // With no resolved page, j.l() runs when j is non-null and h receives
                            // g().
                            drag.j?.l()
                            drag.h(pendingScroll - drag.g, drag.g())
                        }
                    }
                    if (!(Math.abs(drag.g) <= 0.5F)) {
                        delta -= drag.g
                        drag.g = 0.0F
                    }
                    consumed = delta
                }
                -consumed
            }

            28 -> {
                val preset = argument as Preset
                val state = captured as com.rentenia.sdk.android.api.equalizer.domain.entity.State
                // The preset is applied through GaiaEqDataProvider's static applyPreset with the
                // captured equalizer state.
                GaiaEqDataProvider.applyPreset(state, preset)
            }

            else -> K.J_2(captured as K.K_2, 0)
        }
    }
}
