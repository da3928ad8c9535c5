/*
 * Turns displayed steps into shortcut buttons and keeps their input order. A step becomes a button
 * only if its icon is a resource id that resolves to a drawable in the component's app context.
 */
package shortcuts

import android.content.Context
import app.display.ShortcutStep as FotaStep
import app.display.ShortcutActionId as ShortcutAction
import app.events.ShortcutButton
import app.shortcut.ImageUrl
import app.shortcut.ResourceId
import app.shortcut.StringResLabel
import app.shortcut.StringTitle
import app.shortcuts.inject.ShortcutsComponent as ShortcutsModule
import app.dispatch3.DrawableLookup as AppUtils

class ShortcutButtonsLoader(
    private val shortcutsModule: ShortcutsModule,
) {
    suspend fun load(displayedSteps: List<FotaStep>): List<ShortcutButton> {
        // Throws ClassCastException unless appContext is an Android Context.
        val context = shortcutsModule.appContext as Context

        // Steps with priority 4 or higher get no button
        return displayedSteps.filter { it.priority < 4 }.mapNotNull {
            val shortcut = ShortcutAction(it.actionId.id, it.actionId.name)
            // Because this when is used as an expression, it must cover every title kind, so a new
            // title type needs a branch here.
            val shortcutName = when (val title = it.shortcut.title) {
                is StringResLabel -> context.getString(title.resId)
                is StringTitle -> title.text
            }

            when (val icon = it.shortcut.icon) {
                is ImageUrl -> null
                is ResourceId -> {
                    // A resource id with no drawable returns null, and mapNotNull then drops that
                    // step. For example, a priority 2 step whose drawable is found yields a button
                    // with priority 2.
                    AppUtils.getDrawableById(icon.resId, context)?.let { iconDrawable ->
                        ShortcutButton(
                            action = shortcut,
                            label = shortcutName,
                            priority = it.priority,
                            icon = iconDrawable
                        )
                    }
                }
                // Any other icon kind has no drawable resource: no button.
                else -> null
            }
        }
    }
}
