package io.mimi.sdk.ux.flow.view

import android.view.View
import qu.ContentSectionView

/**
 *
 * Represents the **header container** view of a flow step.
 *
 * ## Requirements:
 * - It can show or hide a back button.
 * - Binds the text title to the section's title.
 *
 */
abstract class HeaderSection(view: View): ContentSectionView(view) {
    /**
     * Sets the title displayed in the header.
     */
    abstract fun setTitle(title: String)

    /**
     * Toggles visibility of the back navigation button.
     */
    abstract fun setBackVisible(visible: Boolean)
}
