package app.ui.util

import com.rentenia.sdk.android.api.model.common.State

/** Yields only ON or OFF, never another State value (top-level form of MiscUtils' member). */
fun Boolean.toState(): State = if (this) State.ON else State.OFF
