/*
 * Sets a header section's title text and shows or removes the frame that setBackVisible controls.
 * Both methods look up their views with !!, so a missing view throws.
 */
package io.mimi.sdk.ux.flow

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import io.mimi.sdk.ux.flow.view.HeaderSection

class TitleHeaderSection(view: View) : HeaderSection(view) {

    override val layoutId: Int = 2131559201

    override fun setTitle(title: String) {
        sectionView.findViewById<TextView>(2131363419)!!.text = title
    }

    override fun setBackVisible(visible: Boolean) {
        val headerTitleLayout = sectionView.findViewById<FrameLayout>(2131362853)!!
        headerTitleLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
