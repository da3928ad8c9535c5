/*
 * A content section defined solely by its layout resource, with no further behaviour.
 */
package io.mimi.sdk.testflow.steps.setup.phone

import android.view.View

import io.mimi.sdk.ux.flow.view.ContentSection

internal class SetUpPhoneContentSection(view: View) : ContentSection(view) {

    override val layoutId: Int = 2131559136
}
