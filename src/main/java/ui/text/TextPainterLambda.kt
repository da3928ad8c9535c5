/*
 * A composable lambda object that renders one of two UI pieces when invoked with a Composer and
 * change flags. The constructor used sets kind and fills only its own fields, leaving the others
 * null, and invoke switches on kind. Kind 0 forwards the drawable, texts and callbacks to
 * UiHelpers.textPainter. Kind 1 resolves strings and theme colors, then draws a text button
 * through DatabaseTransactions.textButton.
 */
package ui.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui6.UiHelpers
import android.graphics.drawable.Drawable
import database.DatabaseTransactions
import labels.LabelStrings
import resources.ResourceStrings
import app.theme.RenteniaTheme
import java.util.Locale

class TextPainterLambda : Function2<Composer, Int, Unit> {
    constructor(
        drawable: Drawable,
        content: String,
        title: String,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        changed: Int,
        textRes: Int
    ) {
        // Kind 0 selects the textPainter branch in invoke, and primaryLabelRes, secondaryLabelRes
        // and modifier stay null.
        this.kind = 0
        this.drawable = drawable
        this.content = content
        this.title = title
        this.onClick = onClick
        this.onLongClick = onLongClick
        this.changed = changed
        this.textRes = textRes
    }

    constructor(
        changed: Int,
        textRes: Int,
        primaryLabelRes: Int?,
        secondaryLabelRes: Int?,
        modifier: Modifier,
        onClick: () -> Unit,
        onLongClick: () -> Unit
    ) {
        // Kind 1 selects the text-button branch, and drawable, content and title stay null.
        this.kind = 1
        this.changed = changed
        this.textRes = textRes
        this.primaryLabelRes = primaryLabelRes
        this.secondaryLabelRes = secondaryLabelRes
        this.modifier = modifier
        this.onClick = onClick
        this.onLongClick = onLongClick
    }

    /**
     * The property initializers below run before either constructor body, so the values those
     * bodies assign replace these defaults.
     */
    private var drawable: Drawable? = null
    private var content: String? = null
    private var title: String? = null
    private var onClick: (() -> Unit)? = null
    private var onLongClick: (() -> Unit)? = null
    private var changed: Int = 0
    private var textRes: Int = 0

    private var primaryLabelRes: Int? = null
    private var secondaryLabelRes: Int? = null
    private var modifier: Modifier? = null
    private var kind : Int = 0

    override fun invoke(composer: Composer, flags: Int) {
        when (this.kind) {
            0 -> {
                // The incoming flags are ignored here. The stored changed value, with bit 0 set,
                // goes through updateChangedFlags instead.
                UiHelpers.textPainter(drawable, content, title, onClick, onLongClick, composer, updateChangedFlags(changed or 1), textRes)
            }
            1 -> {
                // First argument: whether the low two flag bits differ from 2, e.g. flags 2 gives
                // false and flags 0 gives true. Second argument: bit 0. When shouldExecute returns
                // false, the whole group is skipped.
                if (!(composer.shouldExecute((flags and 3) != 2, flags and 1))) {
                    composer.skipToGroupEnd()
                } else {
                    // In this branch, changed is read as a string resource id, and textRes gives
                    // the content description.
                    val label: String = ResourceStrings.get(composer, this.changed)
                    val containerColor: Long = RenteniaTheme.colors(composer).textPrimary
                    val contentDescription: String = ResourceStrings.get(composer, this.textRes)
                    val contentColor: Long = RenteniaTheme.colors(composer).textPrimary
                    val secondaryColor: Long = RenteniaTheme.colors(composer).textSecondary
                    // The same 20f value is passed for two consecutive textButton arguments.
                    val height: Float = 20f
                    val accentColor: Long = RenteniaTheme.colors(composer).accent
                    val secondAccentColor: Long = RenteniaTheme.colors(composer).accent
                    val buttonColor: Long = RenteniaTheme.colors(composer).background
                    // Both label texts are uppercased with Locale.ROOT, so the result does not
                    // depend on the device language.
                    val mainImportanceType: String = LabelStrings.get(this.primaryLabelRes, composer).uppercase(Locale.ROOT)
                    val desImportanceColor: Long = RenteniaTheme.colors(composer).textPrimary
                    val desImportanceType: String = LabelStrings.get(this.secondaryLabelRes, composer).uppercase(Locale.ROOT)
                    DatabaseTransactions.textButton(modifier, label, containerColor, contentDescription, contentColor, null, 0L, secondaryColor, height, height, mainImportanceType, accentColor, secondAccentColor, 0f, buttonColor, desImportanceType, desImportanceColor, null, onClick, onLongClick, composer, 905969664, 0, 139360)
                }
            }
        }
    }
}
