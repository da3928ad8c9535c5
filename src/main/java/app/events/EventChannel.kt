package app.events

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A live event: each value set or posted is delivered once, to one observer, so a navigation or
 * message event is not repeated when the screen is recreated.
 */
open class EventChannel : MutableLiveData<Any?>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: Any?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Posts the event from any thread. */
    fun send(event: Any?) {
        postValue(event)
    }

    /** Posts the event from any thread. */
    fun sendEvent(event: Any?) {
        postValue(event)
    }

    /** Posts the event from any thread. */
    fun post(event: Any?) {
        postValue(event)
    }
}
