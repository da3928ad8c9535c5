package io.mimi.sdk.testflow.steps.setup.headphones

import bindings.ErrorBinding

import android.view.View

import io.mimi.sdk.ux.flow.view.ContentSection

internal class SetUpHeadphonesCheckContentSection(view: View) : ContentSection(view) {

    override val layoutId: Int = 2131559135
    /**
     * Lateinit, so any access before assignment throws an exception.
     */
    lateinit var binding: ErrorBinding

    /** The headphone check views (image and title), bound by app.headphones.HeadphoneCheckFlow. */
    lateinit var c: app.headphones.HeadphoneCheckBinding
}
