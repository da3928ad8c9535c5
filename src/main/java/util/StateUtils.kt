package util

import com.rentenia.sdk.android.api.model.common.State

/** true -> ON, false -> OFF. */
fun Boolean.toState(): State = if (this) State.ON else State.OFF
