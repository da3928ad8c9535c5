package app.state5

import app.ui.compose2.UiHelpers

/** The loading status of a load that finished with its value. */
object ResultUnit : UiHelpers()
