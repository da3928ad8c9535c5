/*
 * Content section for a completed test side that supplies its layout and holds two bindings
 * assigned from outside. Reading either binding before it is assigned throws.
 */
package io.mimi.sdk.testflow.steps.completed.sidecompleted

import android.view.View
import bindings.ImageBinding
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection
import androidx.viewbinding.ViewBinding as SectionBinding

class TestSideCompletedContentSection(view: View) : ContentSection(view) {

	override val layoutId: Int = R.layout.test_side_complete_content
	
	lateinit var contentBinding: ImageBinding

	lateinit var binding: SectionBinding
	
}
