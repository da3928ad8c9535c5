/*
 * Declares a content section that supplies only its layout resource, with no bindings or
 * behaviour.
 */
package io.mimi.sdk.testflow.steps.setup.absvol.blacklist

import android.view.View

import io.mimi.sdk.ux.flow.view.ContentSection

internal class SetUpPhoneBlacklistedAbsVolContentSection(view: View) : ContentSection(view) {

    override val layoutId: Int = 2131559137

}
