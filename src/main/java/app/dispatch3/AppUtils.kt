package app.dispatch3

import G.Z_2
import G.w_2
import M2.B_2
import M2.E_2
import M2.v_2
import M2.x_2
import M2.z_2
import N0.T_2
import N0.h0_2
import Q0.N0_2
import Q0.o0_2
import Q1.V_2
import Xk.G_2
import Z.O_2
import a0.M_2
import app.converter.N_2
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.media3.exoplayer.ExoPlayer
import androidx.work.impl.model.WorkSpec
import buttons.ImageButton
import buttonstyle.ButtonContent
import buttonstyle.ButtonSize
import com.rentenia.sdk.android.api.model.ui.Command
import com.google.common.collect.d0_2
import control.ControlAction
import design.Tokens
import dx.b0_2
import dx.i0_2
import dx.j0_2
import dx.r0_2
import e0.C0_2
import e0.r_2
import effects.LifecycleEffect
import infos.InfoEntry
import infostyle.InfoTheme
import io.mimi.sdk.testflow.activity.TestType
import java.lang.reflect.Type
import java.util.Collections
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.SerializationException
import labels.Labels
import loading.LoadingColors
import loading.LoadingColorsKt
import app.profile.personalized.u_2
import p.E0_2
import app.battery3.Level2 as ProgressLevel
import status.Completed
import status.JobState
import status.Pending
import theme.AppTheme
import theme.TextStyles
import tiles.TileButton
import tilestyle.TileTheme
import video.PlayerEffect
import vv.J_2
import xw.c0_2
import xw.f0_2
import y0.K_2
import y0.Q_2

public abstract class AppUtils(@JvmField public val variant: Int) {

    /**
     * Subclasses must implement this. toString returns its result unchanged and has no fallback if
     * it throws.
     */
    public abstract fun describe(): String

    // Only variant 26 has its own description.
    override fun toString(): String {
        when (variant) {
            26 -> return describe()
            else -> return super.toString()
        }
    }

    /**
     * The only mutable fields here are thread and perfLogcatEnabled. The Compose helpers keep
     * their state in the composer passed to each call rather than in fields.
     */
    public companion object {
        public const val zeroCount: Int = 0

        @JvmField
        public var thread: Thread? = null

        public const val zeroValue: Int = 0

        /**
         * Cache for isPerfLogcatEnabled. Null means the flag was never read or the last read
         * failed; once a value is stored it is returned without querying the package manager
         * again. Access is not synchronized, so simultaneous first calls may each read the
         * meta-data.
         */
        @JvmField
        public var perfLogcatEnabled: Boolean? = null

        /**
         * Saturates instead of wrapping. For example, 3_000_000_000L becomes Int.MAX_VALUE and
         * -3_000_000_000L becomes Int.MIN_VALUE, whereas a plain toInt on the first would give
         * -1294967296.
         */
        @JvmStatic
        public fun toIntClamped(value: Long): Int {
            if (value > Integer.MAX_VALUE) return Integer.MAX_VALUE
            if (value < Integer.MIN_VALUE) return Integer.MIN_VALUE
            return value.toInt()
        }

        /**
         * Looks up a serializer for a Java reflection Type in the given module. A null lookup
         * becomes a SerializationException whose message is built from the Kotlin class of the
         * type, so callers never receive null.
         */
        @JvmStatic
        public fun serializerForType(module: G_2, type: Type): Zw.a_2<Any?> {
            val serializer = H0.c_2.L(module, type, true)
                ?: throw SerializationException(b0_2.i(H0.c_2.H(type).kotlin))
            return serializer
        }

        /**
         * Same contract as serializerForType but for a KType: it either returns a serializer or
         * throws SerializationException, never null. typeArgumentSerializers depends on this when
         * its flag is true.
         */
        @JvmStatic
        public fun serializerForKType(module: G_2, type: KType): Zw.a_2<Any?> {
            val serializer = I2.a_2.n0(module, type, true)
                ?: throw SerializationException(b0_2.i(b0_2.h(type)))
            return serializer
        }

        /**
         * Tries b0_2.d on the Java class with an empty serializer array first, then falls back to
         * the i0_2.a map keyed by the KClass. Unlike the two lookups above, it returns null
         * instead of throwing when neither source has an entry.
         */
        @JvmStatic
        public fun serializerForClass(kClass: KClass<*>): Zw.a_2<*>? {
            val noArgs = arrayOf<Zw.a_2<*>>()
            return b0_2.d(kClass.java, *noArgs)
                ?: i0_2.a.get(kClass) as Zw.a_2<*>?
        }

        /**
         * Produces one serializer per type argument, in the same order as typeArguments, so
         * callers can index the result by argument position. An empty list yields an empty
         * ArrayList.
         */
        @JvmStatic
        public fun typeArgumentSerializers(
            module: G_2,
            typeArguments: List<KType>,
            forceNullable: Boolean,
        ): ArrayList<Zw.a_2<Any?>>? {
            val result = ArrayList<Zw.a_2<Any?>>(typeArguments.size)
            // With the flag false, each lookup passes false, and the first missing serializer
            // discards the whole list and returns null. With the flag true, each lookup goes
            // through serializerForKType, which throws instead, so that path never returns null.
            if (!forceNullable) {
                for (typeArg in typeArguments) {
                    val serializer = I2.a_2.n0(module, typeArg, false)
                    if (serializer == null) return null
                    result.add(serializer)
                }
            } else {
                for (typeArg in typeArguments) {
                    result.add(serializerForKType(module, typeArg))
                }
            }
            return result
        }

        /**
         * The Long holds two Float bit patterns, one in the high 32 bits and one in the low 32
         * bits. Each is reduced by subtrahend and floored at zero, then both are packed back in
         * the same positions. Example: halves 10f and 4f minus 6f give 4f and 0f.
         */
        @JvmStatic
        public fun subtractFromPackedSize(packedValue: Long, subtrahend: Float): Long {
            val selectorSize = Math.max(
                0.0f,
                Float.fromBits((packedValue shr 32).toInt()) - subtrahend,
            )
            val infoSize = Math.max(
                0.0f,
                Float.fromBits((packedValue and 0xffffffffL).toInt()) - subtrahend,
            )
            // Masking the low half with 0xffffffffL keeps it to 32 bits, so a sign-extended
            // pattern from toLong cannot spill into the high half after the or.
            return selectorSize.toRawBits().toLong() shl 32 or
                (infoSize.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Resolves attr against the platform style android.R.style.Animation_Activity, not against
         * the context's theme. It returns the referenced resource id, or -1 when that style does
         * not define the attribute.
         */
        @JvmStatic
        public fun getResourceIdFromAttr(attr: Int, context: Context): Int {
            val themeObj = context
            val attrsArray = intArrayOf(attr)
            val attributeArray =
                themeObj.obtainStyledAttributes(
                    android.R.style.Animation_Activity, attrsArray
                )
            val attributeResourceId = attributeArray.getResourceId(0, -1)
            // The id is copied out before recycle because the typed array must not be read after
            // it is recycled.
            attributeArray.recycle()
            return attributeResourceId
        }

        /**
         * Commands without a branch, including Command.DEVICE_NO_ACTION, fall through to
         * ControlAction.MEDIA_NONE. Several pairings cross categories, such as
         * REMOTE_HID_VOLUME_DOWN to TAKE_PHOTO and VOLUME_REPEAT_START to HEAD_GESTURE, so the
         * names alone do not predict the mapping.
         */
        @JvmStatic
        public fun toControlAction(command: Command): ControlAction {
            return when (command) {
                Command.ANCAT_TOGGLE -> ControlAction.ANC_TRANSPARENCY_TOGGLE
                Command.ANCAT_ANC_TOGGLE -> ControlAction.ANC_TOGGLE
                Command.ANCAT_AT_TOGGLE -> ControlAction.TRANSPARENCY_TOGGLE
                Command.TELEPHONY_TAKE -> ControlAction.TELEPHONY_ACCEPT
                Command.TELEPHONY_REJECT -> ControlAction.TELEPHONY_REJECT
                Command.TELEPHONY_END -> ControlAction.TELEPHONY_END
                Command.TELEPHONY_REJECT_END -> ControlAction.TELEPHONY_REJECT_END
                Command.TELEPHONY_TAKE_END -> ControlAction.TELEPHONY_ACCEPT_END
                Command.TELEPHONY_MUTE_TOGGLE -> ControlAction.FAST_MUTE
                Command.MEDIA_PLAY_TOGGLE -> ControlAction.MEDIA_PLAY_PAUSE
                Command.MEDIA_NEXT -> ControlAction.MEDIA_NEXT
                Command.MEDIA_PREV -> ControlAction.MEDIA_PREVIOUS
                Command.VOLUME_UP -> ControlAction.VOLUME_UP
                Command.VOLUME_DOWN -> ControlAction.VOLUME_DOWN
                Command.ASSISTANT_TOGGLE -> ControlAction.ASSISTANT
                Command.SPOTIFY_ONE_TOUCH -> ControlAction.SPOTIFY
                Command.REMOTE_HID_VOLUME_DOWN -> ControlAction.TAKE_PHOTO
                Command.REMOTE_UP -> ControlAction.SHORTCUT_TRIGGER
                Command.REMOTE_CENTER -> ControlAction.LUNA
                Command.REMOTE_DOWN -> ControlAction.CHAT_AI
                Command.REMOTE_HID_VOLUME_UP -> ControlAction.VOICE_WRITER
                Command.VOLUME_REPEAT_START -> ControlAction.HEAD_GESTURE
                Command.SPATIAL_TOGGLE -> ControlAction.SPATIAL_TOGGLE
                else -> ControlAction.MEDIA_NONE
            }
        }

        /**
         * Always returns a Bitmap of exactly reqWidth by reqHeight. A BitmapDrawable whose bitmap
         * already has that size, and whose config matches or config is null, is returned as the
         * very same Bitmap object. Callers must therefore not recycle or change it while the
         * drawable still holds it.
         */
        @JvmStatic
        public fun drawableToBitmap(
            drawable: Drawable,
            reqWidth: Int,
            reqHeight: Int,
            config: Bitmap.Config?,
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // A BitmapDrawable without a bitmap is rejected with IllegalArgumentException
                // rather than drawn as empty.
                val tmpBitmap = bitmap ?: throw IllegalArgumentException("bitmap is null")
                if (config == null || tmpBitmap.config == config) {
                    if (reqWidth == tmpBitmap.width && reqHeight == tmpBitmap.height) {
                        return tmpBitmap
                    }
                    // When the size differs but the config fits, a filtered scaled copy is made.
                    // For example, a 64x64 source requested at 32x32 is scaled down instead of
                    // redrawn through a canvas.
                    return Bitmap.createScaledBitmap(tmpBitmap, reqWidth, reqHeight, true)
                }
            }
            // Reached for non-bitmap drawables and for bitmaps whose config differs from the
            // requested one. The four bound values are copied into locals because the Rect
            // returned by bounds can be the drawable's own object, which setBounds below updates.
            val savedBounds = drawable.bounds
            val previousLeft = savedBounds.left
            val previousTop = savedBounds.top
            val previousRight = savedBounds.right
            val previousBottom = savedBounds.bottom
            val actualConfig = config ?: Bitmap.Config.ARGB_8888
            // createBitmap throws for a width or height of zero or less, so this path needs
            // positive sizes.
            val bitmap = Bitmap.createBitmap(reqWidth, reqHeight, actualConfig)
            drawable.setBounds(0, 0, reqWidth, reqHeight)
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)
            // Restoring the saved bounds leaves the drawable positioned as before for anything
            // else that draws it.
            drawable.setBounds(previousLeft, previousTop, previousRight, previousBottom)
            return bitmap
        }

        // Bit 0 of customOptions selects the intrinsic width, bit 1 the intrinsic height.
        @JvmStatic
        public fun drawableToBitmapWithDefaults(
            drawable: Drawable,
            customWidth: Int,
            customHeight: Int,
            customOptions: Int,
        ): Bitmap {
            // Example: customOptions 3 uses both intrinsic sizes and ignores customWidth and
            // customHeight, while 0 uses both custom values. The config is always null, so any
            // BitmapDrawable goes through the reuse or scaling path. A drawable reporting an
            // intrinsic size of -1 makes drawableToBitmap fail when that bit is set.
            return drawableToBitmap(
                drawable,
                if ((customOptions and 1) != 0) drawable.intrinsicWidth else customWidth,
                if ((customOptions and 2) != 0) drawable.intrinsicHeight else customHeight,
                null,
            )
        }

        /**
         * The when has no else, so it must cover every ControlAction constant; adding a constant
         * stops compilation until a branch is added. The mapping is not the mirror of
         * toControlAction. RECORD and SHORTCUT_TRIGGER both give REMOTE_UP, which maps back only
         * to SHORTCUT_TRIGGER. Both NONE actions give DEVICE_NO_ACTION, which maps back to
         * MEDIA_NONE.
         */
        @JvmStatic
        public fun toRenteniaCommand(action: ControlAction): Command {
            return when (action) {
                ControlAction.RECORD -> Command.REMOTE_UP
                ControlAction.MEDIA_NONE, ControlAction.TELEPHONY_NONE -> Command.DEVICE_NO_ACTION
                ControlAction.ANC_TOGGLE -> Command.ANCAT_ANC_TOGGLE
                ControlAction.TRANSPARENCY_TOGGLE -> Command.ANCAT_AT_TOGGLE
                ControlAction.ANC_TRANSPARENCY_TOGGLE -> Command.ANCAT_TOGGLE
                ControlAction.MEDIA_PLAY_PAUSE -> Command.MEDIA_PLAY_TOGGLE
                ControlAction.MEDIA_NEXT -> Command.MEDIA_NEXT
                ControlAction.MEDIA_PREVIOUS -> Command.MEDIA_PREV
                ControlAction.VOLUME_UP -> Command.VOLUME_UP
                ControlAction.VOLUME_DOWN -> Command.VOLUME_DOWN
                ControlAction.HEAD_GESTURE -> Command.VOLUME_REPEAT_START
                ControlAction.TAKE_PHOTO -> Command.REMOTE_HID_VOLUME_DOWN
                ControlAction.ASSISTANT -> Command.ASSISTANT_TOGGLE
                ControlAction.SPOTIFY -> Command.SPOTIFY_ONE_TOUCH
                ControlAction.FAST_MUTE -> Command.TELEPHONY_MUTE_TOGGLE
                ControlAction.LUNA -> Command.REMOTE_CENTER
                ControlAction.CHAT_AI -> Command.REMOTE_DOWN
                ControlAction.VOICE_WRITER -> Command.REMOTE_HID_VOLUME_UP
                ControlAction.TELEPHONY_ACCEPT -> Command.TELEPHONY_TAKE
                ControlAction.TELEPHONY_REJECT -> Command.TELEPHONY_REJECT
                ControlAction.TELEPHONY_END -> Command.TELEPHONY_END
                ControlAction.TELEPHONY_ACCEPT_END -> Command.TELEPHONY_TAKE_END
                ControlAction.TELEPHONY_REJECT_END -> Command.TELEPHONY_REJECT_END
                ControlAction.SPATIAL_TOGGLE -> Command.SPATIAL_TOGGLE
                ControlAction.SHORTCUT_TRIGGER -> Command.REMOTE_UP
            }
        }

        /**
         * Emits a column node holding a row node. The row contains an icon image, a label given
         * LayoutWeightElement(1.0f) so it takes the row's spare width, and an ImageButton that
         * receives the click handler.
         */
        @JvmStatic
        public fun iconLabelRow(onClick: (() -> Unit)?, composer: e0.m_2, changed: Int, defaults: Int) {
            val composerImpl = composer as r_2
            composerImpl.d0(17364314)
            // Bit 0 of defaults marks onClick as defaulted. Its slot in dirty is then set to 6
            // without comparing, and the composing branch replaces the handler with null, so a
            // lambda passed together with that bit is ignored.
            val onClickDefaulted = defaults and 1
            var dirty: Int
            var clickHandler: (() -> Unit)?
            if (onClickDefaulted != 0) {
                dirty = changed or 6
                clickHandler = onClick
            } else if ((changed and 6) == 0) {
                clickHandler = onClick
                dirty = (if (composerImpl.h(onClick)) 4 else 2) or changed
            } else {
                clickHandler = onClick
                dirty = changed
            }
            // (dirty and 3) == 2 holds only when onClick's slot carries 2 and bit 0 is clear.
            // Together with D() returning true, this takes the U() branch and emits nothing new.
            if ((dirty and 3) == 2 && composerImpl.D()) {
                composerImpl.U()
            } else {
                if (onClickDefaulted != 0) {
                    clickHandler = null
                }
                val modifierCompanion = r0.m_2.a
                val columnModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                composerImpl.c0(-483455358)
                val columnPolicy = w_2.a(G.i_2.c, r0.c_2.m, composerImpl, 0)
                composerImpl.c0(-1323940314)
                val columnKeyHash = composerImpl.T.hashCode()
                val columnLocals = composerImpl.l()
                val nodeFactory = P0.i_2.b
                val columnContent = h0_2.k(columnModifier)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = P0.i_2.e
                e0.b_2.A(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = P0.i_2.d
                e0.b_2.A(composerImpl, columnLocals, setLocals)
                val setKeyHash = P0.i_2.f
                // s1.a_2.w runs only when S is true or O() differs from columnKeyHash, so an equal
                // hash is not passed again on each pass; the row below repeats this test with
                // rowKeyHash.
                if (composerImpl.S || composerImpl.O() != columnKeyHash) {
                    s1.a_2.w(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                columnContent.invoke(C0_2(composerImpl), composerImpl, 0)
                composerImpl.c0(2058660585)
                val rowAlignment = r0.c_2.k
                val rowArrangement = G.i_2.g
                composerImpl.c0(693286680)
                val rowPolicy = Z_2.a(rowArrangement, rowAlignment, composerImpl, 54)
                composerImpl.c0(-1323940314)
                val rowKeyHash = composerImpl.T.hashCode()
                val rowLocals = composerImpl.l()
                val rowContent = h0_2.k(modifierCompanion)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                e0.b_2.A(composerImpl, rowPolicy, setMeasurePolicy)
                e0.b_2.A(composerImpl, rowLocals, setLocals)
                if (composerImpl.S || composerImpl.O() != rowKeyHash) {
                    s1.a_2.w(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                rowContent.invoke(C0_2(composerImpl), composerImpl, 0)
                composerImpl.c0(2058660585)
                val iconModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.c_2.j(modifierCompanion, 32f), 2f
                )
                Lm.e_2.b(
                    rx.l.K(2131231871, composerImpl, 0), null, iconModifier, null, N0.i_2.b, 0.0f, null,
                    composerImpl, 25008, 104,
                )
                a.a_2.a(10f, composerImpl, 6)
                if (!(1.0f > 0.0)) {
                    H.a_2.a("invalid weight; must be greater than zero")
                }
                val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                val label = J_2.X(composerImpl, 2132017775)
                val labelTokens = Tokens.current(composerImpl)
                val labelStyle = N_2.a(TextStyles.INSTANCE.button, 0L, 0L, e1.y_2.l, null, 0L, 0L, null, null, 16777211)
                Labels.alignedLabel(
                    weightElement, label, null, y0.s_2(labelTokens.textColor), labelStyle, l1.k(5), composerImpl, 0, 4,
                )
                a.a_2.a(16f, composerImpl, 6)
                val fillTokens = Tokens.current(composerImpl)
                val pressedTokens = Tokens.current(composerImpl)
                val outlineTokens = Tokens.current(composerImpl)
                val drawable = (composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context).getDrawable(2131231700)
                val image = if (drawable != null) n0.a_2.o(drawable) else null
                val cornerRadius = Tokens.current(composerImpl).cornerRadius
                val size = ButtonSize.Small
                val contentType = ButtonContent.IMAGE
                // The shift by 15 moves onClick's slot from bits 1 to 3 of dirty into bits 16 to
                // 18. clickHandler is argument index 15 of ImageButton.render, the sixth covered
                // by the second flag word, whose sixth slot starts at bit 16. For example, an
                // onClick state of 4 becomes 0x20000.
                ImageButton.render(
                    null, false, "", fillTokens.surfaceColor, pressedTokens.surfaceColor, 0.0f,
                    outlineTokens.outlineColor, cornerRadius, null, image, null, null, contentType, size, null,
                    clickHandler, composerImpl, 384, ((dirty shl 15) and 0x70000) or 0xd80, 19747,
                )
                // These eight p calls pair, in reverse order, with the eight c0 and f0 calls
                // above, and each true lines up with one of the two f0 calls. The sequence must be
                // kept matched if children are added or removed.
                composerImpl.p(false)
                composerImpl.p(true)
                composerImpl.p(false)
                composerImpl.p(false)
                composerImpl.p(false)
                composerImpl.p(true)
                composerImpl.p(false)
                composerImpl.p(false)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The lambda calls iconLabelRow again with changed or 1, which sets bit 0. It
                // passes clickHandler, which is already null when the defaults bit was set,
                // together with the original defaults.
                scope.d = { nextComposer, _ -> iconLabelRow(clickHandler, nextComposer, changed or 1, defaults) }
            }
        }

        /**
         * Shows the image at uri through Lm.e_2.b. The image uses a request built from W4.h_2 that
         * carries the uri and a placeholder drawable.
         */
        @JvmStatic
        public fun asyncImage(
            modifier: r0.p_2,
            uri: String,
            placeholder: r4.c_2?,
            contentScale: T_2,
            contentDescription: String?,
            composer: e0.m_2,
            changed: Int,
        ) {
            val composerImpl = composer as r_2
            composerImpl.d0(-2073431232)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // The uri slot comes from f(uri) only when the caller left bits 4 and 5 of changed
            // clear: 32 for true, 16 for false.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(uri)) 32 else 16)
            }
            // The placeholder slot is set to 0x80 without comparing the argument, and the next
            // statement sets the contentDescription slot to 0x6000. Neither value is therefore
            // checked for change.
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            val fullDirty = (
                if ((changed and 0xc00) == 0) dirty or (if (composerImpl.f(contentScale)) 2048 else 1024) else dirty
                ) or 0x6000
            var description: String?
            var spinner: r4.c_2?
            if (composerImpl.R(fullDirty and 1, (fullDirty and 0x2493) != 9362)) {
                composerImpl.W()
                val finalDirty: Int
                // The passed placeholder and contentDescription are kept only with bit 0 of
                // changed set and A() false. In every other case a new spinner replaces the
                // placeholder and null is used as the description.
                if ((changed and 1) != 0 && !composerImpl.A()) {
                    composerImpl.U()
                    description = contentDescription
                    finalDirty = fullDirty and 0x380.inv()
                    spinner = placeholder
                } else {
                    // The spinner's stroke comes from M_2.a converted by the density's o0 and is
                    // applied to both ring.g and ring.b's stroke width, with invalidateSelf after
                    // each group of changes. ring.n gets 20f converted the same way.
                    val strokeWidth = M_2.a
                    val colors = IntArray(1)
                    val indicatorColor = (composerImpl.j(LoadingColorsKt.LocalLoadingColors) as LoadingColors).indicator
                    composerImpl.b0(1512963160)
                    val newSpinner = r4.c_2(composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context)
                    val localDensity = o0_2.h
                    val strokePx = (composerImpl.j(localDensity) as n1.c_2).o0(strokeWidth)
                    val ring = newSpinner.a
                    ring.g = strokePx
                    ring.b.setStrokeWidth(strokePx)
                    newSpinner.invalidateSelf()
                    ring.n = (composerImpl.j(localDensity) as n1.c_2).o0(20f)
                    newSpinner.invalidateSelf()
                    // The color array has exactly one entry, the indicator color converted by
                    // K_2.B. ring.i is reset to 0 and ring.p to that same color.
                    colors[0] = K_2.B(indicatorColor)
                    ring.h = colors
                    val firstColor = colors[0]
                    ring.i = 0
                    ring.p = firstColor
                    newSpinner.invalidateSelf()
                    newSpinner.start()
                    composerImpl.p(false)
                    spinner = newSpinner
                    description = null
                    // 0x380.inv() clears the placeholder slot, bits 7 to 9, in both branches, so
                    // the flag word passed on carries no placeholder state.
                    finalDirty = fullDirty and 0x380.inv()
                }
                composerImpl.q()
                val request = W4.h_2(composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context)
                request.c = uri
                request.b()
                request.p = spinner
                request.o = 0
                // The flag word is rebuilt for the callee. shr 9 moves the description slot, bits
                // 13 to 15, to bits 4 to 6; shl 6 moves the modifier slot, bits 1 to 3, to bits 7
                // to 9; shl 3 moves the contentScale slot, bits 10 to 12, to bits 13 to 15. These
                // are the positions of those values in the argument list.
                Lm.e_2.b(
                    M4.m_2.a(request.a(), composerImpl), description, modifier, null, contentScale, 0.0f, null,
                    composerImpl,
                    ((finalDirty shr 9) and 0x70) or ((finalDirty shl 6) and 0x380) or ((finalDirty shl 3) and 0xe000),
                    104,
                )
            } else {
                composerImpl.U()
                spinner = placeholder
                description = contentDescription
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The restart lambda captures spinner and description as chosen above. A restart
                // after the composing branch therefore passes the created spinner and a null
                // description rather than the original arguments.
                scope.d = { nextComposer, _ ->
                    asyncImage(modifier, uri, spinner, contentScale, description, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Emits a single layout node with the given modifier and runs content inside it, using a
         * measure policy obtained through O() and m0.
         */
        @JvmStatic
        public fun contentBox(modifier: r0.p_2, content: m0.b_2, composer: e0.m_2, changed: Int) {
            val composerImpl = composer as r_2
            composerImpl.d0(-1854833411)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
            }
            // 0x13 covers bit 0 and the low bits of the two slots. The comparison with 18 is false
            // only when both slots hold their low bit and bit 0 is clear.
            if (composerImpl.R(dirty and 1, (dirty and 0x13) != 18)) {
                // When O() returns the e0.l.a sentinel, O_2.a becomes the policy and is handed to
                // m0. Otherwise the object O() returned is cast and used directly.
                var policy = composerImpl.O()
                if (policy === e0.l.a) {
                    policy = O_2.a
                    composerImpl.m0(policy)
                }
                val measurePolicy = policy as N0.N_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = r0.a_2.d(composerImpl, modifier)
                val nodeFactory = P0.i_2.b
                // Only the content slot survives this arithmetic. For content flagged 32, (dirty
                // shr 3) and 0xe gives 4, the shl 6 with 0x380 moves it to 256, and the shr 6 with
                // 0xe in the content call brings back 4, the value content receives.
                val contentChanged =
                    ((((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                e0.b_2.A(composerImpl, measurePolicy, P0.i_2.e)
                e0.b_2.A(composerImpl, locals, P0.i_2.d)
                val setKeyHash = P0.i_2.f
                if (composerImpl.S || composerImpl.O() != keyHash) {
                    s1.a_2.w(keyHash, composerImpl, keyHash, setKeyHash)
                }
                e0.b_2.A(composerImpl, materialized, P0.i_2.c)
                content.invoke(composerImpl, (contentChanged shr 6) and 0xe)
                composerImpl.p(true)
            } else {
                composerImpl.U()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { nextComposer, _ -> contentBox(modifier, content, nextComposer, changed or 1) }
            }
        }

        /**
         * Builds a column with a tile-style button above the name label. enabled only changes how
         * the tile is drawn: both branches pass onClick, so disabled tiles still respond to
         * clicks.
         */
        @JvmStatic
        public fun actionTile(
            modifier: r0.p_2,
            enabled: Boolean,
            name: String,
            drawable: Drawable?,
            onClick: () -> Unit,
            composer: e0.m_2,
            changed: Int,
        ) {
            val composerImpl = composer as r_2
            composerImpl.d0(-982298216)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(enabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(name)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(drawable)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 16384 else 8192)
            }
            // The mask 0x2493 against 9362 covers the five slots for modifier, enabled, name,
            // drawable and onClick. The second argument to R is false only when all five hold
            // their low bit and bit 0 is clear.
            if (composerImpl.R(dirty and 1, (dirty and 0x2493) != 9362)) {
                val horizontalAlignment = r0.c_2.n
                val columnPolicy = w_2.a(G.i_2.c, horizontalAlignment, composerImpl, 48)
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = r0.a_2.d(composerImpl, modifier)
                val nodeFactory = P0.i_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                e0.b_2.A(composerImpl, columnPolicy, P0.i_2.e)
                e0.b_2.A(composerImpl, locals, P0.i_2.d)
                val setKeyHash = P0.i_2.f
                if (composerImpl.S || composerImpl.O() != keyHash) {
                    s1.a_2.w(keyHash, composerImpl, keyHash, setKeyHash)
                }
                e0.b_2.A(composerImpl, materialized, P0.i_2.c)
                val modifierCompanion = r0.m_2.a
                // Enabled tiles use TileButton, with the tile background as both fill and pressed
                // fill and the selected icon color. Disabled tiles use ImageButton with a
                // transparent fill, wrapped by withBorder with a 1f border in the primary icon
                // color shaped by the tile corner radius.
                if (enabled) {
                    composerImpl.b0(1229923575)
                    val tileModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), 75f
                    )
                    val cornerRadius = AppTheme.dimensions(composerImpl).tile.cornerRadius
                    val image = if (drawable != null) n0.a_2.o(drawable) else null
                    val selectedColor = AppTheme.colors(composerImpl).icon.selected
                    val background = TileTheme.colors(composerImpl).background
                    val pressedBackground = TileTheme.colors(composerImpl).background
                    val size = ButtonSize.Large
                    // onClick is argument index 16 here, the seventh slot of the second flag word.
                    // The shl 6 with 0x380000 therefore moves its slot from bits 13 to 15 to bits
                    // 19 to 21.
                    TileButton.render(
                        tileModifier, false, "", background, pressedBackground, 0.0f, selectedColor, cornerRadius,
                        null, image, null, null, ButtonContent.IMAGE, size, 0, G.i_2.e, onClick, composerImpl,
                        196998, ((dirty shl 6) and 0x380000) or 0x30d86, 18690,
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.b0(1230739247)
                    val tileModifier = androidx.compose.foundation.layout.c_2.f(
                        withBorder(
                            androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                            1f,
                            AppTheme.colors(composerImpl).icon.primary,
                            N.f_2.a(AppTheme.dimensions(composerImpl).tile.cornerRadius),
                        ),
                        75f,
                    )
                    val cornerRadius = AppTheme.dimensions(composerImpl).tile.cornerRadius
                    val image = if (drawable != null) n0.a_2.o(drawable) else null
                    val transparent = y0.s_2.i
                    val borderColor = AppTheme.colors(composerImpl).icon.primary
                    val size = ButtonSize.Large
                    // In this call onClick is argument index 15, one position earlier than in
                    // TileButton.render. The shl 3 with 0x70000 therefore moves its slot to bits
                    // 16 to 18.
                    ImageButton.render(
                        tileModifier, false, "", transparent, transparent, 0.0f, borderColor, cornerRadius, null,
                        image, null, null, ButtonContent.IMAGE, size, G.i_2.e, onClick, composerImpl, 224640,
                        ((dirty shl 3) and 0x70000) or 0x6d86, 2306,
                    )
                    composerImpl.p(false)
                }
                Qn.a_2.k(12f, composerImpl, 6)
                val nameColor = AppTheme.palette(composerImpl).text.primary
                // (dirty shr 3) and 0x70 moves the name slot from bits 7 to 9 to bits 4 to 6,
                // because name is the second argument of Labels.label.
                Labels.label(
                    null, name, null, y0.s_2(nameColor), AppTheme.typography(composerImpl).caption, null,
                    Int.MAX_VALUE, 0, composerImpl, ((dirty shr 3) and 0x70) or 0x180000, 165,
                )
                composerImpl.p(true)
            } else {
                composerImpl.U()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { nextComposer, _ ->
                    actionTile(modifier, enabled, name, drawable, onClick, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Hosts an ExoPlayer view inside a box node. The player is created and configured once
         * through O() and m0, the view is wrapped for Compose, and two effect objects tie the
         * player to the started and error callbacks and to the lifecycle owner.
         */
        @JvmStatic
        public fun videoPlayer(
            modifier: r0.p_2,
            url: String,
            playing: Boolean,
            muted: Boolean,
            onPlayerStarted: () -> Unit,
            onPlayerError: () -> Unit,
            composer: e0.m_2,
            changed: Int,
        ) {
            val composerImpl = composer as r_2
            composerImpl.d0(-1633962718)
            var playingState = playing
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // The playing slot is set to 0x180, both of its bits, without comparing the argument,
            // so the value of playing is never checked here.
            var dirty2 = (
                if ((changed and 0x30) == 0) dirty or (if (composerImpl.f(url)) 32 else 16) else dirty
                ) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composerImpl.g(muted)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composerImpl.h(onPlayerStarted)) 16384 else 8192)
            }
            val fullDirty = if ((0x30000 and changed) == 0) {
                dirty2 or (if (composerImpl.h(onPlayerError)) 131072 else 65536)
            } else {
                dirty2
            }
            // The bits of 0x12493 are bit 0 plus the low bit of all six slots. The second argument
            // is false only when every one of those slots holds its low bit and bit 0 is clear.
            if (composerImpl.R(fullDirty and 1, (fullDirty and 0x12493) != 74898)) {
                val boxPolicy = G.o_2.d(r0.c_2.e, false)
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = r0.a_2.d(composerImpl, modifier)
                val nodeFactory = P0.i_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                e0.b_2.A(composerImpl, boxPolicy, P0.i_2.e)
                e0.b_2.A(composerImpl, locals, P0.i_2.d)
                val setKeyHash = P0.i_2.f
                if (composerImpl.S || composerImpl.O() != keyHash) {
                    s1.a_2.w(keyHash, composerImpl, keyHash, setKeyHash)
                }
                e0.b_2.A(composerImpl, materialized, P0.i_2.c)
                val audioAttributes = M2.f_2(3, 1)
                val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                // Creation and all configuration calls below run only when O() returns the e0.l.a
                // sentinel. On later passes the returned object is cast to ExoPlayer, so url is
                // read only on the pass that creates the player.
                var rememberedPlayer = composerImpl.O()
                val empty = e0.l.a
                if (rememberedPlayer === empty) {
                    val exoPlayer = T2.j_2(context).a()
                    rememberedPlayer = exoPlayer
                    exoPlayer.d2(audioAttributes)
                    exoPlayer.h2(1)
                    exoPlayer.r2()
                    exoPlayer.D0 = 2
                    exoPlayer.c2(2, 2, 4)
                    exoPlayer.g2(true)
                    val clipping = Kl.m_2()
                    val streamKeys = Collections.emptyList<Any>()
                    val subtitles = d0_2.e
                    val liveConfiguration = M2.w_2()
                    val requestMetadata = z_2.a
                    val uri = Uri.parse(url)
                    val localConfiguration = if (uri != null) {
                        M2.y_2(uri, null, null, streamKeys, subtitles, -9223372036854775807L)
                    } else {
                        null
                    }
                    val mediaItems = com.google.common.collect.J_2.v(
                        B_2("", v_2(clipping), localConfiguration, x_2(liveConfiguration), E_2.C, requestMetadata)
                    )
                    exoPlayer.r2()
                    exoPlayer.e2(exoPlayer.D1(mediaItems), true)
                    exoPlayer.X1()
                    exoPlayer.g2(true)
                    composerImpl.m0(rememberedPlayer)
                }
                val player = rememberedPlayer as ExoPlayer
                composerImpl.b0(-640068648)
                // A new view is constructed on every pass through this branch and bound to the
                // player. The controller is turned off and resize mode 4 is set each time.
                val playerView = V3.D_2(context)
                playerView.setUseController(false)
                playerView.setResizeMode(4)
                playerView.setPlayer(player)
                // A click listener is installed only when muted is true. It is rebuilt when
                // h(player) is true or O() returns the sentinel; otherwise the earlier listener is
                // attached to the new view.
                if (muted) {
                    composerImpl.b0(2143261983)
                    val playerChanged = composerImpl.h(player)
                    var clickListener = composerImpl.O()
                    if (playerChanged || clickListener === empty) {
                        // Tapping the view toggles playback.
                        clickListener = View.OnClickListener {
                            if (player.isPlaying) player.pause() else player.play()
                        }
                        composerImpl.m0(clickListener)
                    }
                    playerView.setOnClickListener(clickListener as View.OnClickListener)
                } else {
                    composerImpl.b0(2140880346)
                }
                composerImpl.p(false)
                composerImpl.p(false)
                val viewModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val viewChanged = composerImpl.h(playerView)
                var factory = composerImpl.O()
                // The factory ignores the Context it receives and returns the view built on this
                // pass. It is rebuilt when h(playerView) is true or the sentinel is returned.
                if (viewChanged || factory === empty) {
                    factory = { _: Context -> playerView }
                    composerImpl.m0(factory)
                }
                @Suppress("UNCHECKED_CAST")
                androidx.compose.ui.viewinterop.a_2.a(
                    factory as (Context) -> View, viewModifier, null, composerImpl, 0, 4,
                )
                // (fullDirty and 0xe000) == 16384 tests the whole onPlayerStarted slot for exactly
                // its high bit, and 0x70000 against 131072 does the same for onPlayerError. A
                // caller-supplied slot value with other bits set does not count as a change.
                val effectChanged = ((fullDirty and 0xe000) == 16384) or
                    ((fullDirty and 0x70000) == 131072) or
                    composerImpl.h(player) or
                    composerImpl.h(playerView)
                var playerEffect = composerImpl.O()
                if (effectChanged || playerEffect === empty) {
                    // PlayerEffect receives the player, both callbacks, the view and the constant
                    // 3. It is rebuilt whenever either callback slot reports a change, h returns
                    // true for the player or the view, or the sentinel is returned.
                    val effect = PlayerEffect(player, onPlayerStarted, onPlayerError, playerView, 3)
                    composerImpl.m0(effect)
                    playerEffect = effect
                }
                e0.b_2.d(player, playerEffect as PlayerEffect, composerImpl)
                val lifecycleOwner =
                    composerImpl.j(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.K_2
                val ownerChanged = composerImpl.h(player) or composerImpl.h(lifecycleOwner)
                var lifecycleEffect = composerImpl.O()
                if (ownerChanged || lifecycleEffect === empty) {
                    // LifecycleEffect is keyed the same way, on the player and the lifecycle
                    // owner, and receives the constant 12.
                    lifecycleEffect = LifecycleEffect(12, lifecycleOwner, player)
                    composerImpl.m0(lifecycleEffect)
                }
                e0.b_2.d(lifecycleOwner, lifecycleEffect as LifecycleEffect, composerImpl)
                composerImpl.p(true)
                // playingState becomes false after a full pass, so the restart lambda then passes
                // false for playing. Only a pass through the U() branch keeps the caller's value.
                playingState = false
            } else {
                composerImpl.U()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { nextComposer, _ ->
                    videoPlayer(
                        modifier, url, playingState, muted, onPlayerStarted, onPlayerError, nextComposer, changed or 1,
                    )
                }
            }
        }

        /**
         * Lays out three string resources, each across the full width, followed by a divider from
         * a0.o_2.c, then one row per InfoEntry showing its label and the icon resolved by
         * getDrawableById.
         */
        @JvmStatic
        public fun infoList(items: List<InfoEntry>?, composer: e0.m_2, changed: Int) {
            val composerImpl = composer as r_2
            composerImpl.d0(-567109403)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(items)) 4 else 2) or changed
            } else {
                changed
            }
            // With a single slot, (dirty and 3) != 2 is false only when the items slot is 2 and
            // bit 0 is clear.
            if (composerImpl.R(dirty and 1, (dirty and 3) != 2)) {
                val titleStyle = AppTheme.typography(composerImpl).title
                val titleColor = InfoTheme.colors(composerImpl).text
                val modifierCompanion = r0.m_2.a
                Labels.label(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.o(modifierCompanion, null, 3), 1.0f
                    ),
                    J_2.X(composerImpl, 2132019309), null, y0.s_2(titleColor), titleStyle, null, Int.MAX_VALUE, 0,
                    composerImpl, 1572870, 164,
                )
                Qn.a_2.k(4f, composerImpl, 6)
                val bodyStyle = AppTheme.typography(composerImpl).body
                val bodyColor = InfoTheme.colors(composerImpl).text
                Labels.label(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.o(modifierCompanion, null, 3), 1.0f
                    ),
                    J_2.X(composerImpl, 2132019308), null, y0.s_2(bodyColor), bodyStyle, null, Int.MAX_VALUE, 0,
                    composerImpl, 1572870, 164,
                )
                val spacing = 12f
                Qn.a_2.k(spacing, composerImpl, 6)
                val subtitleStyle = AppTheme.typography(composerImpl).title
                val subtitleColor = InfoTheme.colors(composerImpl).text
                Labels.label(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.o(modifierCompanion, null, 3), 1.0f
                    ),
                    J_2.X(composerImpl, 2132019307), null, y0.s_2(subtitleColor), subtitleStyle, null,
                    Int.MAX_VALUE, 0, composerImpl, 1572870, 164,
                )
                Qn.a_2.k(spacing, composerImpl, 6)
                val dividerColor = AppTheme.palette(composerImpl).divider
                a0.o_2.c(
                    androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), dividerColor, 0.0f, 0.0f,
                    composerImpl, 390, 8,
                )
                // A null list emits nothing after the divider. The two branches pass b0 keys that
                // differ by one, and each branch ends with p(false) calls matching its own b0
                // calls.
                if (items == null) {
                    composerImpl.b0(1646541584)
                    composerImpl.p(false)
                } else {
                    composerImpl.b0(1646541585)
                    composerImpl.b0(468758250)
                    // An empty list emits no rows. Each row reads the icon color and Context again
                    // and resolves its drawable anew; an id that resolves to null gives a row
                    // without an image.
                    for (item in items) {
                        val label = item.label
                        val labelColor = AppTheme.colors(composerImpl).icon.primary
                        val iconSize = 22f
                        val tint = AppTheme.colors(composerImpl).icon.primary
                        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                        val drawable = getDrawableById(item.iconRes, context)
                        rx.l.i(
                            null, label, labelColor, false, if (drawable != null) n0.a_2.o(drawable) else null,
                            AppTheme.colors(composerImpl).icon.primary, null, 0L, iconSize, false, 0.0f, tint, null,
                            null, composerImpl, 100666368, 6, 12993,
                        )
                    }
                    composerImpl.p(false)
                    composerImpl.p(false)
                }
            } else {
                composerImpl.U()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { nextComposer, _ -> infoList(items, nextComposer, changed or 1) }
            }
        }

        /**
         * The when covers TestType without an else, so a new TestType constant needs its own
         * config. MT supplies seven ids in its array and PTT five, each preceded by three resource
         * numbers.
         */
        @JvmStatic
        public fun testFlowConfig(type: TestType): iu.TestTypeSetupConfig {
            return when (type) {
                TestType.MT -> iu.TestTypeSetupConfig(
                    2132018519,
                    2132018518,
                    2132018517,
                    intArrayOf(2131363025, 2131363021, 2131363022, 2131363029, 2131363023, 2131363028, 2131363027),
                )
                TestType.PTT -> iu.TestTypeSetupConfig(
                    2132018524,
                    2132018523,
                    2132018522,
                    intArrayOf(2131363200, 2131363197, 2131363198, 2131363209, 2131363199),
                )
            }
        }

        /**
         * Returns a pair built component by component. For a type with arguments, the first
         * component comes from the first list of rebuilt arguments and the second from the second
         * list, with nested arguments handled by recursion. A type matching none of the handled
         * shapes comes back as (type, type).
         */
        @JvmStatic
        public fun approximateType(type: xw.x_2): Cw.a_2<xw.x_2> {
            // When xw.c_2.m holds, the inner types from n and G are approximated recursively.
            // Their first components are then recombined with g and j, and their second components
            // likewise.
            if (xw.c_2.m(type)) {
                val lowerBounds = approximateType(xw.c_2.n(type))
                val upperBounds = approximateType(xw.c_2.G(type))
                val subType = xw.c_2.j(xw.c_2.g(xw.c_2.n(lowerBounds.a), xw.c_2.G(upperBounds.a)), type)
                val superType = xw.c_2.j(xw.c_2.g(xw.c_2.n(lowerBounds.b), xw.c_2.G(upperBounds.b)), type)
                return Cw.a_2(subType, superType)
            }
            val classifier = type.r()
            // A classifier of type kw.b_2 yields a projection whose type, built through c0_2.h,
            // keeps the flag from type.s(). An IN projection pairs that type with the bound from
            // o(), and an OUT projection pairs the bound from n() with it. Any other variance
            // raises AssertionError.
            if (type.r() is kw.b_2) {
                val parameter = (classifier as kw.b_2).a()
                val flexibility = c0_2.h(parameter.b(), type.s())
                return when (parameter.a()) {
                    f0_2.IN_VARIANCE -> {
                        val upperBound = a.a_2.P(type).o()
                        Cw.a_2(flexibility, upperBound)
                    }
                    f0_2.OUT_VARIANCE -> {
                        val lowerBound = c0_2.h(a.a_2.P(type).n(), type.s())
                        Cw.a_2(lowerBound, flexibility)
                    }
                    else -> {
                        throw AssertionError("Only nontrivial projections should have been captured, not: $parameter")
                    }
                }
            }
            // Arguments are processed only when there is at least one and their count equals the
            // classifier's parameter count; otherwise the final return gives (type, type).
            if (!type.o().isEmpty() && type.o().size == classifier.getParameters().size) {
                val typeParameters1 = ArrayList<Cw.e_2>()
                val typeParameters2 = ArrayList<Cw.e_2>()
                val parametersArgumentPairs = type.o().zip(classifier.getParameters())
                for ((typeArgument, typeConstructorParameter) in parametersArgumentPairs) {
                    val parameterVariance = typeConstructorParameter.C()
                    // An argument for which c() is true is treated as OUT_VARIANCE. Other
                    // arguments combine the parameter's variance and the argument's variance
                    // through xw.Z_2.b.
                    val effectiveVariance = if (typeArgument.c()) {
                        f0_2.OUT_VARIANCE
                    } else {
                        xw.Z_2.b(parameterVariance, typeArgument.a())
                    }
                    // Each case yields a Cw.e_2 of the parameter plus two types. INVARIANT repeats
                    // the argument, IN puts the argument first and the parameter's o() bound
                    // second, and OUT puts the n() bound first and the argument second.
                    val variance = when (effectiveVariance) {
                        f0_2.INVARIANT -> Cw.e_2(typeConstructorParameter, typeArgument.b(), typeArgument.b())
                        f0_2.IN_VARIANCE -> {
                            val argumentType = typeArgument.b()
                            val upperBound = nw.d_2.e(typeConstructorParameter).o()
                            Cw.e_2(typeConstructorParameter, argumentType, upperBound)
                        }
                        f0_2.OUT_VARIANCE -> {
                            val lowerBound = nw.d_2.e(typeConstructorParameter).n()
                            Cw.e_2(typeConstructorParameter, lowerBound, typeArgument.b())
                        }
                    }
                    // Entries for arguments with c() true go into both lists unchanged and are not
                    // approximated further.
                    if (typeArgument.c()) {
                        typeParameters1.add(variance)
                        typeParameters2.add(variance)
                        continue
                    }
                    // Both types of the entry are approximated recursively, then crossed. Example:
                    // if the first gives (A1, A2) and the second (B1, B2), the first list receives
                    // (A2, B1) and the second list (A1, B2).
                    val lowerBounds = approximateType(variance.b)
                    val lower = lowerBounds.a
                    val upper = lowerBounds.b
                    val upperBounds = approximateType(variance.c)
                    val lower2 = upperBounds.a
                    val upper2 = upperBounds.b
                    val parameter = variance.a
                    typeParameters1.add(Cw.e_2(parameter, upper, lower2))
                    typeParameters2.add(Cw.e_2(parameter, lower, upper2))
                }
                // Any argument whose lower bound is not a subtype of its upper bound makes the whole lower bound Nothing.
                val markHypotheticalStarTypeParametersNotAllowed =
                    typeParameters1.any { !yw.d_2.a.b(it.b, it.c) }
                val superType =
                    if (markHypotheticalStarTypeParametersNotAllowed) {
                        a.a_2.P(type).n()
                    } else {
                        buildDeclarationType(type, typeParameters1)
                    }
                val subType = buildDeclarationType(type, typeParameters2)
                // superType comes from the first list and is returned as the first component;
                // subType comes from the second list and is returned second.
                return Cw.a_2(superType, subType)
            }
            return Cw.a_2(type, type)
        }

        /**
         * Wraps color in Q_2 and appends, through e, a BorderModifierNodeElement with the given
         * width and shape. actionTile uses it with width 1f for disabled tiles.
         */
        @JvmStatic
        public fun withBorder(
            modifier: r0.p_2,
            width: Float,
            color: Long,
            shape: N.e_2,
        ): r0.p_2 {
            val solidColor = Q_2(color)
            return modifier.e(BorderModifierNodeElement(width, solidColor, shape))
        }

        /**
         * Visits every view that a.a_2.Z yields from V_2(view, null). For each one it calls a.c()
         * on every N0_2 in the list a of that view's tag object, from the last entry to the first.
         */
        @JvmStatic
        public fun cancelViewRequests(view: View) {
            val descendants = a.a_2.Z(V_2(view, null))
            while (descendants.hasNext()) {
                // getOrCreateViewTag attaches an empty tag object to any visited view that had
                // none, so this walk leaves a tag on every view it reaches.
                val pendingRequests = getOrCreateViewTag(descendants.next() as View).a
                for (i in pendingRequests.lastIndex downTo 0) {
                    (pendingRequests[i] as N0_2).a.c()
                }
            }
        }

        /**
         * Null sources are ignored and an IOException from close is swallowed. Any other exception
         * thrown by close still reaches the caller.
         */
        @JvmStatic
        public fun closeQuietly(source: R2.g_2?) {
            if (source == null) return
            try {
                source.close()
            } catch (e: java.io.IOException) {
                // Failures while closing are ignored.
            }
        }

        /**
         * Scans a SEI NAL unit for caption payloads and passes each matching one to
         * consumeCeaUserData with totalUnitSize. Every payload, matched or not, is stepped over to
         * its computed end afterwards.
         */
        @JvmStatic
        public fun parseSeiMessages(
            totalUnitSize: Long,
            textData: kl.a_2,
            closedCaptionOutputs: Array<Kl.v_2>,
        ) {
            // The loop stops once b() reports one byte or fewer, so a single trailing byte is
            // never parsed as a payload header.
            while (textData.b() > 1) {
                var payloadType = 0
                // Payload type and size use the SEI byte-run encoding: each byte is added, and a
                // byte of 255 means another byte follows. For example, bytes 255, 255, 10 give
                // 520. Running out of data in the middle of a run sets the value to -1.
                while (true) {
                    if (textData.b() == 0) {
                        payloadType = -1
                        break
                    }
                    val currentByte = textData.q()
                    payloadType += currentByte
                    if (currentByte != 255) break
                }
                var payloadSize = 0
                while (true) {
                    if (textData.b() == 0) {
                        payloadSize = -1
                        break
                    }
                    val currentByte = textData.q()
                    payloadSize += currentByte
                    if (currentByte != 255) break
                }
                // The end offset is taken from textData.b before the payload branch reads
                // anything. The A call at the end of the loop therefore uses the same target
                // however many bytes that branch read.
                var nextPayloadLimit = textData.b + payloadSize
                val validRemainingPayloadBytes = payloadSize != -1 && payloadSize <= textData.b()
                // A size of -1, or one larger than b() reports, is logged and the target becomes
                // textData.c for the rest of the unit.
                if (!validRemainingPayloadBytes) {
                    Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                    nextPayloadLimit = textData.c
                } else if (payloadType == 4 && payloadSize >= 8) {
                    val countryCode = textData.q()
                    val providerCode = textData.v()
                    var userIdentifier = 0
                    if (providerCode == 49) {
                        userIdentifier = textData.f()
                    }
                    val userDataTypeCode = textData.q()
                    if (providerCode == 47) {
                        textData.B(1)
                    }
                    val messageIdentifierPresent =
                        countryCode == 181 &&
                            (providerCode == 49 || providerCode == 47) &&
                            userDataTypeCode == 3
                    val result =
                        if (providerCode == 49) {
                            messageIdentifierPresent and (userIdentifier == 1195456820)
                        } else {
                            messageIdentifierPresent
                        }
                    if (result) {
                        consumeCeaUserData(totalUnitSize, textData, closedCaptionOutputs)
                    }
                }
                textData.A(nextPayloadLimit)
            }
        }

        /**
         * Delivers the caption triplets of one user-data block to every output. The low five bits
         * of the first byte count the triplets, three bytes each: a first byte of 0x45 means 5
         * triplets, or 15 bytes. Without the 0x40 bit nothing is emitted, and the caller still
         * steps past the payload.
         */
        @JvmStatic
        public fun consumeCeaUserData(
            totalUnitSize: Long,
            textData: kl.a_2,
            closedCaptionOutputs: Array<Kl.v_2>,
        ) {
            val firstByte = textData.q()
            // Bit 0x40 marks that cc data is present.
            if ((firstByte and 0x40) != 0) {
                // The byte after the flags byte is skipped before the sample bytes begin.
                textData.B(1)
                val sampleSize = (firstByte and 0x1F) * 3
                val sampleStartPosition = textData.b
                for (output in closedCaptionOutputs) {
                    // Each output is handed the data after A(sampleStartPosition), so all outputs
                    // start from the same saved position rather than where the previous output
                    // stopped.
                    textData.A(sampleStartPosition)
                    output.d(sampleSize, textData)
                    output.b(totalUnitSize, 1, sampleSize, 0, null)
                }
            }
        }

        /**
         * Returns u_2.i with 0, a computed value, 0 and n1.a_2.g(constraints). The upper limit is
         * n1.a_2.h(constraints) when n1.a_2.d(constraints) holds and either softWrap is true or
         * rx.d_2.u matches overflow against 2, 4 or 5; otherwise the limit is Int.MAX_VALUE.
         */
        @JvmStatic
        public fun resolveTextSize(intrinsicWidth: Float, overflow: Int, constraints: Long, softWrap: Boolean): Long {
            var text: Int
            text =
                (if (
                    (softWrap ||
                        rx.d_2.u(overflow, 2) ||
                        rx.d_2.u(overflow, 4) ||
                        rx.d_2.u(
                            overflow, 5
                        )) && n1.a_2.d(constraints)
                )
                    n1.a_2.h(constraints)
                else Int.MAX_VALUE)
            val width: Int
            // When n1.a_2.j(constraints) already equals the limit, the limit is used as is.
            // Otherwise O.c0_2.m(intrinsicWidth) is clamped between j and the limit: with j 0 and
            // limit 300, a result of 121 stays 121 and a result of 500 becomes 300.
            width =
                if (n1.a_2.j(constraints) != text)
                    O.c0_2.m(intrinsicWidth).coerceIn(n1.a_2.j(constraints), text)
                else text
            return u_2.i(0, width, 0, n1.a_2.g(constraints))
        }

        @JvmStatic
        public fun toWorkSpecKey(spec: WorkSpec): WorkGenerationalId {
            return WorkGenerationalId(spec.a, spec.t)
        }

        /**
         * May return null; infoList shows a row without an image in that case.
         */
        @JvmStatic
        public fun getDrawableById(id: Int, context: Context): Drawable? {
            return E0_2.b().c(id, context)
        }

        /**
         * Builds a title-cased language name, written in that language, from the part of code
         * before the first delimiter, and appends region after a space when it is given. Example:
         * code "en-US" with region "US" gives "English US", and with region null gives "English".
         */
        @JvmStatic
        public fun localeDisplayName(code: String, region: String?): String {
            // The delimiter is chosen from the untrimmed code, and _ wins whenever it is present,
            // so "pt_BR-x" splits on _ only.
            val delimiter = if (code.contains("_", false)) "_" else "-"
            // split always returns at least one element, so firstOrNull never yields null here. A
            // blank code gives an empty language part and therefore an empty display name,
            // followed by the region if one is given.
            val strId = code.trim().split(delimiter).firstOrNull()
            val locale = Locale(strId.toString())
            val displayLanguage = locale.getDisplayLanguage(locale)
            val languageTitleCase =
                if (displayLanguage.isNotEmpty()) {
                    buildString {
                        // Only the first character is upper-cased; the rest keeps the casing the
                        // locale data returned.
                        append(displayLanguage[0].uppercaseChar())
                        val substring = displayLanguage.substring(1)
                        append(substring)
                    }
                } else {
                    displayLanguage
                }
            return if (region != null) "$languageTitleCase $region" else languageTitleCase
        }

        /**
         * Lazily attaches one tag object per view under key 2131363179 and returns that same
         * object on later calls. Any other type stored under that key makes the cast throw
         * ClassCastException.
         */
        @JvmStatic
        public fun getOrCreateViewTag(view: View): V1.a_2 {
            var currentViewDiagnostics = view.getTag(2131363179) as V1.a_2?
            if (currentViewDiagnostics != null) {
                return currentViewDiagnostics
            } else {
                currentViewDiagnostics = V1.a_2()
                view.setTag(2131363179, currentViewDiagnostics)
                return currentViewDiagnostics
            }
        }

        /**
         * Example: 3 of 8 gives 37.5, rounded to 38, which is MEDIUM. Results below 0 or above 100
         * throw IllegalArgumentException. A zero total also fails: 0 over 0 is NaN, which
         * roundToInt rejects, and a positive done over 0 rounds to Int.MAX_VALUE and hits the else
         * branch.
         */
        @JvmStatic
        public fun progressLevel(done: Double, total: Double): Pair<Int, ProgressLevel> {
            val value = (done / total * 100).roundToInt()
            val enumType =
                when (value) {
                    in 0..19 -> ProgressLevel.LOW
                    in 20..39 -> ProgressLevel.MEDIUM
                    in 40..100 -> ProgressLevel.HIGH
                    else -> {
                        throw IllegalArgumentException("Unknown progress: $value")
                    }
                }
            return value to enumType
        }

        // Rounds the fractional hour to the nearest quarter; 54 minutes or more rolls over to the next hour.
        @JvmStatic
        public fun roundDurationMinutes(hours: Double): Pair<Int, Int> {
            // Example: 1.9 hours gives 1 and 54 minutes, which becomes (2, 0); 2.2 gives (2, 15).
            // Rounding can produce 60 minutes, as for 0.999 hours, and that also rolls over.
            // Negative input gives negative minutes that match no range and are returned
            // unchanged, so -0.5 gives (0, -30).
            var duration1 = hours.toInt()
            var duration2 = ((hours - duration1) * 60).roundToInt()
            duration2 =
                when (duration2) {
                    in 0..7 -> 0
                    in 8..23 -> 15
                    in 24..37 -> 30
                    in 38..53 -> 45
                    in 54..60 -> {
                        duration1++
                        0
                    }
                    else -> duration2
                }
            return duration1 to duration2
        }

        /**
         * Returns the cached flag when present. Otherwise it reads this app's boolean meta-data
         * flag from the package manager, treats a missing key as false, and caches the result.
         */
        @JvmStatic
        public fun isPerfLogcatEnabled(context: Context): Boolean {
            perfLogcatEnabled?.let {
                return it
            }
            try {
                val metaData =
                    context.packageManager
                        .getApplicationInfo(
                            context.packageName,
                            PackageManager.GET_META_DATA,
                        )
                        .metaData
                val enabled = metaData.getBoolean("firebase_performance_logcat_enabled", false)
                perfLogcatEnabled = enabled
                return enabled
            } catch (e: PackageManager.NameNotFoundException) {
                ap.a_2.d().a("No perf logcat meta data found " + e.message)
                return false
            } catch (e: NullPointerException) {
                ap.a_2.d().a("No perf logcat meta data found " + e.message)
                return false
            }
        }

        /**
         * True only for a Pending or Completed state whose enabled flag is set; any other
         * JobState, or either of those two disabled, gives false.
         */
        @JvmStatic
        public fun isCompleteState(state: JobState): Boolean {
            return (state is Pending && state.enabled) || (state is Completed && state.enabled)
        }

        /**
         * True for an enabled Pending state or for any Completed state regardless of enabled. An
         * enabled Pending state therefore also satisfies isCompleteState.
         */
        @JvmStatic
        public fun isFailedState(state: JobState): Boolean {
            return (state is Pending && state.enabled) || state is Completed
        }

        /**
         * Chooses a built-in collection, map, entry, pair, triple or array serializer by comparing
         * kClass against fixed classes and reading element serializers by position. When no case
         * matches, it falls back to b0_2.d with all of valueSerializers, which may return null.
         */
        @JvmStatic
        public fun buildSerializer(
            kClass: KClass<*>,
            valueSerializers: ArrayList<Zw.a_2<Any?>>,
            elementClassProvider: () -> Any?,
        ): Zw.a_2<*>? {
            val serializer =
                when {
                    // valueSerializers must hold enough entries for the chosen case: one for
                    // collections and arrays, two for maps, entries and pairs, and three for
                    // Triple. Too few entries makes the index access throw
                    // IndexOutOfBoundsException.
                    kClass == Collection::class ||
                        kClass == List::class ||
                        kClass == MutableList::class ||
                        kClass == ArrayList::class -> {
                        // The same dx.c_2 builder is called with 0 for the list-like classes, 1
                        // for HashSet and 2 for the other set classes. dx.E_2 and dx.T_2 likewise
                        // take 0 or 1 depending on the class.
                        dx.c_2(valueSerializers[0], 0)
                    }
                    kClass == HashSet::class -> {
                        dx.c_2(valueSerializers[0], 1)
                    }
                    kClass == Set::class ||
                        kClass == MutableSet::class ||
                        kClass == LinkedHashSet::class -> {
                        dx.c_2(valueSerializers[0], 2)
                    }
                    kClass == HashMap::class -> {
                        dx.E_2(valueSerializers[0], valueSerializers[1], 0)
                    }
                    kClass == Map::class ||
                        kClass == MutableMap::class ||
                        kClass == LinkedHashMap::class -> {
                        dx.E_2(valueSerializers[0], valueSerializers[1], 1)
                    }
                    kClass == Map.Entry::class -> {
                        dx.T_2(valueSerializers[0], valueSerializers[1], 0)
                    }
                    kClass == Pair::class -> {
                        dx.T_2(valueSerializers[0], valueSerializers[1], 1)
                    }
                    kClass == Triple::class -> {
                        r0_2(valueSerializers[0], valueSerializers[1], valueSerializers[2])
                    }
                    // Arrays are detected through the Java class, and elementClassProvider is
                    // invoked only on this path. Its result is cast to KClass, so a result of any
                    // other type fails with ClassCastException.
                    kClass.java.isArray -> {
                        @Suppress("UNCHECKED_CAST")
                        val elementClass = elementClassProvider.invoke() as KClass<Any>
                        j0_2(elementClass, valueSerializers[0])
                    }
                    else -> null
                }
            return serializer
                ?: b0_2.d(kClass.java, *valueSerializers.toTypedArray())
        }

        /**
         * Turns each Cw.e_2 entry into a projection and rebuilds type with those arguments through
         * xw.c_2.r. The entries are used in list order, which must match the type's parameters.
         */
        @JvmStatic
        public fun buildDeclarationType(type: xw.x_2, arguments: ArrayList<Cw.e_2>): xw.x_2 {
            type.o().size
            arguments.size
            val deepArguments = ArrayList<xw.G_2>(arguments.size)
            for (typeParameter in arguments) {
                val checker = yw.d_2.a
                val previous = typeParameter.b
                val current = typeParameter.c
                checker.b(previous, current)
                // Equal types, or an IN_VARIANCE parameter, give a projection of the first type
                // alone. If Bv.i_2.E holds for the first type, or no other test holds, the second
                // type is used with INVARIANT for an OUT parameter and OUT_VARIANCE otherwise. If
                // Bv.i_2.x holds for the second type and s() is true, the first type always gets
                // IN_VARIANCE, because IN parameters were already taken by the first test.
                val projection =
                    if (previous == current || typeParameter.a.C() == f0_2.IN_VARIANCE) {
                        xw.G_2(previous)
                    } else if (Bv.i_2.E(previous) && typeParameter.a.C() != f0_2.IN_VARIANCE) {
                        xw.G_2(
                            current,
                            if (f0_2.OUT_VARIANCE == typeParameter.a.C()) f0_2.INVARIANT else f0_2.OUT_VARIANCE,
                        )
                    } else if (Bv.i_2.x(current) && current.s()) {
                        xw.G_2(
                            previous,
                            if (f0_2.IN_VARIANCE == typeParameter.a.C()) f0_2.INVARIANT else f0_2.IN_VARIANCE,
                        )
                    } else {
                        xw.G_2(
                            current,
                            if (f0_2.OUT_VARIANCE == typeParameter.a.C()) f0_2.INVARIANT else f0_2.OUT_VARIANCE,
                        )
                    }
                deepArguments.add(projection)
            }
            return xw.c_2.r(
                type, deepArguments, null, 6
            )
        }
    }
}
