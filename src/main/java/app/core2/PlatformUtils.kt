/*
 * Gathers unrelated static helpers in the companion of an abstract class whose abstract members
 * are left entirely to subclasses: RxJava error routing, character case and comparison, bitmap
 * sizing, an audio-service cache, extension lookups on message objects, and Compose composables
 * and modifiers. LabeledTextField, showDismissDialog, ContentWrapper and StateBoxContent share one
 * scheme: each argument gets a change code in its own three-bit group of a dirty mask, and a skip
 * test compares that mask with the all-unchanged pattern. Each of the four finally stores, on the
 * scope from composerImpl.t(), an object built from its arguments and the original changed mask.
 * ContentWrapper calls StateBoxContent, which in turn calls rememberComposeView. The only mutable
 * shared state is the two companion fields, audioManager and errorHandler.
 */
package app.core2

import A.c1_2
import C.N0_2
import C.t0_2
import Dq.t_2
import O.e0_2
import Q1.I_2
import Q1.Q_2
import a0.M0_2
import a0.X0_2
import app.converter.N_2
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Looper
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.D_2
import androidx.glance.appwidget.protobuf.InvalidProtocolBufferException
import com.squareup.moshi.K_2
import e0.U_2
import e0.W0_2
import androidx.compose.runtime.MutableState as Z_2
import e0.h0_2
import e0.q0_2
import io.mimi.sdk.core.internal.processing.recommendation.ProcessingRecommendationFailedException
import io.mimi.sdk.core.model.tests.MimiTestResultData
import io.mimi.sdk.core.model.tests.MimiTestResultIssue
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.ProtocolViolationException
import io.reactivex.exceptions.UndeliverableException
import java.io.Serializable
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.Callable
import io.reactivex.rxjava3.core.Scheduler as B_2

abstract class PlatformUtils {

    abstract fun getViewOffset(view: View): Int

    abstract fun getLayoutHeight(layout: CoordinatorLayout): Int

    abstract fun getTopInset(): Int

    abstract fun getPrimaryText(): String

    abstract fun getSecondaryText(): String

    abstract fun isReady(): Boolean

    abstract fun acceptsValue(value: Float): Boolean

    abstract fun isAnchorView(view: View): Boolean

    abstract fun shouldDismiss(first: Float, second: Float): Boolean

    abstract fun readBytes(bytes: ByteArray, offset: Int, limit: Int): Int

    abstract fun setLoading(loading: Boolean)

    abstract fun setChecked(checked: Boolean)

    abstract fun shouldIntercept(view: View, value: Float): Boolean

    abstract fun setMarginStart(params: ViewGroup.MarginLayoutParams, margin: Int)

    abstract fun setMargins(params: ViewGroup.MarginLayoutParams, first: Int, second: Int)

    abstract fun getMarginTotal(params: ViewGroup.MarginLayoutParams): Int

    abstract fun getFraction(value: Int): Float

    abstract fun wrapTransformationMethod(transformationMethod: TransformationMethod?): TransformationMethod?

    @Throws(InvalidProtocolBufferException::class)
    abstract fun readString(bytes: ByteArray, offset: Int, length: Int): String

    abstract fun encodeField(offset: Int, length: Int, text: String, bytes: ByteArray): Int

    abstract fun getMarginOffset(params: ViewGroup.MarginLayoutParams): Int

    abstract fun getMinHeight(): Int

    abstract fun applyInputFilters(inputFilterArray: Array<InputFilter>): Array<InputFilter>

    abstract fun getGravity(): Int

    abstract fun getCount(): Int

    abstract fun getMaxOffset(): Int

    companion object {
        /**
         * Cache used only by getAudioManager. After the off-main-thread wait, that method reads
         * this field with !!, so the field must be non-null by then.
         */
        @JvmField
        var audioManager: AudioManager? = null

        @Volatile
        @JvmField
        var errorHandler: n9.g_2? = null

        const val ZERO = 0

        /**
         * The value that holder.b returns for the j7.a_2 class must actually be a j7.a_2;
         * otherwise the answer is false without calling w. Only a result equal to Boolean true
         * counts, so null or any other value gives false.
         */
        @JvmStatic
        suspend fun checkGuestDevice(holder: h7.b_2): Boolean {
            val invoker = holder.b.get(j7.a_2::class.java) as? j7.a_2 ?: return false
            val result = invoker.w("isGuestDevice")
            return result == true
        }

        @JvmStatic
        fun isBlankChar(char: Char): Boolean {
            return Character.isWhitespace(char) || Character.isSpaceChar(char)
        }

        @JvmStatic
        fun collectIssues(data: MimiTestResultData): List<*> {
            val issues = bv.o_2.g1(data.warnings)
            val error: MimiTestResultIssue? = data.error
            if (error != null) {
                issues.add(0, error)
            }
            return bv.o_2.f1(issues)
        }

        @JvmStatic
        fun removeKey(element: ev.f_2, key: ev.g_2): ev.h_2 {
            return if (element.key == key) ev.i_2.a else element
        }

        @JvmStatic
        fun reportError(throwable: Throwable?) {
            var error = throwable
            val handler: n9.g_2? = errorHandler
            if (error == null) {
                error = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            } else if (error !is OnErrorNotImplementedException
                && error !is MissingBackpressureException
                && error !is IllegalStateException
                && error !is NullPointerException
                && error !is IllegalArgumentException
                && error !is CompositeException
            ) {
                error = UndeliverableException(
                    "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | $error",
                    error
                )
            }
            // A handler that accepts the error ends the call. If the handler itself throws, that
            // failure is printed and given to the thread's uncaught-exception handler. Control
            // then falls through, and the original error is reported the same way below.
            if (handler != null) {
                try {
                    handler.accept(error)
                    return
                } catch (t2: Throwable) {
                    t2.printStackTrace()
                    val currentThread = Thread.currentThread()
                    currentThread
                        .getUncaughtExceptionHandler()
                        .uncaughtException(currentThread, t2)
                }
            }
            // Nothing is thrown back to the caller. Delivery happens only through the current
            // thread's uncaught-exception handler, after the stack trace is printed.
            error.printStackTrace()
            val currentThread: Thread = Thread.currentThread()
            currentThread
                .getUncaughtExceptionHandler()
                .uncaughtException(currentThread, error)
        }

        @JvmStatic
        fun rememberComposeView(
            content: ov.a_2,
            composer: e0.m_2,
            changed: Int
        ): T.g_2 {
            val viewLocal: W0_2 = AndroidCompositionLocals_androidKt.f
            val composerImpl = composer as e0.r_2
            val view = composerImpl.j(viewLocal) as View
            val viewChanged = composerImpl.f(view)
            var remembered = composerImpl.O()
            val empty: U_2 = e0.l.a
            if (viewChanged || remembered === empty) {
                remembered = T.g_2(view, null, content)
                composerImpl.m0(remembered)
            }
            val holder = remembered as T.g_2
            val holderChanged = composerImpl.h(holder)
            var effect = composerImpl.O()
            if (holderChanged || effect === empty) {
                effect = T.a_2(holder, 3)
                composerImpl.m0(effect)
            }
            e0.b_2.d(holder, effect as Function1<*, *>, composerImpl)
            return holder
        }

        @JvmStatic
        fun Context.getAppLabel(): String? {
            return if (this.getApplicationInfo().labelRes != 0) {
                getString(this.getApplicationInfo().labelRes)
            } else if (this.getApplicationInfo().nonLocalizedLabel != null) {
                this.getApplicationInfo().nonLocalizedLabel.toString()
            } else {
                null
            }
        }

        @JvmStatic
        fun plusContext(element: ev.f_2, context: ev.h_2): ev.h_2 {
            return if (context !== ev.i_2.a) {
                context.fold(
                    element,
                    com.rentenia.sdk.android.transport.bytearray.d_2(2)
                ) as ev.h_2
            } else element
        }

        @JvmStatic
        fun r0.p_2.withNestedScroll(state: c0.j_2): r0.p_2 {
            return androidx.compose.ui.input.nestedscroll.a_2.a(
                this,
                El.b_2(
                    A.d_2(
                        1,
                        state,
                        c0.j_2::class.java,
                        "onPull",
                        "onPull\$material(F)F",
                        0,
                        28
                    ),
                    N0_2(
                        2,
                        state,
                        c0.j_2::class.java,
                        "onRelease",
                        "onRelease\$material(F)F",
                        4,
                        1
                    ),
                    true,
                    13
                ),
                null
            )
        }

        @JvmStatic
        @Throws(ProcessingRecommendationFailedException::class)
        suspend fun checkProcessingResult(processName: String, block: suspend () -> Any?) {
            val result = block() as zs.m_2
            if (result is zs.k) {
                throw ProcessingRecommendationFailedException(processName, result.a)
            }
            val moshi: K_2 = vs.l.a
        }

        @JvmStatic
        fun rememberScrollPosition(composer: e0.m_2): c1_2 {
            val inputs = arrayOf<Any?>()
            val saver: c3.a_2 = c1_2.i
            val changed = (composer as e0.r_2).d(0)
            val composerImpl = composer as e0.r_2
            var factory = composerImpl.O()
            if (changed || factory === e0.l.a) {
                factory = ov.a_2 { c1_2(0) }
                composerImpl.m0(factory)
            }
            return o0.k.c(inputs, saver, factory as ov.a_2, composerImpl, 0) as c1_2
        }

        @JvmStatic
        fun reportDoubleSubscription(type: Class<*>) {
            val str = type.name
            reportError(
                ProtocolViolationException(
                    s1.a_2.k(
                        "It is not allowed to subscribe with a(n) ", str,
                        " multiple times. Please create a fresh instance of ", str, " and subscribe that to the target source instead."
                    )
                )
            )
        }

        @JvmStatic
        fun updateTopOffset(
            view: View,
            drawable: Dn.g_2
        ) {
            val overlay: tn.a_2? = drawable.a.b
            if (overlay != null && overlay.a) {
                var parent: ViewParent? = view.parent
                var elevation = 0f
                // Sums the elevation of every view ancestor.
                while (parent is View) {
                    val viewMap: WeakHashMap<*, *> = Q_2.a
                    elevation += I_2.e(parent)
                    parent = parent.parent
                }
                val state: Dn.f_2 = drawable.a
                // Writes the new total and calls drawable.m() only when the total differs, so a
                // repeated call on an unchanged hierarchy does no further work.
                if (state.l != elevation) {
                    state.l = elevation
                    drawable.m()
                }
            }
        }

        @JvmStatic
        fun capitalize(char: Char): String {
            val obj = char.toString()
            val locale = Locale.ROOT
            val upperCase = obj.uppercase(locale)
            if (upperCase.length > 1) {
                if (char != '\u0149') {
                    val sb2 = java.lang.StringBuilder()
                    sb2.append(upperCase[0])
                    val substring2 = upperCase.substring(1)
                    return sb2.toString() + substring2.lowercase(locale)
                } else {
                    return upperCase
                }
            } else {
                return Character.toTitleCase(char).toString()
            }
        }

        @JvmStatic
        fun showDismissDialog(
            modifier: r0.p_2,
            onDismissRequested: ov.a_2,
            onCtaButtonClicked: ov.a_2,
            fallbackAction: ov.a_2,
            composer: e0.m_2,
            changed: Int
        ) {
            var dismissAction: ov.a_2 = onDismissRequested
            val composerImpl = composer as e0.r_2
            composerImpl.d0(110409773)
            // Change flags for each argument, unless the caller already supplied them.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.d(2132017384)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.d(2132017381)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.d(2132017383)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.d(2132017382)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(onDismissRequested)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(onCtaButtonClicked)) 1048576 else 524288)
            }
            // The last group always gets the unchanged code 0x400000, without any comparison.
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or 0x400000
            }
            val resolvedModifier: r0.p_2
            // 0x492493 keeps bit 0 plus the low bit of each group from bit 1 to bit 22, and
            // 4793490 (0x492492) is all of those group bits set. For example, a changed
            // onCtaButtonClicked stores 1048576 instead of 524288, which clears bit 19, so the
            // values differ and the body runs. On the skip path, fallbackAction becomes the
            // dismiss action.
            if ((0x492493 and dirty) == 4793490 && composerImpl.D()) {
                composerImpl.U()
                resolvedModifier = modifier
                dismissAction = fallbackAction
            } else {
                composerImpl.W()
                val flags: Int
                // When bit 0 of changed is set and A() is false, the caller's modifier and
                // fallbackAction are kept. Otherwise the default r0.m_2.a replaces the modifier,
                // and onDismissRequested remains the dismiss action. Both paths clear bits 22 to
                // 24.
                if ((changed and 1) != 0 && !composerImpl.A()) {
                    composerImpl.U()
                    flags = dirty and 0x1c00000.inv()
                    resolvedModifier = modifier
                    dismissAction = fallbackAction
                } else {
                    val defaultModifier: r0.m_2 = r0.m_2.a
                    flags = dirty and 0x1c00000.inv()
                    resolvedModifier = defaultModifier
                }
                composerImpl.q()
                // The child's mask carries only onDismissRequested's group. Shifting right by 15
                // moves bits 16–17 to bits 1–2, 0xe keeps bits 1–3, and 0x180 adds a fixed code
                // for the third slot. For example, flags holding 131072 give 4, so the mask is
                // 388.
                lv.m_2.b(
                    onDismissRequested,
                    null,
                    m0.c_2.e(369902198, T.i_2(resolvedModifier, onCtaButtonClicked, dismissAction, 3), composerImpl),
                    composerImpl,
                    ((flags shr 15) and 0xe) or 0x180,
                    2
                )
            }
            val scope: q0_2? = composerImpl.t()
            // Captures resolvedModifier and dismissAction rather than the raw modifier and
            // onDismissRequested, together with the original changed mask.
            if (scope != null) {
                scope.d = ga.a_2(resolvedModifier, onDismissRequested, onCtaButtonClicked, dismissAction, changed, 0)
            }
        }

        @JvmStatic
        fun capitalizeWithLocale(
            char: Char,
            locale: Locale
        ): String {
            var upperCase = char.toString().uppercase(locale)
            if (upperCase.length > 1) {
                if (char != '\u0149') {
                    val firstChar = upperCase[0]
                    val substring = upperCase.substring(1)
                    upperCase = firstChar + substring.lowercase(Locale.ROOT)
                }
                return upperCase
            } else if (upperCase != char.toString().uppercase(Locale.ROOT)) {
                return upperCase
            } else {
                return Character.toTitleCase(char).toString()
            }
        }

        @JvmStatic
        fun LabeledTextField(
            modifier: r0.p_2,
            value: String,
            placeholder: String,
            colors: a0.q_2,
            backgroundColor: Long,
            borderColor: Long,
            icon: ov.m_2,
            enabled: Boolean,
            onValueChange: Function1<*, *>,
            composer: e0.m_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as e0.r_2
            composerImpl.d0(-1987197331)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(value)) 32 else 16)
            }
            // An omitted placeholder takes the code 0x180 without a comparison, and its default is
            // substituted further down.
            val placeholderDefault = 4 and defaults
            var placeholderText: String
            if (placeholderDefault != 0) {
                dirty = dirty or 0x180
                placeholderText = placeholder
            } else if ((changed and 0x180) == 0) {
                placeholderText = placeholder
                dirty = dirty or (if (composerImpl.f(placeholder)) 256 else 128)
            } else {
                placeholderText = placeholder
            }
            var fieldColors: a0.q_2
            if ((changed and 0xc00) == 0) {
                val colorsFlag: Int
                // An omitted colors argument is not compared and gets the unchanged code 1024.
                // When the default colors are built later, that group is cleared with
                // 0x1c00.inv().
                if ((defaults and 8) == 0) {
                    fieldColors = colors
                    if (composerImpl.f(colors)) {
                        colorsFlag = 2048
                    } else {
                        colorsFlag = 1024
                    }
                } else {
                    fieldColors = colors
                    colorsFlag = 1024
                }
                dirty = dirty or colorsFlag
            } else {
                fieldColors = colors
            }
            // backgroundColor's group always gets 0x2000 without a comparison. Both branches below
            // also clear that group from flags with 0xe000.inv().
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            val borderDefault = defaults and 0x20
            if (borderDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.e(borderColor)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(icon)) 1048576 else 524288)
            }
            val enabledDefault = 0x80 and defaults
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.g(enabled)) 8388608 else 4194304)
            }
            val onChangeDefault = 0x100 and defaults
            var valueChangeHandler: Function1<*, *>
            if (onChangeDefault != 0) {
                dirty = dirty or 0x6000000
                valueChangeHandler = onValueChange
            } else {
                valueChangeHandler = onValueChange
                if ((changed and 0x6000000) == 0) {
                    dirty = dirty or (if (composerImpl.h(onValueChange)) 67108864 else 33554432)
                }
            }
            var background = backgroundColor
            var border = borderColor
            var isEnabled = enabled
            // The second argument to R is false only when every group, masked with 0x2492493,
            // matches 38347922 (0x2492492). That value means bit 0 is clear and each low group bit
            // from bit 1 to bit 25 is set, which is each unchanged code above.
            if (composerImpl.R(dirty and 1, (dirty and 0x2492493) != 38347922)) {
                composerImpl.W()
                val flags: Int
                if ((changed and 1) != 0 && !composerImpl.A()) {
                    composerImpl.U()
                    // Drops the colors group only when colors was omitted, and always drops the
                    // background group, matching what the default branch replaces.
                    flags = (if ((defaults and 8) != 0) dirty and 0x1c00.inv() else dirty) and 0xe000.inv()
                } else {
                    if (placeholderDefault != 0) {
                        placeholderText = ""
                    }
                    if ((defaults and 8) != 0) {
                        val defaultsHolder: M0_2 = M0_2.a
                        val colorsLocal: W0_2 = mk.d_2.a
                        val textColor = (composerImpl.j(colorsLocal) as mk.c_2).e
                        val cursorColor = (composerImpl.j(colorsLocal) as mk.c_2).e
                        val transparent = y0.s_2.i
                        fieldColors = M0_2.d(textColor, cursorColor, transparent, transparent, composerImpl, 2097046)
                        dirty = dirty and 0x1c00.inv()
                    }
                    // In this branch background is always recomputed from the .b value of the
                    // mk.d_2.a local with 0.2f, whatever backgroundColor was passed.
                    background = y0.s_2.c((composerImpl.j(mk.d_2.a) as mk.c_2).b, 0.2f)
                    flags = 0xe000.inv() and dirty
                    // An omitted borderColor becomes y0.s_2.i, the same value given twice to
                    // M0_2.d above. An omitted enabled becomes true.
                    border = if (borderDefault != 0) y0.s_2.i else border
                    if (enabledDefault != 0) {
                        isEnabled = true
                    }
                    if (onChangeDefault != 0) {
                        // The default handler P8.d_2(18) is built only when the stored value is
                        // the e0.l.a marker. It is then stored with m0, so later passes reuse the
                        // same instance.
                        var handler = composerImpl.O()
                        if (handler === e0.l.a) {
                            handler = P8.d_2(18)
                            composerImpl.m0(handler)
                        }
                        valueChangeHandler = handler as Function1<*, *>
                    }
                }
                composerImpl.q()
                // The background and the border both use the shape that N.f_2.a builds from
                // F7.i_2.c(composerImpl).f.g, so their outlines match.
                val fieldModifier = G4.d_2.j(
                    androidx.compose.foundation.a_2.b(modifier, background, N.f_2.a(F7.i_2.c(composerImpl).f.g)),
                    1,
                    border,
                    N.f_2.a(F7.i_2.c(composerImpl).f.g)
                )
                // The text color comes from fieldColors.a called with true, whatever isEnabled
                // holds. The trailing 16777214 accompanies the default arguments passed to N_2.a.
                val textStyle: N_2 = N_2.a(
                    F7.i_2.d(composerImpl).g,
                    (fieldColors.a(true, composerImpl).getValue() as y0.s_2).a,
                    0L, null, null, 0L, 0L, null, null,
                    16777214
                )
                val keyboardOptions = e0_2(6, 123)
                // Moves each caller group to the slot of the matching X0_2.a argument: value from
                // bits 4–5 to 1–2, onValueChange from 25–26 to 4–5, enabled from 23–24 to 11–12
                // and icon from 19–20 to 25–26. In the second mask, colors moves from 10–11 to
                // 28–29. The OR-ed constants give the remaining arguments fixed codes.
                X0_2.a(
                    value, valueChangeHandler, fieldModifier, isEnabled, false, textStyle, null,
                    m0.c_2.e(2080995752, Y6.a_2(placeholderText, 0), composerImpl), icon, null, false,
                    null, keyboardOptions, null, true, 0, 0, null, null, fieldColors, composerImpl,
                    ((flags shr 3) and 0xe) or 0xc00000 or ((flags shr 21) and 0x70) or
                        ((flags shr 12) and 0x1c00) or ((flags shl 6) and 0xe000000),
                    ((flags shl 18) and 0x70000000) or 0x6180
                )
            } else {
                composerImpl.U()
            }
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                // Stores the resolved placeholder, colors, background, border, enabled flag and
                // handler rather than the raw arguments, together with the original changed and
                // defaults masks.
                scope.d = Y6.b_2(
                    modifier, value, placeholderText, fieldColors, background, border, icon, isEnabled,
                    valueChangeHandler, changed, defaults
                )
            }
        }

        @JvmStatic
        fun ContentWrapper(
            modifier: r0.p_2,
            content: m0.b_2,
            composer: e0.m_2,
            changed: Int
        ) {
            val composerImpl = composer as e0.r_2
            composerImpl.d0(2064964257)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
            }
            // 0x13 keeps bits 0, 1 and 4, and 18 is bits 1 and 4, the codes 2 and 16 meaning
            // neither argument changed.
            if (composerImpl.R(dirty and 1, (dirty and 0x13) != 18)) {
                StateBoxContent(modifier, content, composerImpl, ((dirty shl 3) and 0x380) or ((dirty and 0xe) or 0x30))
            } else {
                composerImpl.U()
            }
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = T.h_2(modifier, content, changed, 0)
            }
        }

        @JvmStatic
        fun StateBoxContent(
            modifier: r0.p_2,
            content: m0.b_2,
            composer: e0.m_2,
            changed: Int
        ) {
            val composerImpl = composer as e0.r_2
            composerImpl.d0(771959668)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(null)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 256 else 128)
            }
            // 0x93 keeps bits 0, 1, 4 and 7, and 146 (0x92) is bits 1, 4 and 7. Those are the
            // codes 2, 16 and 128 for an unchanged modifier, null slot and content.
            if (composerImpl.R(dirty and 1, (dirty and 0x93) != 146)) {
                var remembered = composerImpl.O()
                val empty: U_2 = e0.l.a
                if (remembered === empty) {
                    val policy: U_2 = U_2.c
                    val stateHolder = h0_2(null, policy)
                    composerImpl.m0(stateHolder)
                    remembered = stateHolder
                }
                val state = remembered as Z_2
                var factory = composerImpl.O()
                if (factory === empty) {
                    factory = I.n_2(state, 5)
                    composerImpl.m0(factory)
                }
                val holder = rememberComposeView(factory as ov.a_2, composerImpl, 0)
                e0.b_2.a(
                    V.h_2.b.a(holder),
                    m0.c_2.e(-291176396, T.i_2(modifier, state, content, 0), composerImpl),
                    composerImpl,
                    56
                )
            } else {
                composerImpl.U()
            }
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                // Uses the same T.h_2 type as ContentWrapper, but with 1 as the last argument
                // instead of 0.
                scope.d = T.h_2(modifier, content, changed, 1)
            }
        }

        @JvmStatic
        fun verticalScrollModifier(
            modifier: r0.p_2,
            state: c1_2
        ): r0.p_2 {
            // Applies androidx.compose.foundation.a_2.m with the Vertical orientation and state.c,
            // then appends ScrollingLayoutElement for the same state with .e, so the layout
            // element comes after the first stage in the chain.
            return androidx.compose.foundation.a_2.m(
                modifier,
                state,
                t0_2.Vertical,
                true,
                false,
                null,
                state.c,
                true,
                null,
                null
            ).e(ScrollingLayoutElement(state, false))
        }

        @JvmStatic
        fun viewBindingDelegate(
            fragment: D_2,
            viewBindingFactory: Function1<*, *>
        ): sq.s_2 {
            // Builds a new sq.s_2 on each call; nothing is cached here.
            return sq.s_2(fragment, viewBindingFactory)
        }

        @JvmStatic
        fun invokeScheduler(
            callable: Callable<*>
        ): B_2 {
            try {
                val result: Any? = callable.call()
                Cu.o_2.b(result, "Scheduler Callable result can't be null")
                return result as B_2
            } catch (e: Throwable) {
                throw Pu.h_2.d(e)
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            var inRange = false
            if (2 <= radix) {
                if (radix < 37) {
                    inRange = true
                }
            }
            if (!inRange) {
                throw IllegalArgumentException(
                    s1.a_2
                        .u(radix, "radix ", " was not in valid range ")
                        .append(uv.d_2(2, 36, 1))
                        .toString()
                )
            }
        }

        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            if (value is IntArray) {
                val result = LongArray(value.size)
                for (index in value.indices) {
                    result[index] = value[index].toLong()
                }
                return result
            }
            if (value is LongArray) {
                return value
            }
            return null
        }

        @JvmStatic
        fun createStrategy(type: Int): Lm.e_2 {
            val strategy: Lm.e_2
            if (type != 0) {
                if (type != 1) {
                    strategy = Dn.i_2(3)
                } else {
                    strategy = Dn.d_2(3)
                }
            } else {
                strategy = Dn.i_2(3)
            }
            return strategy
        }

        @JvmStatic
        fun equalsNullable(first: Any?, second: Any?): Boolean {
            return first === second || first != null && first == second
        }

        @JvmStatic
        fun equalsIgnoreCaseChar(
            a: Char,
            b: Char,
            ignoreCase: Boolean
        ): Boolean {
            if (a == b) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperA = Character.toUpperCase(a)
            val upperB = Character.toUpperCase(b)
            return if (upperA != upperB
                && Character.toLowerCase(upperA) != Character.toLowerCase(upperB)
            ) false else true
        }

        @JvmStatic
        fun getElement(element: ev.f_2, key: ev.g_2): ev.f_2? {
            return if (element.key == key) element else null
        }

        @JvmStatic
        fun getBitmapSize(bitmap: Bitmap): Int {
            if (bitmap.isRecycled()) {
                val str =
                    "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()
                throw IllegalStateException(str.toString())
            }

            try {
                return bitmap.getAllocationByteCount()
            } catch (exception: Exception) {
                val width = bitmap.getWidth()
                val numPixels = bitmap.getHeight() * width
                val config = bitmap.getConfig()

                val bytesPerPixel =
                    if (config === Bitmap.Config.ALPHA_8) {
                        1
                    } else if ((config === Bitmap.Config.RGB_565)
                        || (config === Bitmap.Config.ARGB_4444)
                    ) {
                        2
                    } else if (config === Bitmap.Config.RGBA_F16) {
                        8
                    } else {
                        4
                    }

                return bytesPerPixel * numPixels
            }
        }

        @JvmStatic
        fun Context.getAudioManager(): AudioManager {
            // The whole lookup, including any wait for the background task, runs while holding the
            // PlatformUtils class lock.
            synchronized(PlatformUtils::class.java) {
                val appContext = this.getApplicationContext()
                if (appContext != null) {
                    audioManager = null
                }

                val cached = audioManager
                if (cached != null) {
                    return cached
                }

                // A thread without a Looper, and the main thread, both fetch the service directly
                // below. Only a non-main thread that has a Looper takes the executor path.
                val looper = Looper.myLooper()
                if (looper != null && looper != Looper.getMainLooper()) {
                    // Off the main thread the manager is fetched on the background executor and awaited.
                    val condition = P2.e_2()
                    P2.a_2
                        .e()
                        .execute(t_2(12, appContext, condition))
                    // The wait happens while the class lock is still held, so other callers of
                    // this method block until it finishes.
                    condition.a()

                    // The !! throws NullPointerException if the field is still null once the wait
                    // returns.
                    return audioManager!!
                }
                // "audio" is the value of Context.AUDIO_SERVICE. The fetched manager is stored so
                // that later calls can return it from the cache.
                val systemService =
                    appContext.getSystemService("audio") as AudioManager
                audioManager = systemService
                return systemService
            }
        }

        @JvmStatic
        fun getExtensionOrNull(
            message: hw.m_2,
            extension: hw.o_2
        ): Any? {
            var value: Any? = null
            if (message.j(extension)) {
                value = message.i(extension)
            }
            return value
        }

        @JvmStatic
        fun getRepeatedExtension(
            message: hw.m_2,
            extension: hw.o_2,
            index: Int
        ): Any? {
            message.m(extension)
            val fieldSet: hw.i_2 = message.a
            val descriptor: hw.n_2 = extension.d
            if (!descriptor.c) {
                throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
            }
            val fields: hw.B_2 = fieldSet.a
            val current: Any? = fields.get(descriptor)
            val result: Any?
            if (index < (if (current == null) 0 else (current as List<*>).size)) {
                message.m(extension)
                if (!descriptor.c) {
                    throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
                }
                val repeated: Any = fields.get(descriptor) ?: throw IndexOutOfBoundsException()
                result = extension.a((repeated as List<*>)[index])
            } else {
                result = null
            }
            return result
        }
    }
}
