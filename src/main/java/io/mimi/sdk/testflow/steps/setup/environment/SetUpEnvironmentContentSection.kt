/*
 * Supplies only a layout resource for a content section, adding no bindings or behaviour.
 */
package io.mimi.sdk.testflow.steps.setup.environment

import android.view.View

import io.mimi.sdk.ux.flow.view.ContentSection

internal class SetUpEnvironmentContentSection(view: View) : ContentSection(view) {

    override val layoutId: Int = 2131559133

}
