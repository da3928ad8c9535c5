package app.binding

import android.view.View

/**
 * The view tagged [tag] under this root (the auth-flow layouts mark the views their bindings hold
 * with android:tag); a missing one fails as a generated binding does.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : View> View.requireTagged(tag: String): T =
    (findViewWithTag<View>(tag) ?: throw NullPointerException("Missing required view with tag: $tag")) as T
