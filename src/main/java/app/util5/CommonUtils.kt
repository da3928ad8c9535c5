/*
 * Collects static helpers behind an abstract base whose subclasses supply byte-array string coding
 * and an enabled flag, and may override exception mapping. The helper groups are independent of
 * each other. They cover a vector-drawable XML parser that builds a VectorImage tree, plus a
 * composable that caches its result, and host canonicalization built on a hand-written IPv6
 * decoder. They also cover protobuf wire-format readers, composables written directly against the
 * Composer, analytics event builders, WorkManager scheduling and setup, and bitmap, coroutine,
 * parcel and context utilities. Only the protobuf readers share state, through one mutable result
 * holder passed from call to call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.util5

import analytics.ActivationMode
import app.appkit2.AnalyticsEvent
import analytics.FeaturePurchaseType
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.util.TypedValue
import android.util.Xml
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.media3.common.ParserException
import androidx.room.P_2
import androidx.work.impl.WorkDatabase
import annotations.Annotations
import assets.AssetGroup
import assets.AssetKey
import attrs.Attrs
import buttons.Buttons
import bytes.HexBuffer
import callbacks.NoOpCallback
import click.ClickAction
import colors.ContentLambda
import colors.ContentRestart
import colors.ScreenColors
import com.rentenia.sdk.appkitcore.domain.exceptions.ConnectionException
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.gms.internal.play_billing.G_2
import com.google.android.gms.internal.play_billing.M_2
import com.google.android.gms.internal.play_billing.d0_2
import com.google.android.gms.internal.play_billing.l0_2
import com.google.android.gms.internal.play_billing.n0_2
import com.google.android.gms.internal.play_billing.u_2
import com.google.android.gms.internal.play_billing.zzdc
import commands.TargetCommand
import common.Dialogs
import common.TextFormat
import compat.Builders
import constraints.Trackers
import coroutinewrap.ContextualCreateWrapper
import coroutinewrap.ContextualWrapper
import coroutinewrap.RestrictedCreateWrapper
import coroutinewrap.RestrictedWrapper
import coords.LayoutUtils
import coords.NodeCoordinates
import descriptor.Kind
import descriptor.Modality
import descriptor.SourceElements
import descriptor.TypeParameter
import descriptor.Visibilities
import descriptors.FunctionClass
import descriptors.InvokeDescriptor
import effects.Effects
import encoding.ValueDecoder
import encoding.ValueEncoder
import exif.ExifReader
import geom.Bounds
import graphics.Color2
import graphics.ComposeBrush
import graphics.GraphicsFactory
import graphics.ShaderBrush
import graphics.SolidColor
import app.ui.compose2.UiHelpers
import http.RemoteCall
import images.ImageUtils
import impl.ValueParameter
import io.grpc.c0_2
import io.grpc.o0_2
import labels.Labels
import lambdas.ComposableBlocks
import layout.Arrangements
import layout.ColumnPolicies
import loading.LoadingIndicatorRestart
import material.ContentColors
import material.MaterialColors
import material.MaterialColorsLocal
import material.Progress
import misc.MiscUi
import modifier.Alignments
import modifier.EmptyModifier
import modifier.Modifiers
import modifier.UiModifier
import names.Name
import netutil.HostUtils
import node.NodeSetters
import nodes.NodeHelpers
import org.xmlpull.v1.XmlPullParserException
import palette.Palettes
import pathing.ArgumentLambda
import pathing.PathParser
import platform.StringResources
import preferences.PreferenceProperty
import prefs.PrefLambda
import progresstoggle.ProgressToggleRestart
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.Composers
import androidx.compose.runtime.MutableState
import runtime.SkippableUpdater
import runtime.Updater
import saveable.Saveables
import serialinternal.PolymorphicErrors
import serialization.PolymorphicBase
import sliders.Sliders
import sound.SoundColors
import sqlite.OpenHelperFactory
import state.StateLambda
import style.TextKind
import surfaces.SurfaceContent
import surfaces.SurfaceRestart
import tasks.TaskExecutor
import testing.TestTags
import theme.AppTheme
import theme.TypographyTokens
import theming.Themes
import tokens.ThemeColors
import tokens.ThemeLocals
import tokens.TouchControls
import touch.TouchControlsState
import touchcontrols.TouchControlsRestart
import types.Variance
import vector.VectorGroup
import vector.VectorGroupBuilder
import vector.VectorImage
import vector.VectorPath
import vectorresource.VectorResult
import app.vector.AndroidVectorParser
import vectorxml.VectorStyleables
import video.VideoPlayers
import voice.VoiceControlSectionRestart
import voicecontrol.EnableVoiceAction
import widgets.Rows
import widgets.Toggles
import work.Backoff
import work.WorkConfig
import xmlattrs.AttributeUtils
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.IDN
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Abstract base whose subclasses decide whether the feature is enabled and how strings are read
 * from and written into byte arrays. Exception mapping and the description have overridable
 * defaults.
 */
public abstract class CommonUtils {

    public abstract fun isEnabled(): Boolean

    /**
     * Any IOException, SocketTimeoutException included, becomes a ConnectionException that names
     * the route's address and carries code 2. When force is true, every other exception is
     * converted the same way. Otherwise the exception comes back unchanged.
     */
    public open fun mapException(exception: Exception, call: RemoteCall, force: Boolean): Exception {
        return if (exception is SocketTimeoutException || exception is IOException || force) {
            ConnectionException("Unable to connect to remote host: " + call.route.address, 2)
        } else {
            exception
        }
    }

    /**
     * Declared to throw InvalidProtocolBufferException, so Java callers must handle it. The bytes
     * to decode lie between offset and offset + length.
     */
    @Throws(InvalidProtocolBufferException::class)
    public abstract fun decodeString(bytes: ByteArray, offset: Int, length: Int): String

    public abstract fun encodeString(offset: Int, length: Int, text: String, out: ByteArray): Int

    /**
     * Default has no description. Subclasses override it to supply text.
     */
    public open fun getDescription(): String? {
        return null
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmField
        var cachedStrings: Array<String>? = null

        @JvmStatic
        fun <T> Continuation<T>.unwrapIntercepted(): Continuation<T> {
            return (this as? ContinuationImpl)?.intercepted() as Continuation<T>? ?: this
        }

        /**
         * Parses the root element of an Android vector drawable into a VectorImage. Root
         * attributes are read first. The loop then walks every following tag and keeps a stack of
         * VectorGroupBuilder entries: each group and clip-path pushes a builder, and each path is
         * appended to a builder on the stack. The parser must already sit on the root start tag,
         * as rememberVectorResource arranges. The changing configurations of every TypedArray are
         * gathered in the parser state and OR-ed into the returned VectorResult.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseVectorDrawable(
            theme: Resources.Theme?,
            res: Resources,
            parser: XmlResourceParser,
            changingConfigurations: Int,
        ): VectorResult {
            // The attribute set tracks the parser's current tag. Later obtainAttributes calls with
            // the same attrs therefore read whichever tag the parser is on at that moment.
            val attrs = Xml.asAttributeSet(parser)
            val states = AndroidVectorParser(parser)
            val sa = AttributeUtils.obtainAttributes(res, theme, attrs, VectorStyleables.VECTOR)
            // Every read from a TypedArray is followed by addConfig. The result then reports every
            // configuration change that could alter a resolved value.
            states.addConfig(sa.changingConfigurations)
            // autoMirrored is read only when the attribute is literally present on the tag.
            // Otherwise it is false.
            val autoMirror = if (!AttributeUtils.hasAttribute(parser, "autoMirrored")) false else sa.getBoolean(5, false)
            states.addConfig(sa.changingConfigurations)
            // The viewport must be positive in both directions. Zero or negative sizes, including
            // the 0 default passed here, make the parse fail with the tag position in the message.
            val viewportWidth = states.getFloat(sa, "viewportWidth", 7, 0f)
            val viewportHeight = states.getFloat(sa, "viewportHeight", 8, 0f)
            if (viewportWidth <= 0f) {
                throw XmlPullParserException(sa.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
            }
            if (viewportHeight <= 0f) {
                throw XmlPullParserException(sa.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")
            }
            // getDimension returns pixels. They are converted to dp further down.
            val baseWidth = sa.getDimension(3, 0f)
            states.addConfig(sa.changingConfigurations)
            val baseHeight = sa.getDimension(2, 0f)
            states.addConfig(sa.changingConfigurations)
            // When the tint resolves, the color state list's default color is used. If no list is
            // produced, the tint is unspecified. An absent attribute also gives unspecified.
            val tintColor = if (sa.hasValue(1)) {
                val typedValue = TypedValue()
                sa.getValue(1, typedValue)
                // Type 2 is a theme attribute reference, which cannot be resolved here
                if (typedValue.type == 2) {
                    Color2.UNSPECIFIED
                } else {
                    val colorList = AttributeUtils.getColorStateList(sa, parser, theme)
                    states.addConfig(sa.changingConfigurations)
                    if (colorList != null) GraphicsFactory.fromArgb(colorList.defaultColor) else Color2.UNSPECIFIED
                }
            } else {
                Color2.UNSPECIFIED
            }
            // Maps the raw tint mode integer onto the code VectorImage expects. 3 and 9 pass
            // through, 14 becomes 13, 15 becomes 14 and 16 becomes 12. Anything else, including 5
            // and the -1 read when the attribute is missing, becomes 5.
            val tintModeId = sa.getInt(6, -1)
            states.addConfig(sa.changingConfigurations)
            val tintMode = if (tintModeId != -1) {
                if (tintModeId == 3) {
                    3
                } else if (tintModeId != 5) {
                    if (tintModeId == 9) {
                        9
                    } else {
                        when (tintModeId) {
                            14 -> {
                                13
                            }

                            15 -> {
                                14
                            }

                            16 -> {
                                12
                            }

                            else -> {
                                5
                            }
                        }
                    }
                } else {
                    5
                }
            } else {
                5
            }
            // Pixels are divided by density: a 48-pixel width at density 2.0 gives 24 dp.
            val vectorWidthDp = baseWidth / res.displayMetrics.density
            val vectorHeightDp = baseHeight / res.displayMetrics.density
            // The root TypedArray is recycled before the loop. Nothing below reads sa again.
            sa.recycle()
            // Stack of open group builders. Entry 0 is group, the unnamed root, and it stays on
            // the stack until the final fold.
            val children = ArrayList<VectorGroupBuilder>()
            val group = VectorGroupBuilder()
            children.add(group)
            // Number of clip-path groups opened inside the current group
            var depth = 0
            // Uses XmlPullParser event codes: 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG.
            // The loop stops at END_DOCUMENT, or at an END_TAG seen at depth below 1. The parser
            // only advances at the bottom of the loop, so the first pass re-reads the root tag,
            // which matches none of the handled names.
            while (parser.eventType != 1 && (parser.depth >= 1 || parser.eventType != 3)) {
                val event = states.xmlParser
                val eventType = event.eventType
                if (eventType != 2) {
                    // At the end of a group tag, depth + 1 builders are popped: the group's own
                    // builder plus one for every clip-path pushed since the last group end.
                    // Clip-path builders are never closed by their own end tag. Each popped
                    // builder becomes a VectorGroup carrying its attributes and collected children
                    // and is added to a builder still on the stack. Example: a group holding one
                    // clip-path pops two builders, the clip-path first, so the clip-path ends up
                    // inside the group.
                    if (eventType == 3 && "group" == event.name) {
                        for (j in 0 until depth + 1) {
                            val stackGroup = children.removeAt(children.size - 1)
                            (com.jieli.bluetooth.bean.a_2.h(1, children) as VectorGroupBuilder).children.add(
                                VectorGroup(
                                    stackGroup.name,
                                    stackGroup.rotation,
                                    stackGroup.pivotX,
                                    stackGroup.pivotY,
                                    stackGroup.scaleX,
                                    stackGroup.scaleY,
                                    stackGroup.translateX,
                                    stackGroup.translateY,
                                    stackGroup.clipPathData,
                                    stackGroup.children,
                                ),
                            )
                        }
                        // Resetting the counter makes the next group end pop only its own
                        // builders.
                        depth = 0
                    }
                } else {
                    val tagName = event.name
                    if (tagName != null) {
                        // This variable is reused for a path's own data. For group tags it stays
                        // empty, so groups carry no clip data.
                        var clipPathData: List<Any?> = emptyList()
                        val pathParser = states.pathParser
                        // The hash switch picks a candidate case, and the equals check inside each
                        // case confirms the name. Unknown tags, including the root tag, fall
                        // through untouched.
                        when (tagName.hashCode()) {
                            -1649314686 -> {
                                if (tagName == "clip-path") {
                                    // A clip-path becomes a new builder with an identity transform
                                    // (scale 1, no rotation, no translation) that holds the parsed
                                    // path nodes. Later paths in the same group land on top of it
                                    // until the group ends.
                                    val clipAttributes = AttributeUtils.obtainAttributes(res, theme, attrs, VectorStyleables.CLIP_PATH)
                                    states.addConfig(clipAttributes.changingConfigurations)
                                    val name = clipAttributes.getString(0)
                                    states.addConfig(clipAttributes.changingConfigurations)
                                    // Missing names become empty strings, here and for paths and
                                    // groups.
                                    val clipName = name ?: ""
                                    val pathData = clipAttributes.getString(1)
                                    states.addConfig(clipAttributes.changingConfigurations)
                                    // A clip-path without pathData keeps empty clip data instead
                                    // of failing, unlike a path tag.
                                    if (pathData != null) {
                                        clipPathData = PathParser.toNodes(pathParser, pathData)
                                    }
                                    clipAttributes.recycle()
                                    children.add(VectorGroupBuilder(clipName, 0f, 0f, 0f, 1f, 1f, 0f, 0f, clipPathData))
                                    depth++
                                }
                            }

                            3433509 -> {
                                if (tagName == "path") {
                                    val pathAttributes = AttributeUtils.obtainAttributes(res, theme, attrs, VectorStyleables.PATH)
                                    states.addConfig(pathAttributes.changingConfigurations)
                                    // A path tag without a pathData attribute aborts the whole
                                    // parse. It throws IllegalArgumentException rather than
                                    // XmlPullParserException.
                                    if (!AttributeUtils.hasAttribute(event, "pathData")) {
                                        throw IllegalArgumentException("No path data available")
                                    }
                                    val name = pathAttributes.getString(0)
                                    states.addConfig(pathAttributes.changingConfigurations)
                                    val pathName = name ?: ""
                                    val pathData = pathAttributes.getString(2)
                                    states.addConfig(pathAttributes.changingConfigurations)
                                    if (pathData != null) {
                                        clipPathData = PathParser.toNodes(pathParser, pathData)
                                    }

                                    // getComplexColor yields an object that exposes both a shader
                                    // and a plain color. Both are turned into brushes after the
                                    // TypedArray is recycled.
                                    val colors_fill = AttributeUtils.getComplexColor(pathAttributes, event, theme, "fillColor", 1)
                                    states.addConfig(pathAttributes.changingConfigurations)
                                    val colors_fill_a = states.getFloat(pathAttributes, "fillAlpha", 12, 1f)

                                    // When the line cap attribute is missing, -1 is read. Ids 1
                                    // and 2 pass through, and every other value, 0 and -1
                                    // included, becomes 0.
                                    val nodeId = (if (!AttributeUtils.hasAttribute(event, "strokeLineCap")) {
                                        -1
                                    } else {
                                        pathAttributes.getInt(8, -1)
                                    })
                                    states.addConfig(pathAttributes.changingConfigurations)
                                    val lineCap = if (nodeId != 0) {
                                        if (nodeId == 1) {
                                            1
                                        } else if (nodeId == 2) {
                                            2
                                        } else {
                                            0
                                        }
                                    } else {
                                        0
                                    }

                                    // Line join: 0 stays 0, 1 stays 1, and any other value becomes
                                    // 2.
                                    val lineJoinId = if (!AttributeUtils.hasAttribute(event, "strokeLineJoin")) {
                                        -1
                                    } else {
                                        pathAttributes.getInt(9, -1)
                                    }
                                    states.addConfig(pathAttributes.changingConfigurations)
                                    val lineJoin = if (lineJoinId != 0) {
                                        if (lineJoinId != 1) {
                                            2
                                        } else {
                                            1
                                        }
                                    } else {
                                        0
                                    }

                                    // The defaults passed for missing attributes are: miter limit
                                    // 1, both alphas 1, stroke width 1, trim end 1, and trim start
                                    // and offset 0.
                                    val miterLimit = states.getFloat(pathAttributes, "strokeMiterLimit", 10, 1f)

                                    val colors_stroke = AttributeUtils.getComplexColor(pathAttributes, event, theme, "strokeColor", 3)
                                    states.addConfig(pathAttributes.changingConfigurations)

                                    val colors_stroke_a = states.getFloat(pathAttributes, "strokeAlpha", 11, 1f)
                                    val colors_stroke_w = states.getFloat(pathAttributes, "strokeWidth", 4, 1f)

                                    val trimEnd = states.getFloat(pathAttributes, "trimPathEnd", 6, 1f)
                                    val trimOffset = states.getFloat(pathAttributes, "trimPathOffset", 7, 0f)
                                    val trimStart = states.getFloat(pathAttributes, "trimPathStart", 5, 0f)

                                    // fillType is read only when the attribute is present and is 0
                                    // otherwise. Further down, 0 maps to 0 and any other value
                                    // maps to 1.
                                    val fillTypeId = if (!AttributeUtils.hasAttribute(event, "fillType")) {
                                        0
                                    } else {
                                        pathAttributes.getInt(13, 0)
                                    }
                                    states.addConfig(pathAttributes.changingConfigurations)

                                    // The TypedArray is recycled before the brushes are built.
                                    // Both complex colors were already extracted, so nothing reads
                                    // the array afterwards.
                                    pathAttributes.recycle()
                                    val fillAndroidGradient = colors_fill.shader
                                    // A shader wins over a plain color. Without a shader, a color
                                    // value of 0 gives a null brush, so a fully transparent black
                                    // fill or stroke means no paint. The stroke below follows the
                                    // same rule.
                                    val fillBrush: ComposeBrush? = if (fillAndroidGradient != null || colors_fill.color != 0) {
                                        if (fillAndroidGradient != null) {
                                            ShaderBrush(fillAndroidGradient)
                                        } else {
                                            SolidColor(GraphicsFactory.fromArgb(colors_fill.color))
                                        }
                                    } else {
                                        null
                                    }
                                    val strokeAndroidGradient = colors_stroke.shader
                                    val strokeBrush: ComposeBrush? = if (strokeAndroidGradient != null || colors_stroke.color != 0) {
                                        if (strokeAndroidGradient != null) {
                                            ShaderBrush(strokeAndroidGradient)
                                        } else {
                                            SolidColor(GraphicsFactory.fromArgb(colors_stroke.color))
                                        }
                                    } else {
                                        null
                                    }
                                    val fillType = if (fillTypeId == 0) 0 else 1
                                    (com.jieli.bluetooth.bean.a_2.h(1, children) as VectorGroupBuilder).children.add(
                                        VectorPath(
                                            pathName,
                                            clipPathData,
                                            fillType,
                                            fillBrush,
                                            colors_fill_a,
                                            strokeBrush,
                                            colors_stroke_a,
                                            colors_stroke_w,
                                            lineCap,
                                            lineJoin,
                                            miterLimit,
                                            trimStart,
                                            trimEnd,
                                            trimOffset,
                                        ),
                                    )
                                }
                            }

                            // Group pivots are read straight from the TypedArray with default 0.
                            // Rotation, scale and translation go through the state helper with
                            // defaults 0, 1 and 0.
                            98629247 -> {
                                if (tagName == "group") {
                                    val groupAttributes = AttributeUtils.obtainAttributes(res, theme, attrs, VectorStyleables.GROUP)
                                    states.addConfig(groupAttributes.changingConfigurations)
                                    val rotate = states.getFloat(groupAttributes, "rotation", 5, 0f)
                                    val pivotX = groupAttributes.getFloat(1, 0f)
                                    states.addConfig(groupAttributes.changingConfigurations)
                                    val pivotY = groupAttributes.getFloat(2, 0f)
                                    states.addConfig(groupAttributes.changingConfigurations)
                                    val scaleX = states.getFloat(groupAttributes, "scaleX", 3, 1f)
                                    val scaleY = states.getFloat(groupAttributes, "scaleY", 4, 1f)
                                    val translateX = states.getFloat(groupAttributes, "translateX", 6, 0f)
                                    val translateY = states.getFloat(groupAttributes, "translateY", 7, 0f)

                                    val name = groupAttributes.getString(0)
                                    states.addConfig(groupAttributes.changingConfigurations)
                                    val groupName = name ?: ""
                                    groupAttributes.recycle()
                                    // The group builder is pushed and stays open until the
                                    // matching group end tag pops it.
                                    children.add(
                                        VectorGroupBuilder(
                                            groupName,
                                            rotate,
                                            pivotX,
                                            pivotY,
                                            scaleX,
                                            scaleY,
                                            translateX,
                                            translateY,
                                            clipPathData,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
                // Advances the original parser. The loop reads each event through
                // states.xmlParser, which was built from this parser.
                parser.next()
            }

            // Combines the caller's configurations with those gathered from every TypedArray read
            // above.
            val configurations = changingConfigurations or states.config
            // Folds every builder still open, such as a clip-path opened outside any group, into
            // the builder beneath it until only the root remains.
            while (children.size > 1) {
                val stackGroup = children.removeAt(children.size - 1)
                (com.jieli.bluetooth.bean.a_2.h(1, children) as VectorGroupBuilder).children.add(
                    VectorGroup(
                        stackGroup.name,
                        stackGroup.rotation,
                        stackGroup.pivotX,
                        stackGroup.pivotY,
                        stackGroup.scaleX,
                        stackGroup.scaleY,
                        stackGroup.translateX,
                        stackGroup.translateY,
                        stackGroup.clipPathData,
                        stackGroup.children,
                    ),
                )
            }
            // The root builder is frozen into the top VectorGroup that the image holds.
            val rootGroup = VectorGroup(
                group.name,
                group.rotation,
                group.pivotX,
                group.pivotY,
                group.scaleX,
                group.scaleY,
                group.translateX,
                group.translateY,
                group.clipPathData,
                group.children,
            )
            // The image name is empty. The size is in dp and the viewport in the units of the XML.
            val image = VectorImage("", vectorWidthDp, vectorHeightDp, viewportWidth, viewportHeight, rootGroup, tintColor, tintMode, autoMirror)
            return VectorResult(image, configurations)
        }

        @JvmStatic
        fun tintDrawable(drawable: Drawable, color: Int) {
            drawable.setTint(color)
        }

        /**
         * Returns a canonical host or null when the input cannot serve as one. IPv6 literals, with
         * or without brackets, come back in compressed hex form without brackets, and IPv4-mapped
         * IPv6 comes back as dotted IPv4. Other names are converted to ASCII with IDN and
         * lowercased.
         */
        @JvmStatic
        fun canonicalizeHost(host: String): String? {
            var i = 0
            var result: String? = null
            var longestRunOffset = -1
            // Any colon marks an IPv6 literal. Brackets are dropped by passing inner bounds to
            // decodeIpv6, and a decode failure returns null.
            if (host.contains(":")) {
                val inetAddress = (if (host.startsWith("[") && host.endsWith("]")) {
                    decodeIpv6(1, host.length - 1, host)
                } else {
                    decodeIpv6(0, host.length, host)
                }) ?: return null
                val address = inetAddress.address
                // Only a run of at least two zero groups (4 bytes) is compressed. For runs of
                // equal length the earlier one wins, because only a strictly longer run replaces
                // the current choice.
                if (address.size == 16) {
                    // Find the longest run of zero groups to collapse into "::"
                    var longestRunLength = 0
                    var runStart = 0
                    while (runStart < address.size) {
                        var runEnd = runStart
                        // Steps two bytes at a time while both bytes of a group are zero. runEnd
                        // is checked against 16 first, so the highest index read is 15.
                        while (runEnd < 16 && address[runEnd].toInt() == 0 && address[runEnd + 1].toInt() == 0) {
                            runEnd += 2
                        }
                        val currentRunLength = runEnd - runStart
                        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                            longestRunOffset = runStart
                            longestRunLength = currentRunLength
                        }
                        // Skips the non-zero group that ended the run, or moves past the end of
                        // the array.
                        runStart = runEnd + 2
                    }
                    val buffer = HexBuffer()
                    // Writes each group in hex, separated by colons (byte 58). Example:
                    // 2001:db8:0:0:0:0:0:1 has a run at byte 4 of length 10. At i = 4 one colon is
                    // written and i jumps to 14, and the separator before the last group then
                    // completes the double colon. A run that reaches byte 16 needs the extra colon
                    // written below, because no later group adds one.
                    while (i < address.size) {
                        if (i == longestRunOffset) {
                            buffer.writeByte(58)
                            i += longestRunLength
                            if (i == 16) {
                                buffer.writeByte(58)
                            }
                            continue
                        }
                        if (i > 0) {
                            buffer.writeByte(58)
                        }
                        // Big-endian group from two unsigned bytes: 0x0d and 0xb8 give 0x0db8.
                        val group = ((address[i].toInt() and 0xff) shl 8) or (address[i + 1].toInt() and 0xff)
                        buffer.writeHex(group)
                        i += 2
                    }
                    return buffer.readText()
                }
                // InetAddress.getByAddress returns a 4-byte address when the 16 bytes are
                // IPv4-mapped, and that case is returned in dotted form. Any other size is treated
                // as impossible.
                if (address.size != 4) {
                    throw AssertionError(TextFormat.concat('\'', "Invalid IPv6 address: '", host))
                }
                return inetAddress.hostAddress
            }
            // IDN.toASCII throws IllegalArgumentException on invalid labels, and the catch turns
            // that into null. Lowercasing with Locale.US keeps the result independent of the
            // device locale.
            try {
                val ascii = IDN.toASCII(host)
                val lowercase = ascii.lowercase(Locale.US)
                if (lowercase.isEmpty()) {
                    return null
                }
                val length = lowercase.length
                for (index in 0 until length) {
                    val c = lowercase[index]
                    // Rejects control characters (0 to 31), DEL, anything above ASCII and the
                    // listed delimiters. The return yields null because result is still unset at
                    // this point.
                    if (c.code <= 31 || c.code >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                        return result
                    }
                }
                result = lowercase
            } catch (e: IllegalArgumentException) {
            }
            return result
        }

        /**
         * Builds one AssetKey per filled slot, pairing this group's id with the slot item's id.
         * first is required and the others are optional. The order first, second, third, fourth is
         * kept with empty slots dropped, so the list holds one to four keys.
         */
        @JvmStatic
        fun AssetGroup.toDomainPairs(): ArrayList<AssetKey> {
            val primary = AssetKey(this.id, this.first.id)
            val second = this.second
            val secondKey = if (second != null) AssetKey(this.id, second.id) else null
            val third = this.third
            val thirdKey = if (third != null) AssetKey(this.id, third.id) else null
            val fourth = this.fourth
            val fourthKey = if (fourth != null) AssetKey(this.id, fourth.id) else null
            return arrayOf(primary, secondKey, thirdKey, fourthKey).filterNotNullTo(ArrayList())
        }

        /**
         * Composable helper that parses a vector resource and keeps the VectorImage in the
         * composition's remembered slot. It re-parses when the id, resources, theme or
         * configuration changed, or when nothing is remembered yet (Composers.EMPTY). Otherwise it
         * returns the cached image without touching resources.
         */
        @JvmStatic
        fun rememberVectorResource(composer: Composer, id: Int): VectorImage {
            val composerImpl = composer as ComposerImpl
            // The consumed locals are cast to Context and Resources. The theme comes from that
            // context.
            val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
            val res = composerImpl.consume(AndroidCompositionLocals_androidKt.c) as Resources
            val theme = context.theme
            val configuration = res.configuration
            // Uses the non-short-circuit or so every changed() call runs on each pass. Each call
            // uses a slot, and skipping one would shift the slots read later in this composition.
            val changed = composerImpl.changed(id) or composerImpl.changed(res) or composerImpl.changed(theme)
            val invalid = composerImpl.changed(configuration) or changed
            var cached = composerImpl.rememberedValue()
            if (invalid || cached === Composers.EMPTY) {
                val value = TypedValue()
                // Resolving with resolveRefs = true fills changingConfigurations for the resource.
                // That value is passed on to the parser.
                res.getValue(id, value, true)
                val xml = res.getXml(id)
                // Skips everything before the first START_TAG (2) or END_DOCUMENT (1). Reaching
                // the end first means the resource has no root element, which throws.
                var next = xml.next()
                while (next != 2 && next != 1) {
                    next = xml.next()
                }
                if (next != 2) {
                    throw XmlPullParserException("No start tag found")
                }
                cached = parseVectorDrawable(theme, res, xml, value.changingConfigurations).image
                composerImpl.updateRememberedValue(cached)
            }
            return cached as VectorImage
        }

        /**
         * Returns the node's root-relative bounds converted into window coordinates. The
         * bottom-right corner is packed with the float bits of right in the high 32 bits and
         * bottom in the low 32 bits. The low half is masked so a sign-extended bit pattern cannot
         * spill into the high half. Example: right 10f and bottom 20f pack to 0x41200000_41A00000.
         */
        @JvmStatic
        fun packLayoutBounds(coordinates: NodeCoordinates): Bounds {
            val bounds = LayoutUtils.boundsInRoot(coordinates)
            val bottomRight = (bounds.right.toRawBits().toLong() shl 32) or (bounds.bottom.toRawBits().toLong() and 0xffffffffL)
            return MiscUi.rectOf(coordinates.toWindow(bounds.topLeft()), coordinates.toWindow(bottomRight))
        }

        /**
         * Runs block on receiver immediately, on the calling thread, without dispatch. completion
         * is wrapped in a BaseContinuationImpl: the restricted form when its context is empty,
         * otherwise a form that keeps that context. The return value is whatever block returns,
         * which may be the coroutine suspension marker rather than a result.
         */
        @JvmStatic
        fun startUnintercepted(
            block: Function2<Any?, Continuation<Any?>, Any?>,
            receiver: Any?,
            completion: Continuation<Any?>,
        ): Any? {
            val context = completion.context
            val wrapped: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
                RestrictedWrapper(completion)
            } else {
                ContextualWrapper(completion, context)
            }
            return block.invoke(receiver, wrapped)
        }

        /**
         * Reads a varint length at position, then takes that many bytes. A negative length or one
         * past the end of data throws. A zero length stores a shared constant instead of slicing.
         * Returns the position after the bytes: data 03 61 62 63 at position 0 reads length 3 and
         * returns 4.
         */
        @JvmStatic
        @Throws(zzdc::class)
        fun readLengthDelimited(data: ByteArray, position: Int, result: t1_2): Int {
            val pos = readVarint(data, position, result)
            val length = result.a
            if (length < 0) throw zzdc.b()
            // The comparison is written as length > size - pos so that a huge length cannot
            // overflow an addition.
            if (length > data.size - pos) throw zzdc.d()
            if (length == 0) {
                result.c = u_2.c
                return pos
            }
            result.c = u_2.k(pos, length, data)
            return pos + length
        }

        /**
         * Little-endian 32-bit read of four bytes starting at position: bytes 01 02 03 04 give
         * 0x04030201.
         */
        @JvmStatic
        fun readFixed32(position: Int, data: ByteArray): Int {
            val b0 = data[position].toInt() and 0xff
            val b1 = data[position + 1].toInt() and 0xff
            val b2 = data[position + 2].toInt() and 0xff
            return ((data[position + 3].toInt() and 0xff) shl 24) or ((b1 shl 8) or b0 or (b2 shl 16))
        }

        /**
         * Gets a fresh message from parser.b(), merges the encoded fields from position up to
         * limit into it with endGroup passed along, then hands it to parser.a(). The message is
         * stored in result.c and the position where merging stopped is returned.
         */
        @JvmStatic
        fun parseMessage(parser: l0_2, data: ByteArray, position: Int, limit: Int, endGroup: Int, result: t1_2): Int {
            val message = parser.b()
            val pos = mergeMessage(message, parser, data, position, limit, endGroup, result)
            parser.a(message)
            result.c = message
            return pos
        }

        /**
         * Parses one length-delimited message, then keeps parsing more while the next tag equals
         * tag, appending each one to list. The first message is read without a tag because the
         * caller already consumed it. When a different tag follows, the returned position still
         * sits before that tag, so the caller reads it again.
         */
        @JvmStatic
        @Throws(zzdc::class)
        fun parseRepeatedMessage(parser: l0_2, tag: Int, data: ByteArray, position: Int, limit: Int, list: M_2<Any?>, result: t1_2): Int {
            val message = parser.b()
            var pos = parseLengthDelimited(message, parser, data, position, limit, result)
            parser.a(message)
            result.c = message
            list.add(message)
            while (pos < limit) {
                val next = readVarint(data, pos, result)
                if (tag != result.a) break
                val nextMessage = parser.b()
                pos = parseLengthDelimited(nextMessage, parser, data, next, limit, result)
                parser.a(nextMessage)
                result.c = nextMessage
                list.add(nextMessage)
            }
            return pos
        }

        @JvmStatic
        @Throws(zzdc::class)
        fun readPackedVarints(data: ByteArray, position: Int, list: M_2<*>, result: t1_2): Int {
            val ints = list as G_2
            var pos = readVarint(data, position, result)
            val end = result.a + pos
            while (pos < end) {
                pos = readVarint(data, pos, result)
                ints.j(result.a)
            }
            if (pos != end) throw zzdc.d()
            return pos
        }

        /**
         * Decodes one unknown field whose tag was already read and stores it in unknownFields
         * under that tag. Tags with field number zero are rejected first. The low three bits then
         * select the wire type: 0 varint (read as 64-bit), 1 fixed 64-bit, 2 length-delimited, 3
         * start group and 5 fixed 32-bit. Types 4, 6 and 7 throw. Returns the position after the
         * field.
         */
        @JvmStatic
        @Throws(zzdc::class)
        fun decodeUnknownField(tag: Int, data: ByteArray, position: Int, limit: Int, unknownFields: n0_2, result: t1_2): Int {
            var pos = position
            if (tag ushr 3 == 0) {
                throw zzdc("Protocol message contained an invalid tag (zero).")
            }
            val wireType = tag and 7
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType != 5) {
                                throw zzdc("Protocol message contained an invalid tag (zero).")
                            }
                            unknownFields.c(tag, readFixed32(pos, data))
                            pos += 4
                            return pos
                        }
                        // Start group: read nested fields until the matching end-group tag
                        val endGroup = (tag and 7.inv()) or 4
                        val child = n0_2.b()
                        var lastTag = 0
                        while (pos < limit) {
                            pos = readVarint(data, pos, result)
                            lastTag = result.a
                            if (lastTag == endGroup) break
                            pos = decodeUnknownField(lastTag, data, pos, limit, child, result)
                        }
                        if (pos > limit || lastTag != endGroup) {
                            throw zzdc.c()
                        }
                        unknownFields.c(tag, child)
                        return pos
                    }
                    // Same checks as readLengthDelimited, but the bytes go into unknownFields.
                    val start = readVarint(data, pos, result)
                    val length = result.a
                    if (length < 0) throw zzdc.b()
                    if (length > data.size - start) throw zzdc.d()
                    if (length == 0) {
                        unknownFields.c(tag, u_2.c)
                    } else {
                        unknownFields.c(tag, u_2.k(start, length, data))
                    }
                    return start + length
                }
                // Fixed-width values are little-endian, and the position advances by exactly 8
                // here or 4 for the 32-bit case.
                unknownFields.c(tag, readFixed64(pos, data))
                pos += 8
                return pos
            }
            // The varint is read as 64-bit so values above Int range survive, and the value comes
            // back in result.b.
            val end = readVarint64(data, pos, result)
            unknownFields.c(tag, result.b)
            return end
        }

        /**
         * Decodes a varint into result.a and returns the position after it. A first byte with the
         * high bit clear is the whole value, so 05 gives 5. Any other first byte goes to
         * readVarintSlow.
         */
        @JvmStatic
        fun readVarint(data: ByteArray, position: Int, result: t1_2): Int {
            val pos = position + 1
            val first = data[position]
            if (first >= 0) {
                result.a = first.toInt()
                return pos
            }
            return readVarintSlow(first.toInt(), data, pos, result)
        }

        /**
         * Continues a varint after its first byte, adding seven bits per byte until a byte with
         * the high bit clear. Example: 0xAC then 0x02 gives 0x2C or (2 shl 7) = 300 and returns
         * position + 1. Only the low four bits of a fifth byte still fit into the Int.
         */
        @JvmStatic
        fun readVarintSlow(firstByte: Int, data: ByteArray, position: Int, result: t1_2): Int {
            val b1 = data[position]
            val pos1 = position + 1
            val value0 = firstByte and 0x7f
            if (b1 >= 0) {
                result.a = value0 or (b1.toInt() shl 7)
                return pos1
            }
            val value1 = value0 or ((b1.toInt() and 0x7f) shl 7)
            val pos2 = position + 2
            val b2 = data[pos1]
            if (b2 >= 0) {
                result.a = value1 or (b2.toInt() shl 14)
                return pos2
            }
            val value2 = value1 or ((b2.toInt() and 0x7f) shl 14)
            val pos3 = position + 3
            val b3 = data[pos2]
            if (b3 >= 0) {
                result.a = value2 or (b3.toInt() shl 21)
                return pos3
            }
            val value3 = value2 or ((b3.toInt() and 0x7f) shl 21)
            var pos4 = position + 4
            val b4 = data[pos3]
            if (b4 >= 0) {
                result.a = value3 or (b4.toInt() shl 28)
                return pos4
            }
            val value4 = value3 or ((b4.toInt() and 0x7f) shl 28)
            // Skip the remaining bytes of an over-long varint
            var next: Int
            while (true) {
                next = pos4 + 1
                if (data[pos4] >= 0) {
                    break
                }
                pos4 = next
            }
            result.a = value4
            return next
        }

        /**
         * Reads a non-packed repeated varint field. The first value sits at position, its tag
         * already read. After that, each following tag is peeked, and while it equals tag another
         * value is read. On a different tag the returned position stays before it, as in
         * parseRepeatedMessage.
         */
        @JvmStatic
        fun parseRepeatedVarint(tag: Int, data: ByteArray, position: Int, limit: Int, list: M_2<*>, result: t1_2): Int {
            val ints = list as G_2
            var pos = readVarint(data, position, result)
            ints.j(result.a)
            while (pos < limit) {
                val next = readVarint(data, pos, result)
                if (tag != result.a) break
                pos = readVarint(data, next, result)
                ints.j(result.a)
            }
            return pos
        }

        /**
         * 64-bit varint into result.b. The first byte is widened with its sign, but the 0x7f mask
         * drops the sign bits whenever a continuation follows. Each further byte adds seven bits
         * at the next shift, so 0xAC 0x02 also gives 300.
         */
        @JvmStatic
        fun readVarint64(data: ByteArray, position: Int, result: t1_2): Int {
            val first = data[position].toLong()
            val pos = position + 1
            if (first >= 0L) {
                result.b = first
                return pos
            }
            var next = position + 2
            var current = data[pos]
            var value = (first and 0x7fL) or ((current.toInt() and 0x7f).toLong() shl 7)
            var shift = 7
            while (current < 0) {
                current = data[next]
                shift += 7
                value = value or ((current.toInt() and 0x7f).toLong() shl shift)
                next++
            }
            result.b = value
            return next
        }

        /**
         * Casts parser to d0_2, which fills target from data between position and limit with
         * endGroup passed along. target is recorded in result.c and the position it returns is
         * passed back.
         */
        @JvmStatic
        fun mergeMessage(target: Any?, parser: l0_2, data: ByteArray, position: Int, limit: Int, endGroup: Int, result: t1_2): Int {
            val pos = (parser as d0_2).t(target, data, position, limit, endGroup, result)
            result.c = target
            return pos
        }

        /**
         * Reads an inline length: one byte, or a longer varint through readVarintSlow. parser.d
         * then fills target from exactly that span. The length is checked against limit, not the
         * array size, so a nested message cannot extend past its enclosing one. Returns the end of
         * the span.
         */
        @JvmStatic
        @Throws(zzdc::class)
        fun parseLengthDelimited(target: Any?, parser: l0_2, data: ByteArray, position: Int, limit: Int, result: t1_2): Int {
            var pos = position + 1
            var length = data[position].toInt()
            if (length < 0) {
                pos = readVarintSlow(length, data, pos, result)
                length = result.a
            }
            if (length < 0 || length > limit - pos) {
                throw zzdc.d()
            }
            val end = length + pos
            parser.d(target, data, pos, end, result)
            result.c = target
            return end
        }

        /**
         * Little-endian 64-bit read. Each byte is masked to 0..255 before shifting, so sign
         * extension cannot set high bits.
         */
        @JvmStatic
        fun readFixed64(position: Int, data: ByteArray): Long {
            return (data[position].toLong() and 0xffL) or
                ((data[position + 1].toLong() and 0xffL) shl 8) or
                ((data[position + 2].toLong() and 0xffL) shl 16) or
                ((data[position + 3].toLong() and 0xffL) shl 24) or
                ((data[position + 4].toLong() and 0xffL) shl 32) or
                ((data[position + 5].toLong() and 0xffL) shl 40) or
                ((data[position + 6].toLong() and 0xffL) shl 48) or
                ((data[position + 7].toLong() and 0xffL) shl 56)
        }

        /**
         * Composable for the voice control section, written directly against the Composer. A dirty
         * mask records for each parameter whether it changed or not. When nothing changed and the
         * composer may skip, the whole body is skipped. Otherwise it emits a column with a title,
         * an optional purchase button, an optional banner and a feature list, plus a confirmation
         * dialog whose visibility lives in saveable state. The restart scope stores a block that
         * re-runs this function with the same arguments.
         */
        @JvmStatic
        fun VoiceControlSection(
            isEnabled: Boolean,
            isPurchasable: Boolean,
            isVoiceControlSupported: Boolean,
            isVoiceControlEnabled: Boolean?,
            assistantName: String?,
            onPurchaseClicked: () -> Unit,
            enableVoiceControl: () -> Unit,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var showPurchase = isPurchasable
            var name = assistantName
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1354115261)
            // Parameter 0 occupies bits 1 to 3. When the caller left them unset, the composer
            // compares the value and records 4 for different or 2 for same. Later parameters use
            // the same scheme three bits higher each time: 0x30 for parameter 1, 0x180 for
            // parameter 2, and so on.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(isEnabled)) 4 else 2) or changed
            } else {
                changed
            }
            // Bit 2 of defaults means isPurchasable was not passed. Its slot is marked static
            // (0x30) so it never counts as changed, and the body substitutes true.
            val purchaseDefault = defaults and 2
            if (purchaseDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(showPurchase)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(isVoiceControlSupported)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(isVoiceControlEnabled)) 2048 else 1024)
            }
            // Bit 0x10 of defaults covers assistantName in the same way. That slot is marked
            // static and the body replaces the name with null.
            val nameDefault = defaults and 0x10
            if (nameDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(name)) 16384 else 8192)
            }
            // Lambdas are compared by identity through changedInstance, not by equals.
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onPurchaseClicked)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(enableVoiceControl)) 1048576 else 524288)
            }
            // The mask keeps bit 0 (forced recomposition) and the lowest bit of every parameter
            // slot. Equality with 0x92492 means every slot reads same or static and nothing forces
            // a run. Only then, and only when the composer allows skipping, is the body skipped.
            if ((dirty and 0x92493) == 599186 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                if (purchaseDefault != 0) {
                    showPurchase = true
                }
                if (nameDefault != 0) {
                    name = null
                }
                // Used only for the purchase bullet below, dimming it to 30% when the section is
                // disabled.
                val alpha = if (isEnabled) 1.0f else 0.3f
                // With no inputs, the saveable state is created once by the factory and then
                // restored by rememberSaveable. The factory itself is remembered in its own
                // replaceable group, so it is not rebuilt on every pass.
                val inputs = arrayOf<Any>()
                composerImpl.startReplaceableGroup(110324871)
                var initialState = composerImpl.rememberedValue()
                val empty = Composers.EMPTY
                if (initialState === empty) {
                    initialState = com.rentenia.sdk.android.transport.ble.gatt.callback.a_2(27)
                    composerImpl.updateRememberedValue(initialState)
                }
                val stateFactory = initialState as () -> Unit
                composerImpl.endReplaceGroup()
                val dialogState = Saveables.rememberSaveable(inputs, null, stateFactory, composerImpl, 3072, 6) as MutableState<*>
                composerImpl.startReplaceableGroup(110326503)
                // The confirmation dialog shows only while voice control is supported and the
                // saved state holds true.
                if (isVoiceControlSupported && dialogState.value as Boolean) {
                    composerImpl.startReplaceableGroup(110341040)
                    // The dismiss callback is rebuilt only when dialogState changes. Otherwise the
                    // remembered instance is reused.
                    val stateChanged = composerImpl.changed(dialogState)
                    var dismiss = composerImpl.rememberedValue()
                    if (stateChanged || dismiss === empty) {
                        dismiss = StateLambda(dialogState, 8)
                        composerImpl.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as () -> Unit
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceableGroup(110343320)
                    // The confirm callback is also rebuilt when the enableVoiceControl slot reads
                    // different, that is 0x100000 within the 0x380000 mask.
                    val confirmChanged = composerImpl.changed(dialogState) or ((dirty and 0x380000) == 1048576)
                    var confirm = composerImpl.rememberedValue()
                    if (confirmChanged || confirm === empty) {
                        confirm = EnableVoiceAction(enableVoiceControl, dialogState, 0)
                        composerImpl.updateRememberedValue(confirm)
                    }
                    val onConfirm = confirm as () -> Unit
                    composerImpl.endReplaceGroup()
                    Dialogs.confirmDialog(null, onDismiss, onConfirm, null, composerImpl, 0)
                }
                composerImpl.endReplaceGroup()
                // Opens the column layout. A reusable layout node is created on first composition
                // and reused afterwards, and its measure policy, locals, composite key hash and
                // modifier are written into it.
                composerImpl.startReplaceableGroup(-483455358)
                val base = EmptyModifier.INSTANCE
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val hash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentLocals()
                val factory = NodeSetters.CONSTRUCTOR
                val materialized = LayoutUtils.materializerOf(base)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                Updater.set(composerImpl, locals, NodeSetters.SET_LOCALS)
                val setHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                // The key hash is rewritten only when inserting or when the remembered hash
                // differs. Ordinary recompositions therefore skip that node update.
                if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                    NodeHelpers.updateHash(hash, composerImpl, hash, setHash)
                }
                // The base modifier is applied through its materializer after the policy, locals
                // and hash have been set.
                materialized.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
                composerImpl.startReplaceableGroup(2058660585)
                // The purchase button appears only for a purchasable section that is not yet
                // enabled.
                val showPurchaseButton = showPurchase && !isEnabled
                val titleModifier = c_2.d(base, 1.0f)
                val title = StringResources.string(composerImpl, 2132017374)
                val titleStyle = TypographyTokens.DEFAULT.body
                val titlePalette = Palettes.current(composerImpl)
                Labels.title(titleModifier, title, null, Color2(titlePalette.textPrimary), titleStyle, null, composerImpl, 6, 36)
                composerImpl.startReplaceableGroup(236596974)
                if (showPurchaseButton) {
                    val spacing = 24f
                    shared.Helpers.verticalSpace(spacing, composerImpl, 6)
                    val buttonModifier = c_2.d(base, 1.0f)
                    val buttonText = StringResources.string(composerImpl, 2132017377)
                    // The purchase icon is optional: a missing drawable gives a null bitmap.
                    val drawable = (composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context).getDrawable(2131232269)
                    val icon = if (drawable != null) ImageUtils.toBitmap(drawable) else null
                    val backgroundPalette = Palettes.current(composerImpl)
                    val contentPalette = Palettes.current(composerImpl)
                    // Shifting dirty left by 12 moves the onPurchaseClicked slot (bits 16 to 18)
                    // to bits 28 to 30, the slot of the tenth argument, which is that same
                    // callback.
                    Buttons.iconButton(
                        buttonModifier, buttonText, backgroundPalette.buttonBackground, 0.0f, contentPalette.buttonContent, icon,
                        spacing, false, null, onPurchaseClicked, composerImpl, ((dirty shl 12) and 0x70000000) or 0x180006,
                    )
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceableGroup(236619488)
                // Comparing with false means a null enabled state hides the banner. Only voice
                // control that is supported and explicitly disabled shows it.
                if (isVoiceControlEnabled == false && isVoiceControlSupported) {
                    shared.Helpers.verticalSpace(24f, composerImpl, 6)
                    val bannerModifier = c_2.d(base, 1.0f)
                    val bannerTitle = StringResources.string(composerImpl, 2132017376)
                    val titleColors = Palettes.current(composerImpl)
                    val bannerText = StringResources.string(composerImpl, 2132017375)
                    val textColors = Palettes.current(composerImpl)
                    val borderColors = Palettes.current(composerImpl)
                    val cornerRadius = 20f
                    val contextLocal = AndroidCompositionLocals_androidKt.b
                    val iconDrawable = (composerImpl.consume(contextLocal) as Context).getDrawable(2131232366)
                    // Both banner icons are required: a missing drawable makes checkNotNull throw
                    // IllegalStateException. Icons elsewhere in this function fall back to null
                    // instead.
                    checkNotNull(iconDrawable)
                    val icon = ImageUtils.toBitmap(iconDrawable)
                    val iconColors = Palettes.current(composerImpl)
                    val closeDrawable = (composerImpl.consume(contextLocal) as Context).getDrawable(2131231696)
                    checkNotNull(closeDrawable)
                    val closeIcon = ImageUtils.toBitmap(closeDrawable)
                    val closeColors = Palettes.current(composerImpl)
                    composerImpl.startReplaceableGroup(236658958)
                    // The banner click callback is remembered under the same rule as the dialog
                    // callbacks: it is rebuilt only when dialogState changes.
                    val bannerStateChanged = composerImpl.changed(dialogState)
                    var onBannerClick = composerImpl.rememberedValue()
                    if (bannerStateChanged || onBannerClick === empty) {
                        onBannerClick = StateLambda(dialogState, 9)
                        composerImpl.updateRememberedValue(onBannerClick)
                    }
                    val bannerClick = onBannerClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    ImageUtils.infoBanner(
                        bannerModifier, bannerTitle, titleColors.cardBackground, bannerText, textColors.cardBackground, icon,
                        iconColors.iconTint, closeIcon, closeColors.iconSecondaryTint, borderColors.cardBorder, 0.3f, cornerRadius,
                        0L, 0.0f, true, true, null, bannerClick, composerImpl, 6, 221238, 77824,
                    )
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceableGroup(236662897)
                // The feature list appears only when voice control is supported. Its purchase
                // bullet depends on showPurchase alone, not on isEnabled, and is dimmed by alpha.
                if (isVoiceControlSupported) {
                    shared.Helpers.verticalSpace(16f, composerImpl, 6)
                    val heading = StringResources.string(composerImpl, 2132017379)
                    val headingColors = Palettes.current(composerImpl)
                    val lineWidth = 1f
                    val dividerColors = Palettes.current(composerImpl)
                    val headline = TextKind.HEADLINE
                    UiHelpers.styledText(
                        null, heading, null, headingColors.textPrimary, lineWidth, dividerColors.divider, false, false, null,
                        headline, composerImpl, 805330944, 453,
                    )
                    composerImpl.startReplaceableGroup(236679762)
                    // A null assistant name falls back to a string resource. That read sits in its
                    // own replaceable group, so its presence does not shift the slots around it.
                    val assistant = name ?: StringResources.string(composerImpl, 2132017373)
                    composerImpl.endReplaceGroup()
                    // The chosen assistant name is substituted into a formatted string resource.
                    val bullet = StringResources.stringWithArgs(2132017378, arrayOf<Any>(assistant), composerImpl)
                    val bulletColors = Palettes.current(composerImpl)
                    val contextLocal = AndroidCompositionLocals_androidKt.b
                    val checkDrawable = (composerImpl.consume(contextLocal) as Context).getDrawable(2131231988)
                    val checkIcon = if (checkDrawable != null) ImageUtils.toBitmap(checkDrawable) else null
                    val iconColors = Palettes.current(composerImpl)
                    val lineColors = Palettes.current(composerImpl)
                    Rows.bulletRow(
                        null, bullet, bulletColors.textSecondary, false, checkIcon, iconColors.textSecondary, null, 0L, 0.0f,
                        false, lineWidth, lineColors.divider, null, null, composerImpl, 0, 6, 13257,
                    )
                    if (showPurchase) {
                        val purchaseBullet = StringResources.string(composerImpl, 2132017380)
                        val textColor = Color2.copyWithAlpha(Palettes.current(composerImpl).textSecondary, alpha)
                        val purchaseDrawable = (composerImpl.consume(contextLocal) as Context).getDrawable(2131231988)
                        Rows.bulletRow(
                            null, purchaseBullet, textColor, false,
                            if (purchaseDrawable != null) ImageUtils.toBitmap(purchaseDrawable) else null,
                            Color2.copyWithAlpha(Palettes.current(composerImpl).textSecondary, alpha), null, 0L, 0.0f, false,
                            lineWidth, Palettes.current(composerImpl).divider, null, null, composerImpl, 0, 6, 13257,
                        )
                    }
                }
                // In order, these close the feature-list group, the column content group, the
                // layout node, the node group and the outer column group. This order mirrors the
                // starts above, which the slot table requires.
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
            }
            // endRestartGroup returns null when nothing read here can invalidate the scope.
            // Otherwise the stored block re-runs this function on its own. The resolved
            // isPurchasable and assistantName are stored together with the original defaults mask.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = VoiceControlSectionRestart(
                    isEnabled, showPurchase, isVoiceControlSupported, isVoiceControlEnabled, name, onPurchaseClicked,
                    enableVoiceControl, changed, defaults,
                )
            }
        }

        /**
         * Composable that emits a surface whose content uses a color. Change flags decide whether
         * the body runs. Inside the defaults block, the modifier and color are set to
         * EmptyModifier and the theme's background colour, unless the run was forced while
         * defaults are still valid.
         */
        @JvmStatic
        fun ThemedSurface(modifier: UiModifier, color: Long, composer: Composer, changed: Int) {
            var currentModifier = modifier
            var currentColor = color
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1869076379)
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = changed or 0x16
            }
            // shouldExecute receives two values: whether the masked flags differ from 18, meaning
            // something is not known unchanged, and the force bit.
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    currentModifier = EmptyModifier.INSTANCE
                    currentColor = (composerImpl.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors).background
                }
                // Clears the color slot before forwarding. The modifier slot (0xe) passes through
                // to surface, and the content argument is flagged static (0x30).
                val flags = dirty and 0x70.inv()
                composerImpl.endDefaults()
                Rows.surface(
                    currentModifier,
                    ComposableBlocks.create(709599486, SurfaceContent(currentColor), composerImpl),
                    composerImpl,
                    (flags and 0xe) or 0x30,
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = SurfaceRestart(currentModifier, currentColor, changed)
            }
        }

        /**
         * Composable for the touch controls screen. It emits a column with a title, a description
         * and a video from the app's assets. Below those comes a single shortcut button or the
         * command grid, chosen by isShortcutMode. Nine parameters fill the dirty mask, and the
         * body is skipped only when every slot reads same and nothing forces a run.
         */
        @JvmStatic
        fun TouchControlsContent(
            isShortcutMode: Boolean,
            touchControlsState: TouchControlsState,
            onShortcutClick: () -> Unit,
            onSelectDestination: (Any?) -> Unit,
            onAssignCommandClick: () -> Unit,
            onAssignCommandDenyClick: () -> Unit,
            onAssignCommandConfirm: () -> Unit,
            targetCommand: TargetCommand,
            onUpgradeClick: (Any?) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1527763312)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(isShortcutMode)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // When bit 0x40 of changed is clear, the state is compared with changed(). When it
                // is set, the comparison uses changedInstance().
                val stateChanged = if ((changed and 0x40) == 0) {
                    composerImpl.changed(touchControlsState)
                } else {
                    composerImpl.changedInstance(touchControlsState)
                }
                dirty = dirty or (if (stateChanged) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onShortcutClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSelectDestination)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAssignCommandClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAssignCommandDenyClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAssignCommandConfirm)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                // The enum is compared by ordinal, so only a switch to a different constant counts
                // as a change.
                dirty = dirty or (if (composerImpl.changed(targetCommand.ordinal)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onUpgradeClick)) 67108864 else 33554432)
            }
            // The mask covers bit 0 and the low bit of all nine slots. 0x2492492 means every
            // parameter reads same or static.
            if (composerImpl.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
                val base = EmptyModifier.INSTANCE
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0)
                val hash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentLocals()
                // The modifier is materialized up front and written into the node together with
                // the other setters.
                val materialized = Modifiers.materialize(composerImpl, base)
                val factory = NodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                Updater.set(composerImpl, locals, NodeSetters.SET_LOCALS)
                val setHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                    NodeHelpers.updateHash(hash, composerImpl, hash, setHash)
                }
                Updater.set(composerImpl, materialized, NodeSetters.SET_MODIFIER)
                val titleModifier = c_2.d(base, 1.0f)
                val title = StringResources.string(composerImpl, 2132017947)
                val titleColor = AppTheme.colors(composerImpl).text.primary
                Labels.paragraph(
                    titleModifier, title, null, Color2(titleColor), AppTheme.typography(composerImpl).title, null,
                    Int.MAX_VALUE, 0, composerImpl, 1572870, 164,
                )
                Builders.spacer(4, composerImpl, 6)
                val descriptionModifier = c_2.d(base, 1.0f)
                val description = StringResources.string(composerImpl, 2132017949)
                val descriptionColor = AppTheme.colors(composerImpl).text.primary
                Labels.paragraph(
                    descriptionModifier, description, null, Color2(descriptionColor), AppTheme.typography(composerImpl).body,
                    null, Int.MAX_VALUE, 0, composerImpl, 1572870, 164,
                )
                Builders.spacer(20, composerImpl, 6)
                val videoModifier = androidx.compose.foundation.layout.a_2.b(c_2.d(base, 1.0f), 2.0f)
                // Two no-op callbacks are remembered in consecutive slots. Each rememberedValue
                // call reads the next slot, so each one needs its own initialisation.
                var onStart = composerImpl.rememberedValue()
                val empty = Composers.EMPTY
                if (onStart === empty) {
                    onStart = NoOpCallback(3)
                    composerImpl.updateRememberedValue(onStart)
                }
                val onVideoStart = onStart as () -> Unit
                var onEnd = composerImpl.rememberedValue()
                if (onEnd === empty) {
                    onEnd = NoOpCallback(3)
                    composerImpl.updateRememberedValue(onEnd)
                }
                // The video is loaded from the asset path given here. The two callbacks passed are
                // the remembered no-ops.
                VideoPlayers.player(
                    videoModifier, "asset:///video_volume_up_down.mp4", false, true, onVideoStart, onEnd as () -> Unit,
                    composerImpl, 224310,
                )
                Builders.spacer(32, composerImpl, 6)
                // Each branch sits in its own replace group with a different key. Switching modes
                // discards the other branch's slots instead of reusing them.
                if (isShortcutMode) {
                    composerImpl.startReplaceGroup(1891702304)
                    val buttonColor = AppTheme.colors(composerImpl).text.secondary
                    val accent = ScreenColors.current(composerImpl).accent
                    // The shortcut wrapper is rebuilt only when the onShortcutClick slot reads
                    // different (0x100 within 0x380). Otherwise the remembered wrapper keeps its
                    // identity.
                    val clickChanged = (dirty and 0x380) == 256
                    var onClick = composerImpl.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        onClick = ClickAction(4, onShortcutClick)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    MiscUi.shortcutButton(buttonColor, accent, null, onClick as () -> Unit, composerImpl, 0, 4)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1892027091)
                    val accent = ScreenColors.current(composerImpl).accent
                    val accent2 = ScreenColors.current(composerImpl).accent
                    val destinationChanged = (dirty and 0x1c00) == 2048
                    var onDestination = composerImpl.rememberedValue()
                    if (destinationChanged || onDestination === empty) {
                        onDestination = ArgumentLambda(23)
                        composerImpl.updateRememberedValue(onDestination)
                    }
                    val destinationAction = onDestination as (Any?) -> Unit
                    // Each wrapper is rebuilt when its own callback's slot reads different: assign
                    // at 0x4000, deny at 0x20000 and confirm at 0x100000.
                    val assignChanged = (0xe000 and dirty) == 16384
                    var onAssign = composerImpl.rememberedValue()
                    if (assignChanged || onAssign === empty) {
                        onAssign = ClickAction(5, onAssignCommandClick)
                        composerImpl.updateRememberedValue(onAssign)
                    }
                    val assignAction = onAssign as () -> Unit
                    val confirmChanged = (0x380000 and dirty) == 1048576
                    var onConfirm = composerImpl.rememberedValue()
                    if (confirmChanged || onConfirm === empty) {
                        onConfirm = ClickAction(6, onAssignCommandConfirm)
                        composerImpl.updateRememberedValue(onConfirm)
                    }
                    val confirmAction = onConfirm as () -> Unit
                    val denyChanged = (0x70000 and dirty) == 131072
                    var onDeny = composerImpl.rememberedValue()
                    if (denyChanged || onDeny === empty) {
                        onDeny = ClickAction(7, onAssignCommandDenyClick)
                        composerImpl.updateRememberedValue(onDeny)
                    }
                    val denyAction = onDeny as () -> Unit
                    val shifted = dirty shr 18
                    // Both accent arguments come from the same ScreenColors accent. The remaining
                    // three colors are passed as 0.
                    TouchControls.commandGrid(
                        targetCommand, touchControlsState, accent, accent2, 0L, 0L, 0L, destinationAction, assignAction,
                        confirmAction, denyAction, onUpgradeClick, composerImpl,
                        (shifted and 0x70) or 6 or (TouchControlsState.STABLE_FLAGS shl 6) or ((dirty shl 3) and 0x380),
                        shifted and 0x380,
                    )
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = TouchControlsRestart(
                    isShortcutMode, touchControlsState, onShortcutClick, onSelectDestination, onAssignCommandClick,
                    onAssignCommandDenyClick, onAssignCommandConfirm, targetCommand, onUpgradeClick, changed,
                )
            }
        }

        /**
         * Wraps content in the app theme through Themes.apply. content is compared by identity,
         * and the body is skipped when it is unchanged and nothing forces a run.
         */
        @JvmStatic
        fun ThemedContainer(content: lambdas.ComposableBlock, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1362122314)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(content)) 4 else 2) or changed
            } else {
                changed
            }
            // (dirty and 3) != 2 holds when content did not read same or when bit 0 forces a run.
            if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                Themes.apply(ComposableBlocks.create(133386912, ContentLambda(content, 20), composerImpl), composerImpl, 6)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ContentRestart(content, changed, 12)
            }
        }

        /**
         * Composable with a title, a description, an uppercase header, a toggle row bound to
         * isChecked and a slider bound to progress. isChecked is also passed to the slider. Five
         * parameters fill the dirty mask, and the body is skipped when all of them read same.
         */
        @JvmStatic
        fun ProgressToggleSection(
            onProgressBarValueChange: (Float) -> Unit,
            onProgressBarValueChangeFinished: () -> Unit,
            onToggle: (Boolean) -> Unit,
            isChecked: Boolean,
            progress: Float,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(279246258)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(onProgressBarValueChange)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onProgressBarValueChangeFinished)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onToggle)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(isChecked)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(progress)) 16384 else 8192)
            }
            // 0x2492 is the value for all five slots reading same with no forced run.
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val titleStyle = AppTheme.typography(composerImpl).title
                val titleColor = SoundColors.current(composerImpl).text
                val base = EmptyModifier.INSTANCE
                Labels.paragraph(
                    c_2.d(c_2.o(base, null, 3), 1.0f), StringResources.string(composerImpl, 2132019305), null,
                    Color2(titleColor), titleStyle, null, Int.MAX_VALUE, 0, composerImpl, 1572870, 164,
                )
                Builders.spacer(4, composerImpl, 6)
                val bodyStyle = AppTheme.typography(composerImpl).body
                val bodyColor = SoundColors.current(composerImpl).text
                Labels.paragraph(
                    c_2.d(c_2.o(base, null, 3), 1.0f), StringResources.string(composerImpl, 2132019301), null,
                    Color2(bodyColor), bodyStyle, null, Int.MAX_VALUE, 0, composerImpl, 1572870, 164,
                )
                Builders.spacer(20, composerImpl, 6)
                val regular = TextKind.REGULAR
                val headerModifier = Effects.alpha(c_2.d(base, 1.0f), 0.7f)
                // Uppercasing with Locale.ROOT keeps the header independent of the device locale.
                val header = StringResources.string(composerImpl, 2132019299).uppercase(Locale.ROOT)
                UiHelpers.styledText(
                    headerModifier, header, null, SoundColors.current(composerImpl).text, 0.0f,
                    SoundColors.current(composerImpl).text, false, true, null, regular, composerImpl, 817889286, 340,
                )
                val toggleLabel = StringResources.string(composerImpl, 2132019303)
                val toggleTextColor = SoundColors.current(composerImpl).text
                val thumbColor = AppTheme.components(composerImpl).switchColors.thumb
                val checkedColor = SoundColors.current(composerImpl).accent
                val uncheckedColor = SoundColors.current(composerImpl).accent
                val trackColor = AppTheme.components(composerImpl).switchColors.track
                val trackColor2 = AppTheme.components(composerImpl).switchColors.track
                val padding = 8f
                val unspecified = Color2.UNSPECIFIED
                val shifted6 = dirty shl 6
                val shifted18 = dirty shl 18
                Toggles.toggleRow(
                    null, toggleLabel, toggleTextColor, unspecified, isChecked, 0.0f, 0.0f, thumbColor, checkedColor,
                    uncheckedColor, trackColor, trackColor2, padding, padding, false, null, onToggle, composerImpl,
                    (shifted6 and 0x70000) or 0x6c00, (shifted18 and 0xe000000) or 0x36030,
                )
                Builders.spacer(24, composerImpl, 6)
                val sliderLabel = StringResources.string(composerImpl, 2132019304)
                val labelColor = SoundColors.current(composerImpl).label
                val sliderTrack = AppTheme.components(composerImpl).switchColors.track
                val contextLocal = AndroidCompositionLocals_androidKt.b
                // Each slider icon is resolved through Attrs.resolveDrawable. When that returns
                // null, a 24 by 24 bitmap from createBitmap is created instead, so the slider
                // always gets two icons.
                val startDrawable = Attrs.resolveDrawable(composerImpl.consume(contextLocal) as Context, 2130969286, 2131231989)
                val startIcon = if (startDrawable != null) {
                    ImageUtils.toBitmap(startDrawable)
                } else {
                    GraphicsFactory.createBitmap(24, 24, 0, 28)
                }
                val endDrawable = Attrs.resolveDrawable(composerImpl.consume(contextLocal) as Context, 2130969287, 2131232084)
                val endIcon = if (endDrawable != null) {
                    ImageUtils.toBitmap(endDrawable)
                } else {
                    GraphicsFactory.createBitmap(24, 24, 0, 28)
                }
                val activeColor = SoundColors.current(composerImpl).accent
                val activeColor2 = SoundColors.current(composerImpl).accent
                val inactiveColor = AppTheme.components(composerImpl).switchColors.track
                val disabledBase = AppTheme.components(composerImpl).switchColors.track
                val contentColor = (composerImpl.consume(ContentColors.LOCAL) as Color2).value
                if ((composerImpl.consume(MaterialColorsLocal.LOCAL) as MaterialColors).isLight()) {
                    GraphicsFactory.toArgb(contentColor)
                } else {
                    GraphicsFactory.toArgb(contentColor)
                }
                // The disabled color is the track color at 38% alpha.
                val disabledColor = Color2.copyWithAlpha(disabledBase, 0.38f)
                val thumbTrack = AppTheme.components(composerImpl).switchColors.track
                val shifted21 = dirty shl 21
                Sliders.slider(
                    null, sliderLabel, labelColor, startIcon, endIcon, sliderTrack, activeColor, activeColor2, 0.0f, 0.0f,
                    inactiveColor, disabledColor, thumbTrack, 1.0f, 0.0f, 0, progress, onProgressBarValueChange,
                    onProgressBarValueChangeFinished, isChecked, null, composerImpl, 0,
                    (shifted21 and 0xe000000) or ((shifted6 and 0x380000) or 0x6c00 or (0x1c00000 and shifted21)) or
                        (0x70000000 and shifted18),
                    0, 1082113,
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ProgressToggleRestart(
                    onProgressBarValueChange, onProgressBarValueChangeFinished, onToggle, isChecked, progress, changed,
                )
            }
        }

        /**
         * Composable that shows a circular progress indicator in color. Bit 0 of defaults means no
         * modifier was passed: the slot is then marked static and EmptyModifier is used. The label
         * slot is always marked static (0x180), so only modifier or color changes, or a forced
         * run, prevent skipping.
         */
        @JvmStatic
        fun LoadingIndicator(modifier: UiModifier, color: Long, label: String?, composer: Composer, changed: Int, defaults: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1986469142)
            val modifierDefault = defaults and 1
            var currentModifier = modifier
            val dirtyModifier = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                changed or (if (composerImpl.changed(modifier)) 4 else 2)
            } else {
                changed
            }
            val dirty = (if ((changed and 0x70) == 0) {
                dirtyModifier or (if (composerImpl.changed(color)) 32 else 16)
            } else {
                dirtyModifier
            }) or 0x180
            val currentLabel: String?
            if ((dirty and 0x2db) == 146 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
                currentLabel = label
            } else {
                if (modifierDefault != 0) {
                    currentModifier = EmptyModifier.INSTANCE
                }
                // Only the color slot (0x70) is forwarded. The modifier passes through
                // TestTags.tag before reaching the indicator.
                Progress.circular(0.0f, 0, dirty and 0x70, 28, color, 0L, composerImpl, TestTags.tag(currentModifier, null))
                currentLabel = null
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = LoadingIndicatorRestart(currentModifier, color, currentLabel, changed, defaults)
            }
        }

        /**
         * Builds the intensity analytics event. An intensity above 1.0 throws, and any value at or
         * below it is accepted. The percentage is intensity * 100 rounded by UiHelpers.round, so
         * 0.5 becomes 50 before it is turned into text.
         */
        @JvmStatic
        fun featureIntensityEvent(featureType: String, intensity: Float): AnalyticsEvent {
            if (intensity > 1.0) {
                throw IllegalArgumentException("Intensity must not be greater than 1.0")
            }
            val percent = UiHelpers.round(intensity * 100)
            val params = mapOf(
                Pair("feature_type", featureType),
                Pair("feature_intensity", percent.toString()),
            )
            return AnalyticsEvent("app_feature_intensity", params)
        }

        /**
         * Builds the feature-open event with five fixed parameters. feature_purchase_extension is
         * added only when purchased is known, so a null purchased leaves that key out.
         * mutableMapOf keeps insertion order.
         */
        @JvmStatic
        fun featureOpenEvent(
            toggleType: String,
            enabled: Boolean,
            featureId: String,
            featurePurchaseType: FeaturePurchaseType,
            purchased: Boolean?,
            outOfTheBox: Boolean,
        ): AnalyticsEvent {
            val status = if (enabled) "on" else "off"
            val origin = if (outOfTheBox) "out-of-the-box" else "marketplace"
            val params = mutableMapOf(
                Pair("feature_activation_origin", origin),
                Pair("feature_purchase_type", featurePurchaseType.parameterName),
                Pair("feature_id", featureId),
                Pair("feature_status", status),
                Pair("feature_type", toggleType),
            )
            if (purchased != null) {
                params.put("feature_purchase_extension", if (purchased) "purchased" else "not-purchased")
            }
            return AnalyticsEvent("app_feature_open", params)
        }

        /**
         * Toggle event with four string parameters. The status is "on" or "off", and the
         * activation mode comes from the enum's parameterName.
         */
        @JvmStatic
        fun featureToggleEvent(enabled: Boolean, featureType: String, featureId: String, activationMode: ActivationMode): AnalyticsEvent {
            val status = if (enabled) "on" else "off"
            val params = mapOf(
                Pair("feature_id", featureId),
                Pair("feature_status", status),
                Pair("feature_type", featureType),
                Pair("feature_activation_mode", activationMode.parameterName),
            )
            return AnalyticsEvent("app_feature_toggle", params)
        }

        /**
         * Checks both arguments for null, then sends responseObserver an error whose message
         * embeds methodDescriptor.b. Nothing is returned to the caller.
         */
        @JvmStatic
        fun unimplementedCall(methodDescriptor: c0_2<*, *>, responseObserver: io.grpc.stub.p_2<*>) {
            shared.Helpers.checkNotNull(methodDescriptor, "methodDescriptor")
            shared.Helpers.checkNotNull(responseObserver, "responseObserver")
            responseObserver.onError(o0_2.l.h("Method " + methodDescriptor.b + " is unimplemented").a())
        }

        /**
         * Wraps preferences in a PreferenceProperty with a null key, the given default and the
         * reader PrefLambda(2).
         */
        @JvmStatic
        fun booleanPreference(preferences: SharedPreferences, defaultValue: Boolean): PreferenceProperty {
            val reader = PrefLambda(2)
            return PreferenceProperty(preferences, null, defaultValue, reader, 1)
        }

        /**
         * Returns the time at which the work should next run, on the same millisecond base as
         * lastEnqueueTime, or Long.MAX_VALUE when no time applies. An override applies only to
         * periodic work. Otherwise backoff, periodic scheduling and a one-time initial delay are
         * tried, in that order.
         */
        @JvmStatic
        fun calculateNextRunTime(
            isBackedOff: Boolean,
            runAttemptCount: Int,
            backoffPolicy: Backoff,
            backoffDelay: Long,
            lastEnqueueTime: Long,
            periodCount: Int,
            isPeriodic: Boolean,
            initialDelay: Long,
            flexDuration: Long,
            intervalDuration: Long,
            nextScheduleTimeOverride: Long,
        ): Long {
            var nextRunTime = Long.MAX_VALUE
            // Example: lastEnqueueTime 1000, override 500000 and periodCount 2 give 901000,
            // because the override is earlier than lastEnqueueTime + 900000. A first period
            // (periodCount 0) uses the override as given.
            if (nextScheduleTimeOverride != Long.MAX_VALUE && isPeriodic) {
                if (periodCount != 0) {
                    // Periodic work never runs more often than every 15 minutes
                    val earliest = 900000L + lastEnqueueTime
                    if (nextScheduleTimeOverride < earliest) {
                        return earliest
                    }
                }
                return nextScheduleTimeOverride
            }
            if (isBackedOff) {
                // Linear backoff grows by backoffDelay per attempt. Otherwise scalb doubles the
                // delay per attempt: backoffDelay × 2^(attempts − 1). With a delay of 30000 and 3
                // attempts, linear gives 90000 and exponential gives 120000.
                val delay = if (backoffPolicy == Backoff.LINEAR) {
                    runAttemptCount * backoffDelay
                } else {
                    Math.scalb(backoffDelay.toFloat(), runAttemptCount - 1).toLong()
                }
                // The delay is capped at 18000000 ms (five hours) before lastEnqueueTime is added.
                nextRunTime = delay.coerceAtMost(18000000L) + lastEnqueueTime
            } else if (isPeriodic) {
                // The first period waits initialDelay. Later periods wait one full interval.
                val schedule = if (periodCount == 0) {
                    lastEnqueueTime + initialDelay
                } else {
                    lastEnqueueTime + intervalDuration
                }
                // In the first period only, a flex window shorter than the interval moves the run
                // to the end of the interval. Interval 3600000, flex 900000 and initialDelay 0
                // give lastEnqueueTime + 2700000.
                nextRunTime = if (flexDuration != intervalDuration && periodCount == 0) {
                    intervalDuration - flexDuration + schedule
                } else {
                    schedule
                }
            } else if (lastEnqueueTime != -1L) {
                // One-time work runs initialDelay after enqueueing. A lastEnqueueTime of -1 leaves
                // Long.MAX_VALUE.
                nextRunTime = lastEnqueueTime + initialDelay
            }
            return nextRunTime
        }

        @JvmStatic
        fun requireNonNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Builds the abstract invoke member of a function class. Leading type parameters with in
         * variance become value parameters, up to the first one that is not in. The last type
         * parameter's default type becomes the return type. Example: P1 and P2 (in) with R (out)
         * give invoke(p1, p2): R. A class without type parameters makes last() throw
         * NoSuchElementException.
         */
        @JvmStatic
        fun createInvokeDescriptor(functionClass: FunctionClass, isSuspend: Boolean): InvokeDescriptor {
            val descriptor = InvokeDescriptor(functionClass, null, Kind.DECLARATION, isSuspend)
            val receiver = functionClass.thisAsReceiver()
            val empty = emptyList<Nothing>()
            val typeParameters: List<TypeParameter> = functionClass.parameters
            val inParameters = ArrayList<TypeParameter>()
            for (parameter in typeParameters) {
                if (parameter.variance() != Variance.IN_VARIANCE) {
                    break
                }
                inParameters.add(parameter)
            }
            val valueParameters = inParameters.withIndex().map { (index, parameter) ->
                val typeName = parameter.getName().asString()
                // "T" becomes instance and "E" becomes receiver. Other names are lowercased with
                // Locale.ROOT, so P1 becomes p1 on any device locale.
                val parameterName = if (typeName == "T") {
                    "instance"
                } else if (typeName == "E") {
                    "receiver"
                } else {
                    typeName.lowercase(Locale.ROOT)
                }
                ValueParameter(
                    descriptor, null, index, Annotations.EMPTY, Name.identifier(parameterName), parameter.defaultType(),
                    false, false, false, null, SourceElements.NONE,
                )
            }
            // The descriptor is initialised as abstract and public, with the function class's own
            // receiver. hasSynthesizedParameterNames is then set on the result.
            descriptor.initialize(
                null, receiver, empty, empty, valueParameters, typeParameters.last().defaultType(), Modality.ABSTRACT,
                Visibilities.PUBLIC,
            )
            descriptor.hasSynthesizedParameterNames = true
            return descriptor
        }

        /**
         * Returns a continuation for starting block on receiver with completion. A suspend lambda
         * that is a BaseContinuationImpl creates its own continuation. Any other function is
         * wrapped: in the restricted form when completion has the empty context, otherwise keeping
         * that context.
         */
        @JvmStatic
        fun createUnintercepted(
            block: Function2<Any?, Continuation<Any?>, Any?>,
            receiver: Any?,
            completion: Continuation<Any?>,
        ): Continuation<*> {
            return if (block is BaseContinuationImpl) {
                block.create(receiver, completion)
            } else {
                val context = completion.context
                if (context === EmptyCoroutineContext) {
                    RestrictedCreateWrapper(block, receiver, completion)
                } else {
                    ContextualCreateWrapper(completion, context, block, receiver)
                }
            }
        }

        /**
         * Assembles the work runtime from a task executor around the configured executor, the Room
         * work database, constraint trackers, a processor and the schedulers. The database builder
         * gets a null name when the boolean resource is true, and otherwise the file name
         * androidx.work.workdb.
         */
        @JvmStatic
        fun createWorkManager(context: Context, configuration: WorkConfig): WorkRuntime {
            val executor = configuration.executor
            val taskExecutor = TaskExecutor(executor)
            val applicationContext = context.applicationContext
            val serialExecutor = taskExecutor.serialExecutor
            val useInMemoryDatabase = context.resources.getBoolean(2131034119)
            val clock = configuration.clock
            val builder: P_2
            if (useInMemoryDatabase) {
                builder = P_2(applicationContext, WorkDatabase::class.java, null)
                builder.i = true
            } else {
                builder = Builders.databaseBuilder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                builder.h = OpenHelperFactory(applicationContext, 5)
            }
            builder.f = serialExecutor
            builder.d.add(androidx.room.N_2(clock))
            // Migrations are registered in ascending order of their version numbers. Some of them
            // need the application context and are built with it.
            builder.a(Migrations.MIGRATION_1_2)
            builder.a(ContextMigration(applicationContext, 2, 3))
            builder.a(Migrations.MIGRATION_3_4)
            builder.a(Migrations.MIGRATION_4_5)
            builder.a(ContextMigration(applicationContext, 5, 6))
            builder.a(Migrations.MIGRATION_6_7)
            builder.a(Migrations.MIGRATION_7_8)
            builder.a(Migrations.MIGRATION_8_9)
            builder.a(ContextMigration(applicationContext))
            builder.a(ContextMigration(applicationContext, 10, 11))
            builder.a(Migrations.MIGRATION_11_12)
            builder.a(Migrations.MIGRATION_12_13)
            builder.a(Migrations.MIGRATION_13_14)
            builder.a(Migrations.MIGRATION_14_15)
            builder.p = false
            builder.q_3 = true
            // The database is built first because the processor, schedulers and runtime all take
            // it. Trackers, processor, schedulers and runtime share one task executor.
            val database = builder.b() as WorkDatabase
            val trackers = Trackers(context.applicationContext, taskExecutor)
            val processor = WorkProcessor(context.applicationContext, configuration, taskExecutor, database)
            val schedulers = SchedulersProvider.DEFAULT.create(context, configuration, taskExecutor, database, trackers, processor) as List<*>
            return WorkRuntime(context.applicationContext, configuration, taskExecutor, database, schedulers, processor, trackers)
        }

        /**
         * Decodes the first length bytes of data into a bitmap. When maxSize is not -1, it is
         * downsampled by powers of two. It is then rotated upright according to its EXIF
         * orientation. A failed decode throws ParserException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeBitmap(length: Int, maxSize: Int, data: ByteArray): Bitmap {
            val options: BitmapFactory.Options?
            if (maxSize != -1) {
                options = BitmapFactory.Options()
                // The bounds-only pass reads the image size without allocating pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(data, 0, length, options)
                var max = Math.max(options.outWidth, options.outHeight)
                options.inJustDecodeBounds = false
                options.inSampleSize = 1
                // Doubles the sample size until the longer side fits: 4000 px with maxSize 1000
                // goes 4000 → 2000 → 1000 and stops at sample size 4.
                while (max > maxSize) {
                    options.inSampleSize *= 2
                    max /= 2
                }
            } else {
                options = null
            }
            var bitmap = BitmapFactory.decodeByteArray(data, 0, length, options)
            if (options != null) {
                options.inSampleSize = 1
            }
            if (bitmap == null) {
                throw ParserException.a(IllegalStateException(), "Could not decode image data")
            }
            // EXIF is read from the whole array, not only the first length bytes. use closes the
            // stream.
            val exif = ByteArrayInputStream(data).use { stream -> ExifReader(stream) }
            val rotation = exif.getRotationDegrees()
            // A non-zero rotation creates a new bitmap through a rotation matrix. The decoded one
            // is not recycled here.
            if (rotation != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            }
            return bitmap
        }

        /**
         * Parses an IPv6 literal from input between start and end into 16 bytes. It returns null
         * on more than eight groups, a second "::", an empty or over-long group, or a malformed
         * dotted IPv4 tail. Groups after "::" are written right after its position and shifted to
         * the end at the finish.
         */
        @JvmStatic
        fun decodeIpv6(start: Int, end: Int, input: String): InetAddress? {
            var i = start
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1
            while (i < end) {
                // All 16 bytes are filled but input remains, which means too many groups.
                if (b == 16) {
                    return null
                }
                val afterColons = i + 2
                // A "::" advances b by one group and records in compress where the expansion goes.
                // If the input ends right there, parsing stops.
                if (afterColons <= end && input.startsWith("::", i)) {
                    if (compress != -1) {
                        return null
                    }
                    b += 2
                    if (afterColons == end) {
                        compress = b
                        break
                    }
                    compress = b
                    groupOffset = afterColons
                } else {
                    // After the first group, a single colon must separate groups. A dot instead
                    // means the text just read as hex actually began a dotted IPv4 tail.
                    if (b != 0) {
                        if (!input.startsWith(":", i)) {
                            if (input.startsWith(".", i)) {
                                // Embedded IPv4 address in the last 32 bits
                                var addressOffset = b - 2
                                val addressOffsetStart = addressOffset
                                var position = groupOffset
                                while (position < end) {
                                    if (addressOffset == 16) {
                                        return null
                                    }
                                    if (addressOffset != addressOffsetStart) {
                                        if (input[position] != '.') {
                                            return null
                                        }
                                        position++
                                    }
                                    var value = 0
                                    var digitEnd = position
                                    while (digitEnd < end) {
                                        val c = input[digitEnd]
                                        if (c.code < 48 || c.code > 57) {
                                            break
                                        }
                                        // Leading zeros are refused: once a 0 has been read,
                                        // another digit fails. "01" gives null, while "0" alone is
                                        // valid.
                                        if (value == 0 && position != digitEnd) {
                                            return null
                                        }
                                        value = value * 10 + c.code - 48
                                        if (value > 255) {
                                            return null
                                        }
                                        digitEnd++
                                    }
                                    if (digitEnd - position == 0) {
                                        return null
                                    }
                                    address[addressOffset] = value.toByte()
                                    addressOffset++
                                    position = digitEnd
                                }
                                // Exactly four octets must have been read. b then covers them and
                                // parsing ends, since the IPv4 part has to come last.
                                if (addressOffset == b + 2) {
                                    b += 2
                                    break
                                }
                            }
                            // Any other character after a group makes the literal invalid.
                            return null
                        }
                        i++
                    }
                    groupOffset = i
                }
                i = groupOffset
                var value = 0
                // A -1 from parseHexDigit ends the group at the first character that is not a hex
                // digit.
                while (i < end) {
                    val hexDigit = HostUtils.parseHexDigit(input[i])
                    if (hexDigit == -1) {
                        break
                    }
                    value = (value shl 4) + hexDigit
                    i++
                }
                val groupLength = i - groupOffset
                // A group needs one to four hex digits, so "12345" or an empty group yields null.
                if (groupLength == 0 || groupLength > 4) {
                    return null
                }
                val next = b + 1
                address[b] = ((value ushr 8) and 0xff).toByte()
                b += 2
                address[next] = (value and 0xff).toByte()
            }
            // Too few groups without "::" is an error. Otherwise the bytes written after compress
            // move to the end and the gap is zeroed. Example "1::2": group 1 fills bytes 0–1,
            // compress is 4 and group 2 lands at bytes 4–5. It is copied to 14–15 and bytes 4–13
            // are zeroed, giving 1,0,0,0,0,0,0,2.
            if (b != 16) {
                if (compress == -1) {
                    return null
                }
                val count = b - compress
                System.arraycopy(address, compress, address, 16 - count, count)
                Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
            }
            // getByAddress performs no name lookup for a raw address.
            return InetAddress.getByAddress(address)
        }

        /**
         * Rebuilds an object from raw parcel bytes. The data goes into a Parcel from Parcel.obtain
         * and is rewound to position 0 so creator reads from the start. The Parcel is recycled
         * even when creator throws.
         */
        @JvmStatic
        fun <T> unmarshall(bytes: ByteArray, creator: (Parcel) -> T): T {
            val parcel = Parcel.obtain()
            try {
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                return creator(parcel)
            } finally {
                parcel.recycle()
            }
        }

        /**
         * Counts elements per key, in first-seen key order. During the pass each key holds a
         * mutable IntRef, so an increment does not allocate a new boxed value. A second pass swaps
         * each ref for its Int in place, and the map is returned as Map<K, Int>. Keys a, b, a give
         * {a=2, b=1}.
         */
        @JvmStatic
        fun <T, K> countEach(grouping: Grouping<T, K>): Map<K, Int> {
            val counts = LinkedHashMap<K, Any?>()
            val iterator = grouping.sourceIterator()
            while (iterator.hasNext()) {
                val key = grouping.keyOf(iterator.next())
                var counter = counts[key]
                if (counter == null && !counts.containsKey(key)) {
                    counter = Ref.IntRef()
                }
                val ref = counter as Ref.IntRef
                ref.element++
                counts[key] = ref
            }
            for (entry in counts.entries) {
                entry.setValue((entry.value as Ref.IntRef).element)
            }
            return counts as Map<K, Int>
        }

        /**
         * This never returns normally. throwUnregistered reports className under the serializer's
         * base class, and the NullPointerException after it covers the case where that call
         * returns.
         */
        @JvmStatic
        fun resolveDeserializer(serializer: PolymorphicBase, decoder: ValueDecoder, className: String?) {
            decoder.getModule()
            val baseClass = serializer.baseClass
            PolymorphicErrors.throwUnregistered(className, baseClass)
            throw NullPointerException()
        }

        /**
         * Same for encoding. The reported name is the value's simple class name, or its toString
         * when the class has none, as with anonymous classes.
         */
        @JvmStatic
        fun resolveSerializer(serializer: PolymorphicBase, encoder: ValueEncoder, value: Any) {
            encoder.getModule()
            val baseClass = serializer.baseClass
            baseClass.isInstance(value)
            val valueClass = value::class
            val simpleName = valueClass.simpleName
            PolymorphicErrors.throwUnregistered(simpleName ?: valueClass.toString(), baseClass)
            throw NullPointerException()
        }

        /**
         * Returns context when it is the Application. Otherwise it follows ContextWrapper base
         * contexts until one is the Application. A chain that ends before that throws
         * IllegalStateException naming the original context.
         */
        @JvmStatic
        fun findApplication(context: Context): Application {
            if (context is Application) {
                return context
            }
            var current: Context? = context
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) {
                    return current
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }
    }
}
