/*
 * A content section with only a layout resource; it adds no views, bindings or logic.
 */
package io.mimi.sdk.testflow.steps.setup.absvol.greylist

import android.view.View

import io.mimi.sdk.ux.flow.view.ContentSection

internal class SetUpPhoneGreylistedAbsVolContentSection(view: View) : ContentSection(view) {

    override val layoutId: Int = 2131559138

}
