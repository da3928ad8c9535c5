package io.mimi.sdk.testflow.steps.dallalin.test

import bindings.ErrorBinding
import bindings.ImageBinding

import android.view.View

import io.mimi.sdk.ux.flow.view.ContentSection

/**
 * The three bindings are lateinit, so reading one before it is assigned throws.
 */
internal class TestContentSection(view: View) : ContentSection(view) {
    override val layoutId: Int = 2131559126
    lateinit var headerBinding: ErrorBinding
    lateinit var binding: ImageBinding
    lateinit var footerBinding: ImageBinding
}
