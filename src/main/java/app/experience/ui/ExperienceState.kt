/*
 * Defines a base type for screen states and a companion of helpers, most of which build Compose UI
 * trees by driving the Composer directly. Each composable follows the same sequence. It opens a
 * restart group and merges the caller's change flags into dirty bits. It then either emits nodes
 * or skips the whole group. Finally it registers a restarter that replays the call with the same
 * arguments. Nodes are emitted in a fixed order: start a reusable node, write the measure policy,
 * composition locals, key hash and modifier through the two private objects at the end, emit the
 * children, then end the node. ExperienceTile nests AddRemoveBadge inside its tile. The other
 * helpers cover intents, diagnostics on throwables, RemoteViews stubs and a printable-text probe.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.experience.ui

import alpha.AlphaModifiers
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RemoteViews
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.runtime.tooling.DiagnosticComposeException
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import callbacks.InvokeCallback
import kotlinx.coroutines.channels.BufferOverflow
import clicks.TileClickCallback
import clipping.Clips
import app.core2.CommonHelpers
import content.AppKitTitle
import content.ExperienceIcon
import app.appkit2.ExperienceType
import content.FeatureState
import content.FeatureStates
import content.ResourceTitle
import content.TextTitle
import descriptions.ContentDescriptionBlock
import errors.ComposeErrors
import flow.EventFlow
import flow.SharedFlows
import format.Formatting
import gestures.LongPressCallback
import gradient.Gradients
import graphics.BitmapImage
import graphics.Bitmaps
import graphics.ColorValue
import graphics.LinearGradientBrush
import header.HeaderContent
import image.ImageComposables
import imaging.DrawableConverter
import interaction.InteractionSource
import io.Buffer
import androidx.compose.ui.node.ComposeUiNode
import label.TextComposables
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import material.IconComposables
import material.RestartLambda
import modifier.Alignments
import modifier.BaseModifier
import modifier.Modifier
import modifier.ModifierMaterializer
import androidx.compose.ui.node.ComposeUiNode.Companion as NodeSetters
import outline.Borders
import painter.Painter
import platform.PlatformVersion
import reflection.SuppressedAccessor
import remembering.InteractionSources
import remote.RemoteTranslationContext
import remote.ViewIds
import res.ThemeResources
import resources.PainterResources
import restart.AddRemoveBadgeRestarter
import restart.ExperienceTileRestarter
import restart.IconButtonCardRestarter
import restart.TileLayerBlock
import androidx.compose.runtime.Composer
import runtime.ComposerConstants
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.Updater
import semantics.SemanticsModifiers
import shape.Shapes
import sizing.IconSize
import states.CompletedExperience
import states.DefaultStateIcon
import states.LoadingExperience
import states.PendingDeleteExperience
import states.StateIcon
import androidx.compose.ui.text.TextStyle
import support.ComposeSupport
import textlayout.TextAlignment
import theme.AppTheme
import java.io.EOFException

/**
 * Subclasses must supply the title, layout id and extras. Every other accessor has a default. The
 * loading, completed and pending-delete flags come from a check of the runtime subtype, so a
 * subclass reports them just by extending LoadingExperience, CompletedExperience or
 * PendingDeleteExperience.
 */
abstract class ExperienceState {
    abstract fun getTitle(): String

    abstract fun getLayoutId(): Int

    abstract fun getExtras(): Map<String, Any>

    open fun getIcon(): StateIcon = DefaultStateIcon.INSTANCE

    open fun getHeader(): HeaderContent? = null

    open fun getFooters(): List<Any> = emptyList()

    open fun getActions(): List<Any> = emptyList()

    open fun getItems(): List<Any> = emptyList()

    /**
     * Subclasses that do not override this get a limit of 30.
     */
    open fun getLimit(): Int = 30

    open fun getDefaultState(): FeatureState = FeatureStates.Default

    open fun isLoading(): Boolean = this is LoadingExperience
    open fun isError(): Boolean = false
    open fun isCompleted(): Boolean = this is CompletedExperience
    open fun isEnabled(): Boolean = true
    open fun isVisible(): Boolean = true
    open fun isDismissible(): Boolean = true
    open fun isInteractive(): Boolean = true
    open fun isPending(): Boolean = this is CompletedExperience
    open fun isPendingDelete(): Boolean = this is PendingDeleteExperience

    companion object {
        const val defaultIndex = 0
        const val defaultLevel = 0

        /**
         * Passes BufferOverflow.DROP_LATEST, so once the flow's buffer is full, new emissions are
         * discarded and the values already buffered are kept.
         */
        @JvmStatic
        fun createDropLatestFlow(): EventFlow = SharedFlows.create(0, Int.MAX_VALUE, BufferOverflow.DROP_LATEST, 1)

        /**
         * Asks the system for an activity handling the email category and starts it. The callback
         * runs only after a successful start. When nothing resolves, the method returns silently
         * and the callback is never called.
         */
        @JvmStatic
        fun openEmailApp(context: Context, callback: (() -> Unit)?) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory("android.intent.category.APP_EMAIL")
            // The new-task flag lets the start succeed even when the context is not an Activity,
            // for example an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Without this check, startActivity would throw ActivityNotFoundException on devices
            // with no email app.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                callback?.invoke()
            }
        }

        /**
         * When scale is exactly 1 the input modifier is returned as the same instance, so nothing
         * is chained onto it. Any other value, including NaN, goes through the scaling call with
         * the same factor on both axes.
         */
        @JvmStatic
        fun applyScale(modifier: Modifier, scale: Float): Modifier {
            return if (scale != 1.0f || scale != 1.0f) {
                androidx.compose.ui.graphics.a_2.b(modifier, scale, scale, 0.0f, 0.0f, null, false, 524284)
            } else {
                modifier
            }
        }

        /**
         * The Long packs two Float bit patterns: the high 32 bits are read as the first value and
         * the low 32 bits as the second. For example, two halves both holding 4f give the circular
         * form with one number. Halves of 4f and 8f give the elliptical form with 4f first.
         */
        @JvmStatic
        fun cornerRadiusToString(radius: Long): String {
            val y = (radius shr 32).toInt()
            val x = (radius and 0xffffffffL).toInt()
            // The Floats are compared by IEEE rules, so a NaN half never equals anything and
            // always produces the elliptical form.
            return if (Float.fromBits(y) == Float.fromBits(x)) {
                "CornerRadius.circular(${Formatting.formatFloat(Float.fromBits(y))})"
            } else {
                "CornerRadius.elliptical(${Formatting.formatFloat(Float.fromBits(y))}, ${Formatting.formatFloat(Float.fromBits(x))})"
            }
        }

        /**
         * Adds the collected diagnostics to the throwable as one suppressed
         * DiagnosticComposeException. It returns true only when the collected list was non-empty.
         * If a DiagnosticComposeException is already among the suppressed exceptions, nothing is
         * added and false is returned, so repeated calls on the same throwable never stack copies.
         */
        @JvmStatic
        fun attachSuppressedDiagnostics(throwable: Throwable, collectDiagnostics: () -> List<*>): Boolean {
            // A null API version skips the reflective path and reads suppressed exceptions
            // directly.
            val apiVersion = PlatformVersion.apiVersion
            var diagnosticException: Throwable? = null
            // Older runtimes expose getSuppressed only through reflection.
            val suppressed: List<Throwable> = if (apiVersion != null && apiVersion < 19) {
                // If the reflective accessor is missing or returns null, the throwable is treated
                // as having no suppressed exceptions.
                val getSuppressed = SuppressedAccessor.getSuppressedMethod
                if (getSuppressed != null) {
                    val result = getSuppressed.invoke(throwable)
                    if (result != null) {
                        (result as Array<Throwable>).toList()
                    } else {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
            } else {
                throwable.suppressed.toList()
            }
            var attached = false
            if (suppressed.any { it is DiagnosticComposeException }) {
                return attached
            }
            // Any failure while collecting or wrapping is not rethrown. The failure itself is
            // attached as the suppressed exception instead, so the original throwable still
            // carries a hint of what went wrong.
            try {
                val diagnostics = collectDiagnostics()
                val empty = diagnostics.isEmpty()
                attached = !empty
                if (!empty) {
                    @Suppress("UNCHECKED_CAST")
                    diagnosticException = DiagnosticComposeException(diagnostics as List<Nothing>)
                }
            } catch (t: Throwable) {
                diagnosticException = t
            }
            // Nothing is attached when the list was empty and collection did not throw.
            if (diagnosticException != null) {
                CommonHelpers.addSuppressedTo(throwable, diagnosticException)
            }
            return attached
        }

        /**
         * Emits a clickable row card that shows only a themed drawable. The caller must pass the
         * flags the Composer expects in changed. Each parameter has a 3-bit field: modifier in
         * bits 1 to 3, cornerRadius in bits 4 to 6, and onButtonClick in bits 7 to 9. A field left
         * at zero by the caller is filled here by asking the Composer whether that argument
         * changed.
         */
        @JvmStatic
        fun IconButtonCard(
            modifier: Modifier,
            cornerRadius: Float,
            onButtonClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            // The group key must stay constant, because the Composer matches groups between
            // compositions by key and position.
            composerImpl.startRestartGroup(-567358099)
            // Dirty bits record which arguments changed since the last composition.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // For each argument, 32, 256 and so on mark a changed value, and 16, 128 and so on
            // mark an unchanged one.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(cornerRadius)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onButtonClick)) 256 else 128)
            }
            // Runs the body unless every argument is unchanged and bit 0 is clear. Example: with
            // all three unchanged, dirty holds 2|16|128 = 146, and 146 & 0x93 = 146, so the skip
            // path is taken.
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val arrangement = Arrangements.Center
                // The same rounded shape is used for both the clip and the 1-pixel border, so the
                // border follows the clipped outline exactly.
                val bordered = Borders.border(
                    Clips.clip(
                        androidx.compose.foundation.layout.c_2.f(modifier, 75f),
                        Shapes.roundedCorner(cornerRadius)
                    ),
                    1f,
                    AppTheme.colors(composerImpl).card.border,
                    Shapes.roundedCorner(cornerRadius)
                )
                val gradientStart = AppTheme.colors(composerImpl).card.gradientStart
                val gradientEnd = AppTheme.colors(composerImpl).card.gradientEnd
                val gradientColors = ComposeSupport.listOfValues(ColorValue(gradientStart), ColorValue(gradientEnd))
                val background = androidx.compose.foundation.a_2.a(
                    bordered,
                    LinearGradientBrush(0, 0L, 9187343241974906880L, gradientColors),
                    null,
                    6
                )
                // The remembered click wrapper is rebuilt only when onButtonClick's field reads
                // 256 (changed) or the slot is still empty. Otherwise the same wrapper instance is
                // reused, so the clickable modifier compares equal across recompositions.
                val clickInvalid = (dirty and 0x380) == 256
                // Remembered slots are read by position. The order and number of rememberedValue
                // calls in this branch must stay the same on every pass, or values would be read
                // from the wrong slot.
                var clickCallback = composerImpl.rememberedValue()
                if (clickInvalid || clickCallback === ComposerConstants.Empty) {
                    clickCallback = InvokeCallback(13, onButtonClick)
                    composerImpl.updateRememberedValue(clickCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val clickable = androidx.compose.foundation.a_2.h(
                    background, false, null, null, clickCallback as () -> Unit, 15
                )
                val padding = 20f
                val padded = androidx.compose.foundation.layout.a_2.j(clickable, padding, padding)
                val measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, Alignments.CenterVertically, composerImpl, 54)
                // The key hash is compared with the next remembered slot, and it is only rewritten
                // on insertion or when it differs.
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composerImpl, padded)
                val factory = NodeSetters.Constructor
                // When the Composer is inserting, a new node is created from the factory.
                // Otherwise the existing node at this position is reused, and the following writes
                // update it.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // The measure policy, locals and modifier are written through Updater.set, which
                // applies a value only on insertion or when it differs from the remembered one.
                NodeUpdaters.update(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy)
                NodeUpdaters.update(composerImpl, localMap, NodeSetters.SetResolvedCompositionLocals)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    CompositeKeyHashes.update(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                NodeUpdaters.update(composerImpl, materialized, NodeSetters.SetModifier)
                // The consumed composition local is cast to Context so the themed drawable can be
                // resolved. A null result means the card draws with no image.
                val drawable: Drawable? = ThemeResources.resolveDrawable(
                    2130969539,
                    composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
                )
                val image: BitmapImage? = if (drawable != null) {
                    DrawableConverter.toBitmapImage(drawable)
                } else {
                    null
                }
                // Each branch opens a replace group with its own key, so switching between having
                // an image and not replaces that part of the tree instead of reusing mismatched
                // slots.
                if (image == null) {
                    composerImpl.startReplaceGroup(1784637608)
                } else {
                    composerImpl.startReplaceGroup(1784637609)
                    ImageComposables.image(
                        image,
                        "",
                        androidx.compose.foundation.layout.c_2.j(BaseModifier.INSTANCE, 40f),
                        null,
                        null,
                        composerImpl,
                        432,
                        248
                    )
                }
                // This closes whichever replace group was opened above. endNode must follow it,
                // closing the row before the restart group ends.
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            // endRestartGroup returns a scope only when the group read observable state. The
            // restarter keeps the original arguments and flags so a recomposition can call this
            // function again in isolation.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = IconButtonCardRestarter(modifier, cornerRadius, onButtonClick, changed)
            }
        }

        /**
         * Emits the same bordered gradient card as IconButtonCard, but as a start-aligned row
         * holding a 36-size icon, a spacer and a label. Five 3-bit fields cover modifier, icon,
         * title, cornerRadius and onButtonClick, in bits 1 through 15 in that order. A null title
         * matches neither title branch and throws.
         */
        @JvmStatic
        fun TitleButtonCard(
            modifier: Modifier,
            icon: ExperienceIcon?,
            title: AppKitTitle?,
            cornerRadius: Float,
            onButtonClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-2137010644)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(icon)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(title)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(cornerRadius)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onButtonClick)) 16384 else 8192)
            }
            // 9362 is the all-unchanged pattern 2|16|128|1024|8192. Only when all five arguments
            // read unchanged and bit 0 is clear does the body skip.
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val bordered = Borders.border(
                    Clips.clip(
                        androidx.compose.foundation.layout.c_2.f(modifier, 75f),
                        Shapes.roundedCorner(cornerRadius)
                    ),
                    1f,
                    AppTheme.colors(composerImpl).card.border,
                    Shapes.roundedCorner(cornerRadius)
                )
                val gradientStart = AppTheme.colors(composerImpl).card.gradientStart
                val gradientEnd = AppTheme.colors(composerImpl).card.gradientEnd
                val gradientColors = ComposeSupport.listOfValues(ColorValue(gradientStart), ColorValue(gradientEnd))
                val background = androidx.compose.foundation.a_2.a(
                    bordered,
                    LinearGradientBrush(0, 0L, 9187343241974906880L, gradientColors),
                    null,
                    6
                )
                // Field 0xe000 belongs to onButtonClick. A value of 16384 means it changed, and
                // only then, or on an empty slot, is the click wrapper rebuilt.
                val clickInvalid = (0xe000 and dirty) == 16384
                var clickCallback = composerImpl.rememberedValue()
                if (clickInvalid || clickCallback === ComposerConstants.Empty) {
                    clickCallback = InvokeCallback(15, onButtonClick)
                    composerImpl.updateRememberedValue(clickCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val clickable = androidx.compose.foundation.a_2.h(
                    background, false, null, null, clickCallback as () -> Unit, 15
                )
                val spacing = 10f
                val padded = androidx.compose.foundation.layout.a_2.l(clickable, 20f, spacing, 5f, spacing)
                val verticalAlignment = Alignments.CenterVertically
                val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, verticalAlignment, composerImpl, 48)
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composerImpl, padded)
                val factory = NodeSetters.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdaters.update(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy)
                NodeUpdaters.update(composerImpl, localMap, NodeSetters.SetResolvedCompositionLocals)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    CompositeKeyHashes.update(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                NodeUpdaters.update(composerImpl, materialized, NodeSetters.SetModifier)
                // (dirty shr 3) and 0xe moves icon's field from bits 4 to 6 down to bits 1 to 3,
                // so the icon's change state travels with the call. 0x180 is added to the flags
                // for the remaining arguments.
                com.google.android.gms.internal.play_billing.C_2.e(
                    icon, null, IconSize(36), composerImpl, ((dirty shr 3) and 0xe) or 0x180
                )
                CommonHelpers.horizontalSpacer(spacing, composerImpl, 6)
                val titleText: String
                // A resource title is resolved through the current resources inside its own
                // replace group, so a title that switches kind replaces this part of the slot
                // table instead of reusing it.
                if (title is ResourceTitle) {
                    composerImpl.startReplaceGroup(-344604411)
                    titleText = ComposeSupport.stringResource(composerImpl, title.resId)
                    composerImpl.endReplaceGroup()
                } else {
                    // Only ResourceTitle and TextTitle are handled. Any other title, or null, ends
                    // composition with the error from ComposeErrors.
                    if (title !is TextTitle) {
                        throw ComposeErrors.unexpectedBranch(composerImpl, -344606235, false)
                    }
                    // The empty group keeps the slot layout parallel to the resource branch even
                    // though plain text needs no remembered work.
                    composerImpl.startReplaceGroup(-344601971)
                    composerImpl.endReplaceGroup()
                    titleText = title.text
                }
                val textColor = AppTheme.colors(composerImpl).text.primary
                val textStyle = AppTheme.typography(composerImpl).label
                // The label uses the primary text color and the label typography from the theme.
                TextComposables.text(
                    null, titleText, null, ColorValue(textColor), textStyle, null, 3, 2, composerImpl, 14155776, 37
                )
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            // The restarter receives the same arguments and the caller's original changed flags,
            // not the computed dirty bits.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(modifier, icon, title, cornerRadius, onButtonClick, changed, 2)
            }
        }

        /**
         * Emits a column holding a square box with the tile, an optional add/remove badge, and the
         * title text under the box. changed carries ten 3-bit fields, from modifier in bits 1 to 3
         * up to isEditing in bits 28 to 30. changed1 carries five more, from scale up to
         * onAddRemoveClick. Each remembered callback below is rebuilt only when one of the
         * arguments it captures reads changed.
         */
        @JvmStatic
        fun ExperienceTile(
            modifier: Modifier,
            experienceType: ExperienceType,
            appKitTitle: AppKitTitle,
            style: TextStyle,
            icon: ExperienceIcon?,
            backgroundColors: ArrayList<ColorValue>?,
            borderColors: List<ColorValue>?,
            isAdded: Boolean,
            canAddRemove: Boolean,
            isEditing: Boolean,
            scale: Float,
            onButtonClick: (ExperienceType) -> Unit,
            onEditingSavePress: () -> Unit,
            onEditingLongPress: () -> Unit,
            onAddRemoveClick: () -> Unit,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(2132569426)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // Bit 0x40 in the caller's flags picks identity comparison for experienceType. Without
            // it, the value is compared by equality.
            if ((changed and 0x30) == 0) {
                val typeChanged = if ((changed and 0x40) == 0) {
                    composerImpl.changed(experienceType)
                } else {
                    composerImpl.changedInstance(experienceType)
                }
                dirty = dirty or (if (typeChanged) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(appKitTitle)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(style)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(icon)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(backgroundColors)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(borderColors)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(isAdded)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(canAddRemove)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(isEditing)) 536870912 else 268435456)
            }
            // The second flag word works the same way for scale and the four callbacks, starting
            // again at bit 1.
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changed(scale)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onButtonClick)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onEditingSavePress)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onEditingLongPress)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onAddRemoveClick)) 16384 else 8192)
            }
            // 306783378 is 0x12492492, the all-unchanged pattern for ten fields, and 9362 is the
            // same pattern for the five fields of the second word. The body runs if either word
            // shows any argument that is not known to be unchanged.
            if (composerImpl.shouldExecute(
                    (dirty and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362,
                    dirty and 1
                )
            ) {
                // A gradient needs two stops, so a missing or single color is doubled.
                val tileBackground = if (backgroundColors == null || backgroundColors.isEmpty()) {
                    val fallback = ColorValue.Fallback
                    ComposeSupport.listOfValues(ColorValue(fallback), ColorValue(fallback))
                } else if (backgroundColors.size < 2) {
                    ComposeSupport.listOfValues(backgroundColors.first(), backgroundColors.first())
                } else {
                    backgroundColors
                }
                // The border list follows the same fallback rule as the background. For example, a
                // single border color c becomes [c, c] before it reaches the linear brush.
                val tileBorder = if (borderColors == null || borderColors.isEmpty()) {
                    val fallback = ColorValue.Fallback
                    ComposeSupport.listOfValues(ColorValue(fallback), ColorValue(fallback))
                } else if (borderColors.size < 2) {
                    ComposeSupport.listOfValues(borderColors.first(), borderColors.first())
                } else {
                    borderColors
                }
                // The title is resolved once here and reused for the content description and the
                // text below. A title of any other kind throws, as in TitleButtonCard.
                val titleText: String
                if (appKitTitle is ResourceTitle) {
                    composerImpl.startReplaceGroup(699854517)
                    titleText = ComposeSupport.stringResource(composerImpl, appKitTitle.resId)
                    composerImpl.endReplaceGroup()
                } else {
                    if (appKitTitle !is TextTitle) {
                        throw ComposeErrors.unexpectedBranch(composerImpl, 699852745, false)
                    }
                    composerImpl.startReplaceGroup(699857079)
                    composerImpl.endReplaceGroup()
                    titleText = appKitTitle.text
                }
                val horizontalAlignment = Alignments.CenterHorizontally
                val arrangement = Arrangements.Center
                val padded = androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, 12f, 1)
                // The bits of isEditing are kept because they are tested again for the long-press
                // and click callbacks.
                val editingBits = dirty and 0x70000000
                // The layer block captures scale, isEditing and canAddRemove, so it is rebuilt
                // when canAddRemove reads 67108864, isEditing reads 536870912, or scale reads 4 in
                // the second word.
                val layerInvalid = ((dirty and 0xe000000) == 67108864) or
                    (editingBits == 536870912) or
                    ((dirty1 and 0xe) == 4)
                var layerBlock = composerImpl.rememberedValue()
                val empty = ComposerConstants.Empty
                if (layerInvalid || layerBlock === empty) {
                    layerBlock = TileLayerBlock(scale, isEditing, canAddRemove)
                    composerImpl.updateRememberedValue(layerBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val layered = androidx.compose.ui.graphics.a_2.a(padded, layerBlock as (Any?) -> Unit)
                // The semantics block depends only on the resolved text, so its change is checked
                // directly with the Composer instead of through the flag fields.
                val titleChanged = composerImpl.changed(titleText)
                var semanticsBlock = composerImpl.rememberedValue()
                if (titleChanged || semanticsBlock === empty) {
                    semanticsBlock = ContentDescriptionBlock(titleText, 4)
                    composerImpl.updateRememberedValue(semanticsBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val described = SemanticsModifiers.semantics(layered, false, semanticsBlock as (Any?) -> Unit)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, horizontalAlignment, composerImpl, 54)
                val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = ModifierMaterializer.materialize(composerImpl, described)
                val factory = NodeSetters.Constructor
                // This starts the outer column node, which stays open until the final endNode
                // after the title text.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                NodeUpdaters.update(composerImpl, columnPolicy, setMeasurePolicy)
                val setCompositionLocals = NodeSetters.SetResolvedCompositionLocals
                NodeUpdaters.update(composerImpl, columnLocals, setCompositionLocals)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    CompositeKeyHashes.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SetModifier
                NodeUpdaters.update(composerImpl, columnModifier, setModifier)
                val base = BaseModifier.INSTANCE
                // The box child opened next uses this modifier and a top-start box policy. It
                // contains both the tile and the optional badge.
                val square = androidx.compose.foundation.layout.a_2.b(base, 1.0f)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false)
                val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val boxLocals = composerImpl.currentCompositionLocalMap
                val boxModifier = ModifierMaterializer.materialize(composerImpl, square)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdaters.update(composerImpl, boxPolicy, setMeasurePolicy)
                NodeUpdaters.update(composerImpl, boxLocals, setCompositionLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    CompositeKeyHashes.update(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                NodeUpdaters.update(composerImpl, boxModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // An added tile is drawn at half opacity. It is clipped to the theme's tile corner
                // radius before the border and background are applied with the same radius.
                val clipped = androidx.compose.foundation.layout.a_2.b(
                    Clips.clip(
                        AlphaModifiers.alpha(base, if (isAdded) 0.5f else 1.0f),
                        Shapes.roundedCorner(AppTheme.dimensions(composerImpl).tile.cornerRadius)
                    ),
                    1.0f
                )
                // Both gradient brushes are built from the lists that were always given at least
                // two colors above.
                val borderBrush = Gradients.linear(tileBorder, 0.0f, 0.0f, 14)
                val borderShape = Shapes.roundedCorner(AppTheme.dimensions(composerImpl).tile.cornerRadius)
                val tile = androidx.compose.foundation.a_2.a(
                    clipped.then(BorderModifierNodeElement(2f, borderBrush, borderShape)),
                    Gradients.linear(tileBackground, 0.0f, 0.0f, 14),
                    null,
                    6
                )
                // The interaction source is created once and then read back from its slot on later
                // passes. It is shared by the long-press and click handling of the tile.
                val rememberedSource = composerImpl.rememberedValue()
                val interactionSource = (if (rememberedSource === empty) {
                    InteractionSources.remember(composerImpl)
                } else {
                    rememberedSource
                }) as InteractionSource
                // The long-press wrapper is rebuilt when onEditingLongPress reads 2048 in the
                // second word or isEditing changed.
                val longPressInvalid = ((dirty1 and 0x1c00) == 2048) or (editingBits == 536870912)
                var longPressCallback = composerImpl.rememberedValue()
                if (longPressInvalid || longPressCallback === empty) {
                    longPressCallback = LongPressCallback(isEditing, onEditingLongPress, 3)
                    composerImpl.updateRememberedValue(longPressCallback)
                }
                // The click wrapper captures four values and is rebuilt when any of them changes:
                // isEditing, onEditingSavePress (256), onButtonClick (32) or experienceType. The
                // experienceType test is true when its field reads 32 or, with bit 0x40 set, when
                // its instance differs.
                val clickInvalid = (editingBits == 536870912) or
                    ((dirty1 and 0x380) == 256) or
                    ((dirty1 and 0x70) == 32) or
                    !((dirty and 0x70) != 32 &&
                        ((dirty and 0x40) == 0 || !composerImpl.changedInstance(experienceType)))
                var clickCallback = composerImpl.rememberedValue()
                if (clickInvalid || clickCallback === empty) {
                    clickCallback = TileClickCallback(isEditing, onEditingSavePress, onButtonClick, experienceType)
                    composerImpl.updateRememberedValue(clickCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val clickableTile = androidx.compose.foundation.a_2.i(
                    tile,
                    interactionSource,
                    longPressCallback as () -> Unit,
                    clickCallback as () -> Unit,
                    444
                )
                val tilePolicy = ColumnPolicies.columnMeasurePolicy(arrangement, horizontalAlignment, composerImpl, 54)
                val tileKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val tileLocals = composerImpl.currentCompositionLocalMap
                val tileModifier = ModifierMaterializer.materialize(composerImpl, clickableTile)
                // The inner tile column is the third nested node. It holds only the icon and is
                // closed by the first endNode after the icon.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdaters.update(composerImpl, tilePolicy, setMeasurePolicy)
                NodeUpdaters.update(composerImpl, tileLocals, setCompositionLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != tileKeyHash) {
                    CompositeKeyHashes.update(tileKeyHash, composerImpl, tileKeyHash, setKeyHash)
                }
                NodeUpdaters.update(composerImpl, tileModifier, setModifier)
                // Each branch uses its own replace-group key, so a tile that gains or loses its
                // icon does not reuse the other branch's slots. The icon's flags come from bits 13
                // to 15, shifted down by 12.
                val iconShown: Unit?
                if (icon == null) {
                    composerImpl.startReplaceGroup(969527356)
                    composerImpl.endReplaceGroup()
                    iconShown = null
                } else {
                    composerImpl.startReplaceGroup(1139653733)
                    com.google.android.gms.internal.play_billing.C_2.e(
                        icon, null, IconSize(64), composerImpl, ((dirty shr 12) and 0xe) or 0x180
                    )
                    composerImpl.endReplaceGroup()
                    iconShown = Unit
                }
                if (iconShown == null) {
                    Bitmaps.create(24, 24, 0, 28)
                }
                composerImpl.endNode()
                // The badge appears only while editing a tile that can be added or removed. In
                // every other state an empty group with a different key is opened instead.
                if (isEditing && canAddRemove) {
                    composerImpl.startReplaceGroup(2026698566)
                    val badgePosition = androidx.compose.foundation.layout.a_2.g(
                        boxScope.a(androidx.compose.foundation.layout.c_2.j(base, 25f), Alignments.TopEnd),
                        0f,
                        -12f
                    )
                    // The add/remove wrapper is rebuilt when onAddRemoveClick reads 16384 in the
                    // second word.
                    val addRemoveInvalid = (dirty1 and 0xe000) == 16384
                    var addRemoveCallback = composerImpl.rememberedValue()
                    if (addRemoveInvalid || addRemoveCallback === empty) {
                        addRemoveCallback = InvokeCallback(14, onAddRemoveClick)
                        composerImpl.updateRememberedValue(addRemoveCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val badgeClickable = androidx.compose.foundation.a_2.h(
                        badgePosition, false, null, null, addRemoveCallback as () -> Unit, 15
                    )
                    val badgePolicy = BoxPolicies.boxMeasurePolicy(Alignments.Center, false)
                    val badgeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val badgeLocals = composerImpl.currentCompositionLocalMap
                    val badgeModifier = ModifierMaterializer.materialize(composerImpl, badgeClickable)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdaters.update(composerImpl, badgePolicy, setMeasurePolicy)
                    NodeUpdaters.update(composerImpl, badgeLocals, setCompositionLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != badgeKeyHash) {
                        CompositeKeyHashes.update(badgeKeyHash, composerImpl, badgeKeyHash, setKeyHash)
                    }
                    NodeUpdaters.update(composerImpl, badgeModifier, setModifier)
                    // (dirty shr 18) and 0x70 moves isAdded's field from bits 22 to 24 into bits 4
                    // to 6, the field AddRemoveBadge reads for its second argument. Example: a
                    // changed isAdded sets 8388608, which becomes 32.
                    AddRemoveBadge(0.0f, isAdded, composerImpl, (dirty shr 18) and 0x70)
                    composerImpl.endNode()
                } else {
                    composerImpl.startReplaceGroup(2018600684)
                }
                // This closes whichever badge group was opened. The following endNode closes the
                // square box, so the title is emitted as the column's second child.
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                val titleModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                    0.0f,
                    8f,
                    0.0f,
                    0.0f,
                    13
                )
                val titleColor = AppTheme.palette(composerImpl).title.color
                // (dirty shl 3) and 0xe000 moves style's field from bits 10 to 12 up three places,
                // so the change state of style travels with the call.
                TextComposables.text(
                    titleModifier,
                    titleText,
                    null,
                    ColorValue(titleColor),
                    style,
                    TextAlignment(3),
                    Int.MAX_VALUE,
                    0,
                    composerImpl,
                    ((dirty shl 3) and 0xe000) or 0x180006,
                    132
                )
                // This closes the outer column. Every startReusableNode in this function is
                // matched by exactly one endNode on the executing path.
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            // The restarter receives all fifteen arguments and both original flag words, so a
            // restart repeats the same call.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ExperienceTileRestarter(
                    modifier,
                    experienceType,
                    appKitTitle,
                    style,
                    icon,
                    backgroundColors,
                    borderColors,
                    isAdded,
                    canAddRemove,
                    isEditing,
                    scale,
                    onButtonClick,
                    onEditingSavePress,
                    onEditingLongPress,
                    onAddRemoveClick,
                    changed,
                    changed1
                )
            }
        }

        /**
         * Draws a circular badge with one of two icons depending on isAdded. The size argument is
         * never compared for changes: its field is forced to 6, so only isAdded decides whether
         * the body runs.
         */
        @JvmStatic
        fun AddRemoveBadge(size: Float, isAdded: Boolean, composer: Composer, changed: Int) {
            var badgeSize = size
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(733450438)
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(isAdded)) 32 else 16)
            }
            // Example: with changed of 0 and isAdded unchanged, dirty is 6|16 = 22, and 22 & 0x13
            // = 18, so composition skips.
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                // The badge is always drawn at a fixed size.
                badgeSize = 25f
                val base = BaseModifier.INSTANCE
                val circle = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.j(base, badgeSize),
                    AppTheme.palette(composerImpl).badge.background,
                    Shapes.Circle
                )
                val center = Alignments.Center
                val boxPolicy = BoxPolicies.boxMeasurePolicy(center, false)
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composerImpl, circle)
                val factory = NodeSetters.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdaters.update(composerImpl, boxPolicy, NodeSetters.SetMeasurePolicy)
                NodeUpdaters.update(composerImpl, localMap, NodeSetters.SetResolvedCompositionLocals)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    CompositeKeyHashes.update(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                NodeUpdaters.update(composerImpl, materialized, NodeSetters.SetModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val painter: Painter
                // The two branches use separate replace-group keys and separate drawable
                // resources. The badge's content color tints whichever painter is chosen.
                if (isAdded) {
                    composerImpl.startReplaceGroup(-861144624)
                    painter = PainterResources.painterResource(composerImpl, 2131231533)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-861056057)
                    painter = PainterResources.painterResource(composerImpl, 2131232153)
                    composerImpl.endReplaceGroup()
                }
                IconComposables.icon(
                    painter,
                    boxScope.a(base, center),
                    AppTheme.palette(composerImpl).badge.content,
                    composerImpl,
                    48
                )
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            // badgeSize is passed to the restarter: it is 25 after the body ran, or the caller's
            // size when the body was skipped.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = AddRemoveBadgeRestarter(badgeSize, changed, isAdded)
            }
        }

        @JvmStatic
        fun isSameValue(a: Long, b: Long): Boolean {
            return a == b
        }

        /**
         * Configures a ViewStub inside RemoteViews and returns the id the inflated view will have.
         * A caller-supplied inflatedId is used as-is. Otherwise a fresh id is taken from the
         * translation context's shared counter.
         */
        @JvmStatic
        fun setupViewStub(
            remoteViews: RemoteViews,
            translationContext: RemoteTranslationContext,
            viewStubId: Int,
            layoutResId: Int,
            inflatedId: Int?
        ): Int {
            // -1 is View.NO_ID. A stub without an id cannot be addressed by the RemoteViews
            // actions below.
            if (viewStubId == -1) throw IllegalArgumentException("viewStubId must not be View.NO_ID")
            val finalId: Int
            if (inflatedId != null) {
                finalId = inflatedId
            } else {
                // The counter is incremented before the limit check. Once the count reaches
                // ViewIds.MaxCount, every later call keeps throwing.
                val next = translationContext.viewIdCounter.incrementAndGet()
                if (next >= ViewIds.MaxCount) {
                    throw IllegalStateException("There are too many views")
                }
                // Example: if the counter stood at 4, next is 5 and the returned id is
                // ViewIds.FirstId + 5.
                finalId = next + ViewIds.FirstId
            }
            // A caller-supplied inflatedId of -1 skips this action and is returned unchanged. A
            // layoutResId of 0 skips setting the layout resource.
            if (finalId != -1) remoteViews.setInt(viewStubId, "setInflatedId", finalId)
            if (layoutResId != 0) remoteViews.setInt(viewStubId, "setLayoutResource", layoutResId)
            // Setting a ViewStub visible makes it inflate, and RemoteViews applies actions in
            // order. The inflated id and layout must therefore be set before this line for
            // inflation to use them.
            remoteViews.setViewVisibility(viewStubId, View.VISIBLE)
            return finalId
        }

        /**
         * Samples the start of a buffer to judge whether it reads as text. At most the first 64
         * bytes are copied into a fresh buffer, and at most 16 code points are checked. An empty
         * source passes, because the loop ends at once and true is returned.
         */
        @JvmStatic
        fun isPrintableText(source: Buffer): Boolean {
            return try {
                val buffer = Buffer()
                source.copyTo(buffer, 0L, source.size.coerceAtMost(64L))
                for (i in 0 until 16) {
                    if (buffer.exhausted()) break
                    val codePoint = buffer.readUtf8CodePoint()
                    // Whitespace controls such as tab and newline are allowed. Any other ISO
                    // control code point, such as 0x00, fails the check.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                true
            } catch (exception: EOFException) {
                false
            }
        }
    }
}

/** The node-property writes of the inlined Layout calls above: Updater.set on the current node. */
private object NodeUpdaters {
    /**
     * Wraps Updater.set on the current node, which stores the value in the next slot and runs the
     * setter only on insertion or when the value differs.
     */
    fun <V> update(composer: androidx.compose.runtime.Composer, value: V, block: androidx.compose.ui.node.ComposeUiNode.(V) -> Unit) =
        Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(value, block)
}

/** The compositeKeyHash write of the same calls: remembers the hash and applies it to the node. */
private object CompositeKeyHashes {
    /**
     * Callers check insertion or a mismatch with the remembered hash first. This method then
     * stores the hash unconditionally and applies the setter to the current node.
     */
    fun update(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}
