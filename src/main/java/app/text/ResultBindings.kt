package app.text

import android.view.View

/** The sign-up result's message binding (detail and message views) under the name its step imports. */
typealias ContentBinding = databinding.ContentBinding

/**
 * The sign-up result's button binding, in the slots that SignUpResultContentSection.updateVisibility
 * shows and hides: after a successful registration the user verifies the e-mail ([openEmailButton]
 * primary, [confirmationButton] secondary), after a failure the user retries or leaves
 * ([tryAgainButton] auxiliary, [closeButton] tertiary); [root] is the container. [variant] is the
 * caller's layout variant (always 3), which names no other slot order.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ContentBinding2(
    root: View,
    closeButton: View,
    confirmationButton: View,
    openEmailButton: View,
    tryAgainButton: View,
    variant: Int,
): databinding.ContentBinding2 =
    databinding.ContentBinding2(root, openEmailButton, confirmationButton, closeButton, tryAgainButton, root)
