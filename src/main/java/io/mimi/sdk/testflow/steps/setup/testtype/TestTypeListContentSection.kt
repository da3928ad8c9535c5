/*
 * A content section that contributes only its layout resource, with no bindings.
 */
package io.mimi.sdk.testflow.steps.setup.testtype

import android.view.View

import io.mimi.sdk.ux.flow.view.ContentSection

internal class TestTypeListContentSection(view: View) : ContentSection(view) {

    override val layoutId: Int = 2131559146

}
