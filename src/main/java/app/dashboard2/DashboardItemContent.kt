/*
 * Composes one dashboard entry for a given index: it reads items[index], picks that entry's icon
 * and label, and then renders either a reorderable entry or a plain ExperienceSection. Brand space
 * entries, matched by FeatureId.BRAND_SPACE, take their image from imageUrl, then a partner
 * drawable, then a themed fallback. They take their label from a partner string or from logoUrl.
 * When the item is editable and edit mode is on, the resolved values and callbacks go to
 * DashboardReorderableItem. Otherwise the callbacks are wrapped, remembered and passed to
 * ExperienceSection here. All inputs are constructor values fixed at creation, and one instance
 * serves every index.
 */
package app.dashboard2

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.appkit2.DrawableObj
import app.appkit2.FeatureId
import app.appkit2.IconSource
import app.appkit2.Identifier
import app.appkit2.ImageUrl
import app.appkit2.ResourceIdentifier
import app.appkit2.Value2
import app.experience.ui.ExperienceSection
import app.function.QuadFunction
import app.gesture.DragState
import app.panelcontrol.ExperienceButtonViewState
import app.theme.AppTheme
import app.ui.compose3.ComposeHelpers
import brand.PartnerBrand
import dragstate.DragStateHolder
import progress.ProgressCallback
import resources.ThemedDrawables
import obletix.ObleTixDefaults
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Holds the inputs that every call of apply reads; per-item data comes only from items[index],
 * while brand, logo, edit mode and callbacks are shared by all entries.
 */
class DashboardItemContent(
    items: List<ExperienceButtonViewState>,
    imageUrl: String?,
    brandId: String,
    logoUrl: String?,
    isEditMode: Boolean,
    dragData: DragState,
    onDragStarted: Function1<Any?, Any?>,
    onDragStopped: () -> Any?,
    isDragEnabled: Boolean,
    onLongPressed: () -> Any?,
    onTap: Function1<Any?, Any?>,
    dragState: DragStateHolder,
    progressState: ProgressCallback
) : QuadFunction<J.j_2, Int, Composer, Int, Unit> {

    /**
     * Indexed directly by apply's index argument, so an index outside 0 until items.size throws.
     */
    val items: List<ExperienceButtonViewState>
    /**
     * Read only for brand space items as their first image choice; null moves on to the partner
     * drawable.
     */
    val imageUrl: String?
    val brandId: String
    /**
     * Gives the brand space label when the brand is not a partner; null keeps the item's own
     * placeholder.
     */
    val logoUrl: String?
    val isEditMode: Boolean
    val dragData: DragState
    val onDragStarted: Function1<Any?, Any?>
    val onDragStopped: () -> Any?
    val isDragEnabled: Boolean
    val onLongPressed: () -> Any?
    val onTap: Function1<Any?, Any?>
    val dragState: DragStateHolder
    /**
     * Its state value must hold a Number, since apply casts it to get the progress float.
     */
    val progressState: ProgressCallback

    init {
        this.items = items
        this.imageUrl = imageUrl
        this.brandId = brandId
        this.logoUrl = logoUrl
        this.isEditMode = isEditMode
        this.dragData = dragData
        this.onDragStarted = onDragStarted
        this.onDragStopped = onDragStopped
        this.isDragEnabled = isDragEnabled
        this.onLongPressed = onLongPressed
        this.onTap = onTap
        this.dragState = dragState
        this.progressState = progressState
    }

    /**
     * Runs during composition with arg1 as the item index and arg3 as the caller's change bits;
     * these bits are merged with this method's own checks of scope and index to decide whether the
     * body can be skipped.
     */
    override fun apply(scope: J.j_2, arg1: Int, composer: Composer, arg3: Int): Unit {
        var flags: Int = arg3
        val index: Int = arg1
        // Marks whether the scope and index parameters changed since the last composition.
        if ((arg3 and 6) == 0) {
            flags = flags or (if (composer.changed(scope)) 4 else 2)
        }
        // Same scheme for the index in the 0x30 bits: 32 when it changed, 16 when it did not.
        if ((arg3 and 0x30) == 0) {
            flags = flags or (if (composer.changed(index)) 32 else 16)
        }
        // Example: with scope unchanged (2), index unchanged (16), bit 0x80 set and bit 1 clear,
        // flags and 0x93 equals 146, so shouldExecute is told nothing changed and the body may be
        // skipped.
        if (composer.shouldExecute((flags and 0x93) != 146, flags and 1)) {
            val item: ExperienceButtonViewState = items[index]
            // Every branch below opens its own replace group with a distinct key, even when the
            // group is empty, so that switching branches between compositions replaces that
            // group's slots instead of reusing mismatched ones.
            composer.startReplaceGroup(921977734)

            val zalmeMexId = FeatureId.BRAND_SPACE.id
            val isZalmeMex: Boolean = item.type.id == zalmeMexId
            val brandId = this.brandId

            // Resolve image: brand space items prefer the image URL, then the partner drawable, then the themed fallback
            var image: IconSource?
            if (isZalmeMex) {
                composer.startReplaceGroup(921912323)
                val imageUrl = this.imageUrl
                image = if (imageUrl != null) {
                    ImageUrl(imageUrl)
                } else {
                    null
                }
                if (image == null) {
                    composer.startReplaceGroup(922045902)
                    val brandDrawable: Drawable?
                    if (PartnerBrand.HAMA.names.contains(brandId)) {
                        composer.startReplaceGroup(30727107)
                        val context = composer.consume(LocalContext)
                        // Partner brands get a fixed drawable; reading it needs the Context from
                        // LocalContext.
                        brandDrawable = context.getDrawable(2131231875)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(30815364)
                        composer.endReplaceGroup()
                        brandDrawable = null
                    }
                    // A null drawable leaves image null, so the themed fallback below still runs.
                    image = if (brandDrawable != null) DrawableObj(brandDrawable) else null
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-108808504)
                    composer.endReplaceGroup()
                }
                if (image == null) {
                    composer.startReplaceGroup(922322670)
                    // Last resort for brand space items; if the themed lookup also returns null,
                    // image stays null and ExperienceSection gets no icon.
                    val fallbackDrawable = ThemedDrawables.resolve(composer.consume(LocalContext), 2130969525, 2131231813)
                    image = if (fallbackDrawable != null) DrawableObj(fallbackDrawable) else null
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-108808225)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(922390405)
                composer.endReplaceGroup()
                // Other item types use their own image as is, null included.
                image = item.image
            }

            val type = item.type
            val isZalmeMexLabel = type.id == zalmeMexId

            // Brand space items take the partner label, else the logo text when present
            var placeholder: Identifier = item.placeholder
            if (isZalmeMexLabel) {
                composer.startReplaceGroup(922594695)
                val brandLabel: ResourceIdentifier? = if (PartnerBrand.HAMA.names.contains(brandId)) {
                    ResourceIdentifier(2132017912)
                } else {
                    null
                }
                // Example: a partner brandId wins over any logoUrl; a non-partner brandId with a
                // null logoUrl leaves placeholder as item.placeholder.
                if (brandLabel == null) {
                    val logoUrl = this.logoUrl
                    val logoLabel: Value2? = if (logoUrl != null) Value2(logoUrl) else null
                    if (logoLabel != null) {
                        placeholder = logoLabel
                    }
                } else {
                    placeholder = brandLabel
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(922792165)
                composer.endReplaceGroup()
            }

            // Both conditions must hold: an editable item outside edit mode, or edit mode on a
            // non-editable item, takes the static branch.
            if (item.isEditable && isEditMode) {
                composer.startReplaceGroup(923051077)
                // Receives the already resolved placeholder and image, so the reorderable path
                // shows the same label and icon as the static one.
                val reorderableItem = DashboardReorderableItem(
                    scope, item, dragState, placeholder, image,
                    isEditMode, onDragStarted, onDragStopped, isDragEnabled,
                    onLongPressed, onTap, progressState
                )
                val content = m0.c_2.e(-1912295376, reorderableItem, composer)
                // Forwards only the scope bits of flags (mask 0xe), joined with a fixed constant;
                // dragData and the item type id go along with the content.
                com.google.common.util.concurrent.m_2.d(
                    scope, dragData, type.id, null, false, null, content, composer,
                    (flags and 0xe) or 0x180000
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(926801147)
                val baseModifier = androidx.compose.foundation.layout.c_2.d(J.j_2.a(scope), 1.0f)
                val typeId = type.id
                // The tag joins the prefix with the item type id, so two entries of the same type
                // share a tag.
                val taggedModifier = ComposeHelpers.withTag(baseModifier, "dashboard_$typeId")
                val colors = item.colors
                // Null item colors give null title colors.
                val titleColors: List<ComposeColor>? = colors?.map { c ->
                    ComposeColor(c.toArgb())
                }
                val bodyStyle = AppTheme.getTypography(composer).body
                // Throws ClassCastException if the state value is not a Number.
                val progressNum: Float = (progressState.state.value as Number).toFloat()
                // The tap feature takes a fixed color list from ObleTixDefaults; every other type
                // maps the item colors again, so for those types the title and gradient lists are
                // equal.
                val gradientList: List<ComposeColor>?

                if (typeId == FeatureId.SPOTIFY_TAP.id) {
                    val obleTixColors = ObleTixDefaults.colors
                    gradientList = listOf(
                        obleTixColors.featuresIconStart,
                        obleTixColors.featuresIconStart
                    )
                } else {
                    gradientList = colors?.map { c ->
                        ComposeColor(c.toArgb())
                    }
                }

                val onDragStarted = this.onDragStarted
                // changedInstance compares the item by identity, so a new but equal item object
                // still rebuilds the callback.
                val dragStartChanged = composer.changed(onDragStarted) or composer.changedInstance(item)
                // rememberedValue reads slots in sequence, so these three remember blocks must
                // keep their order; each callback is rebuilt only when its inputs changed or, on
                // first composition, when its slot still holds Composer.Empty.
                var dragStartCallback = composer.rememberedValue()
                val empty = Composer.Empty
                if (dragStartChanged || dragStartCallback === empty) {
                    dragStartCallback = DragStartCallback(onDragStarted, item, 1)
                    composer.updateRememberedValue(dragStartCallback)
                }
                val itemCallback = dragStartCallback as Function1<Any?, Unit>

                val isDragEnabled = this.isDragEnabled
                val onLongPressed = this.onLongPressed
                // The long-press handler depends on isDragEnabled and onLongPressed only, not on
                // the item.
                val longPressChanged = composer.changed(isDragEnabled) or composer.changed(onLongPressed)
                var longPressHandler = composer.rememberedValue()
                if (longPressChanged || longPressHandler === empty) {
                    longPressHandler = LongPressCallback(isDragEnabled, onLongPressed, 1)
                    composer.updateRememberedValue(longPressHandler)
                }
                val longPressSupplier = longPressHandler as () -> Any?

                val onTap = this.onTap
                val tapChanged = composer.changed(onTap) or composer.changedInstance(item)
                var tapHandler = composer.rememberedValue()
                if (tapChanged || tapHandler === empty) {
                    tapHandler = TapCallback(onTap, item, 1)
                    composer.updateRememberedValue(tapHandler)
                }
                val tapSupplier = tapHandler as () -> Any?

                ExperienceSection(
                    taggedModifier,
                    item.type,
                    placeholder,
                    bodyStyle,
                    image,
                    titleColors,
                    gradientList,
                    item.isCompleted,
                    item.isEditable,
                    isEditMode,
                    progressNum,
                    itemCallback,
                    onDragStopped,
                    longPressSupplier,
                    tapSupplier,
                    composer,
                    64,
                    0
                )
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            // Reached when the change bits allow skipping; the group keeps what it produced
            // before.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
