package io.mimi.sdk.ux.flow.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import qu.ContentSectionView

/**
 *
 * Represents the **content container** view of a flow step.
 *
 * ## Requirement:
 * - The wrapped view is a `ViewGroup` whose first child is the step's main view.
 *
 */
abstract class ContentSection(view: View): ContentSectionView(view) {
    /**
     *
     * Returns the first child of this view's [ViewGroup].
     *
     */
    fun getFirstChild(): View = (view as ViewGroup).children.first()
}
