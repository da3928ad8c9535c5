package app.experience5

import android.view.View

/**
 * Click helpers for views: [action] runs on each click of the view.
 */
fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * Runs [effect] on the clicked view, then [action].
 */
fun View.setOnClickWith(effect: (View) -> Unit, action: () -> Unit) {
    setOnClickListener { view ->
        effect(view)
        action()
    }
}

/**
 * Click with the default effect: the view is briefly marked pressed before [action] runs.
 */
fun View.setOnClickDefault(action: () -> Unit) {
    setOnClickWith(::pressEffect, action)
}

/** Same as [setOnClickDefault]. */
fun View.onClickDefault(action: () -> Unit) = setOnClickDefault(action)

/** Same as [setOnClick]. */
fun View.onClick(action: () -> Unit) = setOnClick(action)

private fun pressEffect(view: View) {
    view.isPressed = true
    view.post { view.isPressed = false }
}
