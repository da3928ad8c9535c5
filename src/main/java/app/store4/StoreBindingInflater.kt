/*
 * Inflates the bundle-detail layout into a StoreBinding, attaching it to the parent only when
 * asked and requiring its nested fragment container.
 */
package app.store4

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.databinding.StoreBinding
import com.rentenia.earbuds.R

object StoreBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> StoreBinding {
  override fun invoke(inflater: LayoutInflater, group: ViewGroup, attachToRoot: Boolean): StoreBinding {
    val view = inflater.inflate(R.layout.fragment_bundle_detail, group, false)
    if (attachToRoot) {
      group.addView(view)
    }
    val views = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment)
    if (views == null) {
      val name = view.resources.getResourceName(R.id.fragment)
      // The message names the resource of the missing container id.
      throw NullPointerException("Missing required view with ID: ".plus(name))
    }
    // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
    return StoreBinding(view as FrameLayout, views)
  }
}
