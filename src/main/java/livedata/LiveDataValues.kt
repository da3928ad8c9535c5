package livedata

import androidx.lifecycle.LiveData
import app.livedata.requireValue as requireCurrentValue

/** The current value, for LiveData that always holds one; throws when it holds none (see app.livedata). */
fun <T> LiveData<T>.requireValue(): T = requireCurrentValue()
