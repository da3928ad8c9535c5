/*
 * Header section whose title and subtitle views are looked up by id on each call. setBackVisible
 * toggles the subtitle container rather than a back control.
 */
package io.mimi.sdk.testflow.steps

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.HeaderSection

class TitleSubtitleHeaderSection(view: View) : HeaderSection(view) {

	override val layoutId: Int = R.layout.header_section_with_subtitle

	override fun setBackVisible(visible: Boolean) {
		view.findViewById<ViewGroup>(R.id.subtitleLayout)!!.isVisible = visible
	}

	override fun setTitle(title: String) {
		view.findViewById<TextView>(R.id.title)!!.text = title
	}

	fun setSubtitle(txt: String) {
		view.findViewById<TextView>(R.id.subtitle)!!.apply {
			// Blank or whitespace-only text hides the subtitle, but the text is still assigned.
			isVisible = !txt.isBlank()
			text = txt
		}
	}

}
