/*
 * A UiHelpers subtype that carries the exception behind a failure.
 */
package app.state5

import app.ui.compose2.UiHelpers

data class Failure(
    val cause: Exception
) : UiHelpers()
