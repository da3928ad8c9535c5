package app.util4

import androidx.lifecycle.LiveData

/** The current value of this LiveData; fails when it holds none yet. */
@JvmName("requireValueOf")
fun <T> LiveData<T>.requireValue(): T =
    value ?: throw IllegalStateException("LiveData has no value yet")

/** The current value of [liveData]; fails when it holds none yet. */
fun <T> requireValue(liveData: LiveData<T>): T = liveData.requireValue()
