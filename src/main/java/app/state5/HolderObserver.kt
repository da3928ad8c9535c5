package app.state5

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observer of a StateObservable that hands each state to a LiveData: kind 0 posts it (safe from
 * any thread), kind 1 sets it at once (for collectors on the main thread).
 */
class HolderObserver(private val holder: MutableLiveData<Any?>, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            holder.postValue(value)
        } else {
            holder.value = value
        }
    }
}
