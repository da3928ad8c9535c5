/*
 * Draws one lazy-list item per call. The composable invoke operator reads items[index] and
 * branches on variant. The item is cast to a promotion, a shortcut type, an audio-app pair or a
 * shortcut category, and the matching card, text action or tile is drawn. What selected means
 * depends on the branch: a list whose last index suppresses the trailing spacer, a value compared
 * by equality, a String key, or a category compared by class. Each click handler is remembered per
 * onClick and item, so recomposition reuses it.
 */
package app.zalmemex

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.ShortcutClick
import app.coroutines.selection.TextAction
import app.layout.Throwables
import app.levels.LevelSize
import app.levels.PromotionItem as PromotionInfo
import app.promotion.compact.CompactPromotionCard
import app.promotion.large.LargePromotionCard
import app.shortcut.ShortcutActionConfig as AudioApp
import app.shortcut.ActionButton as ButtonTrigger
import app.shortcut.ShortcutCategory.General as DefaultTrigger
import app.shortcut.AI as MotionTrigger
import app.shortcut.ShortcutType as ShortcutMode
import app.shortcut.ShortcutType as ShortcutModeType
import app.shortcut.ShortcutCategory as ShortcutTrigger
import app.shortcut.ShortcutCategory.HotWords as VoiceTrigger
import app.shortcut.ShortcutCategory.DisplayView as WidgetTrigger
import theme.AppTheme
import app.ui.compose3.TestTags as ComposeHelpers
import app.ui.text.resolveString
import app.ui.tiles.AppShortcutTile
import app.util.renderVerticalSpacer
import com.rentenia.earbuds.R

/**
 * Item content for the lazy lists of the brand space and shortcut screens;
 * [variant] selects which kind of list item is rendered.
 */
class ShortcutItemContent(
  private val items: List<*>,
  private val selected: Any?,
  private val onClick: (Any?) -> Unit,
  private val variant: Int,
) {
  /**
   * The promotions list is stored as selected, not as items, and variant is fixed to 0. Only
   * branch 0 reads it, to decide where the spacers go.
   */
  constructor(items: List<*>, onClick: (Any?) -> Unit, promotions: List<*>) : this(items, promotions, onClick, 0)

  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    // Any variant other than 0, 1 or 2 falls to the category branch. A wrong variant for the items
    // list fails at the cast with a ClassCastException.
    when (variant) {
      0 -> {
        val item = items[index] as PromotionInfo
        // Only LevelSize.LARGE gets the large card; every other size gets the compact one. The
        // trailing argument to ItemClick differs between the two handlers.
        if (item.size == LevelSize.LARGE) {
          // Keyed on onClick and item, so the handler object is rebuilt only when one of them
          // changes.
          val handler = remember(onClick, item) { ItemClick(onClick, item, 0) }
          LargePromotionCard(null, item, handler)
        } else {
          val handler = remember(onClick, item) { ItemClick(onClick, item, 1) }
          CompactPromotionCard(null, item, handler)
        }

        // With three promotions, lastIndex is 2, so spacers follow indices 0 and 1 but not the
        // last card.
        if (index != (selected as List<*>).lastIndex) {
          renderVerticalSpacer(20)
        }
      }
      1 -> {
        val item = items[index] as ShortcutMode
        // Selection is plain equality against the selected value.
        val isSelected = selected == item
        // Only CALL and GENERAL are handled; any other ShortcutType throws here before anything is
        // drawn.
        val kind = if (item == ShortcutModeType.CALL) {
          "call"
        } else if (item == ShortcutModeType.GENERAL) {
          "general"
        } else {
          throw NoWhenBranchMatchedException()
        }

        // Gives tags such as shortcuts_call_shortcut, built from the same word chosen above.
        val tagged = ComposeHelpers.withTag(Modifier, "shortcuts_${kind}_shortcut")
        val label = resolveString(if (item == ShortcutModeType.CALL) R.string.shortcut_phone_call else R.string.shortcut_general)
        val handler = remember(onClick, item) { ShortcutClick(16, onClick, item) }
        TextAction(tagged, label, isSelected, handler)
        Throwables.spacer(8)
      }
      2 -> {
        val pair = items[index] as Pair<*, *>
        // The cast requires selected to be a String or null. A null selection matches a pair whose
        // first element is null.
        val isSelected = pair.first == selected as String?
        val tagged = ComposeHelpers.withTag(Modifier.size(78.dp), "shortcut_audio_app_${pair.first}")
        val horizontalSpacing = AppTheme.dimensions.spacing.medium
        val verticalSpacing = AppTheme.dimensions.spacing.medium
        val config = pair.second as AudioApp
        val icon = config.icon
        val handler = remember(onClick, pair) { ShortcutClick(17, onClick, pair) }
        AppShortcutTile(
          tagged,
          title = config.title,
          icon = icon,
          selected = isSelected,
          horizontalSpacing = horizontalSpacing,
          verticalSpacing = verticalSpacing,
          onClick = handler,
        )
        Throwables.spacer(8)
      }
      else -> {
        // Here selected must be a non-null category, or the cast below throws.
        val category = items[index] as ShortcutTrigger
        // Compares runtime classes, not values. Two categories of the same subclass count as
        // selected even if their fields differ.
        val isSelected = (selected as ShortcutTrigger).javaClass == category.javaClass
        val tagged = ComposeHelpers.withTag(Modifier, "shortcuts_${categoryName(category)}_shortcut")
        val label = resolveString(category.toStringResId())
        val handler = remember(onClick, category) { ShortcutClick(18, onClick, category) }
        TextAction(tagged, label, isSelected, handler)
        Throwables.spacer(8)
      }
    }
  }

  /**
   * Branch order matters: objects are matched by equality and subclasses by is-checks. A category
   * matching none of the branches throws.
   */
  private fun categoryName(category: ShortcutTrigger): String =
    when {
      category == WidgetTrigger -> "widget"
      category is ButtonTrigger -> "button"
      category == VoiceTrigger -> "voice"
      category is MotionTrigger -> "motion"
      category == DefaultTrigger -> "widget"
      else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * The name of a shortcut trigger (its category) as a string resource (the shortcuts sheet's
 * category rows show it too).
 */
internal fun ShortcutTrigger.toStringResId(): Int = when (this) {
  // Unlike categoryName, nothing throws here. General and any unlisted category fall to the else
  // branch and get the general label.
  WidgetTrigger -> R.string.shortcut_trigger_widget
  is ButtonTrigger -> R.string.shortcut_trigger_button
  VoiceTrigger -> R.string.shortcut_trigger_voice
  is MotionTrigger -> R.string.shortcut_trigger_motion
  else -> R.string.shortcut_general
}
