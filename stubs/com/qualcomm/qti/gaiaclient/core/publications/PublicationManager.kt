// Stand-in for the Qualcomm GAIA client library (not served by any registry): keeps the registered
// subscribers and hands each publication to those listening to its subscription, on the thread
// their execution type asks for.
package com.qualcomm.qti.gaiaclient.core.publications

import android.os.Handler
import android.os.Looper
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscription
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PublicationManager {

    private val subscribers = CopyOnWriteArraySet<Subscriber>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val background: ExecutorService = Executors.newSingleThreadExecutor()

    fun subscribe(subscriber: Subscriber) {
        subscribers.add(subscriber)
    }

    fun unsubscribe(subscriber: Subscriber) {
        subscribers.remove(subscriber)
    }

    /**
     * Calls [action] for every subscriber of [subscription] that is a [type].
     */
    fun <T : Subscriber> publish(subscription: Subscription, type: Class<T>, action: (T) -> Unit) {
        for (subscriber in subscribers) {
            if (subscriber.subscription != subscription || !type.isInstance(subscriber)) continue
            val typed = type.cast(subscriber)!!
            when (subscriber.executionType) {
                ExecutionType.UI_THREAD -> mainHandler.post { action(typed) }
                else -> background.execute { action(typed) }
            }
        }
    }
}
