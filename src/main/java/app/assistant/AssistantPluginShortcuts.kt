/*
 * Supplies the assistant's single shortcut, "assistant.invoke", together with its categories and
 * its icon and label config. Triggering that shortcut emits InvokeAssistantEvent on the command
 * sender flow held by AssistantSessionHolder.
 */
package app.assistant

import app.assistantevents.InvokeAssistantEvent
import control.ControlAction
import app.logging.Logger
import app.shortcut.ShortcutCategory.DisplayView as ActionButtonSubCategory
import app.shortcut.AiSubCategoryType as AiSubCategory
import app.shortcut.ExtendedShortcutActionModel
import app.shortcut.ResourceId
import app.shortcut.ShortcutCategory as ShortcutAction
import app.shortcut.ShortcutActionConfig
import app.shortcut.ShortcutActionModel
import app.shortcut.ShortcutCallback
import app.shortcut.ShortcutCategory.HotWords as ShortcutCategory
import app.shortcut.ShortcutProvider
import app.shortcut.ShortcutType
import app.shortcut.ActionButton as ShortcutTypeAction
import app.shortcut.StringResLabel
import app.shortcut.AI as SubCategoryAction
import theme.AssistantTheme as ThemeTokens
import app.assistant.AssistantSessionHolder as SessionHolder

internal class AssistantPluginShortcuts : ShortcutProvider {
    /**
     * Categories attached to the invoke shortcut. They are built once per instance, while config
     * and shortcutActions are rebuilt on each read.
     */
    val actions: List<ShortcutAction> = listOf(
        ShortcutTypeAction(ShortcutType.DEFAULT),
        SubCategoryAction(AiSubCategory.DEFAULT),
        ActionButtonSubCategory,
        ShortcutCategory,
    )

    override val featureShortcutId: String
        get() = "shortcut.assistant"

    /**
     * A new one-element list on each read. Its id must stay equal to the string matched in
     * triggerShortcutAction, or triggering the shortcut does nothing.
     */
    override val shortcutActions: List<ShortcutActionModel>
        get() = listOf(
            ShortcutActionModel("assistant.invoke", config, actions, 7, ControlAction.ASSISTANT, 0),
        )

    override val shortcutExtendedActions: ExtendedShortcutActionModel?
        get() = null

    /**
     * Reads the theme on each access and uses the icon color for both entries of the pair.
     */
    override val config: ShortcutActionConfig
        get() {
            val colors = ThemeTokens.colors
            return ShortcutActionConfig(
                ResourceId(
                    2131231871,
                    null,
                    Pair(colors.iconColor, colors.iconColor),
                    15,
                ),
                StringResLabel(2132017775),
            )
        }

    override fun triggerShortcutAction(
        shortcutActionId: String,
        callback: ShortcutCallback,
    ) {
        // Ids other than "assistant.invoke" fall through with no effect, and the callback is not
        // invoked on any path.
        when (shortcutActionId) {
            "assistant.invoke" -> {
                Logger.log("AST | AssistantPluginShortcuts | Assistant was triggered from shortcuts: $shortcutActionId")
                // As in the feature's close, the tryEmit result is ignored.
                SessionHolder.component.dependencies().commandSender.value.channel.flow.tryEmit(InvokeAssistantEvent)
            }
        }
    }
}
