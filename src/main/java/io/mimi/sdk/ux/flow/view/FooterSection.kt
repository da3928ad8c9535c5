package io.mimi.sdk.ux.flow.view

import android.view.View
import qu.ContentSectionView

/**
 *
 * Represents the **footer container** view of a flow step.
 *
 * ## Requirement:
 * - It exposes a footer button whose text, enabled state and click action can be set.
 *
 */
abstract class FooterSection(view: View): ContentSectionView(view) {
    /**
     * Sets the text displayed on the footer button.
     */
    abstract fun setButtonText(text: String)

    /**
     * Enables or disables the footer button.
     */
    abstract fun setButtonEnabled(enabled: Boolean)

    /**
     * Sets the action to be performed when the footer button is clicked.
     *
     * @param action The action to be triggered on click.
     */
    abstract fun setButtonAction(action: () -> Unit)
}
