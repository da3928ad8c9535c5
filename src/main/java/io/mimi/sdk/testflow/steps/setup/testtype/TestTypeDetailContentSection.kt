/*
 * A content section that supplies its layout resource and holds a private IndexedCallback created
 * with the argument 11.
 */
package io.mimi.sdk.testflow.steps.setup.testtype

import android.view.View

import callbacks.IndexedCallback

import io.mimi.sdk.ux.flow.view.ContentSection

internal class TestTypeDetailContentSection(view: View) : ContentSection(view) {

    override val layoutId: Int = 2131559145
    private val itemFactory = IndexedCallback(11)

}
