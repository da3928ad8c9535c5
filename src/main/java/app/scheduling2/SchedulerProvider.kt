package app.scheduling2

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Each getter returns the RxJava shared scheduler on every access.
 */
class AppSchedulers : SchedulerProvider {

	override val singleScheduler: Scheduler
		get() = Schedulers.single()

	override val newThreadScheduler: Scheduler
		get() = Schedulers.newThread()

	override val ioScheduler: Scheduler
		get() = Schedulers.io()

}
