package io.mimi.sdk.testflow.steps.setup.headphones

import bindings.ItemHeadphoneBinding

import android.view.View

import io.mimi.sdk.ux.flow.view.ContentSection

internal class SetUpHeadphonesSelectionContentSection(view: View) : ContentSection(view) {
    override val layoutId: Int = 2131559132
    /**
     * Lateinit, so reading it before assignment throws an exception.
     */
    lateinit var binding: ItemHeadphoneBinding
}
