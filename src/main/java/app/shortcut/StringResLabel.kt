package app.shortcut

import androidx.annotation.StringRes

/** StepLabel given as an Android string resource. */
data class StringResLabel(@StringRes val resId: Int) : StepLabel
