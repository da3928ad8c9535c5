/*
 * Content section for the finished practice round that only supplies its layout resource.
 */
package io.mimi.sdk.testflow.steps.completed.practicecompleted

import android.view.View
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection

class PracticeCompleteContentSection(view: View) : ContentSection(view) {

    override val layoutId: Int = R.layout.practice_complete_content
}
