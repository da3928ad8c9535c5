package io.mimi.sdk.testflow.steps.setup.headphones

import binding.HeadphoneSelectionBinding

import android.view.View

import io.mimi.sdk.ux.flow.view.ContentSection

internal class SetUpHeadphonesSelectionContentSection(view: View) : ContentSection(view) {
    override val layoutId: Int = 2131559132
    /**
     * Lateinit, so reading it before assignment throws an exception.
     */
    lateinit var binding: HeadphoneSelectionBinding

    /** The section's main view (the selection's scroll view), which HeadphoneSetupPresenter binds. */
    val root: View
        get() = getFirstChild()
}
