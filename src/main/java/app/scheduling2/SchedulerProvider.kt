package app.scheduling2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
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

/**
 * Source of the RxJava 3 schedulers that the SDK runs its device calls on.
 */
interface SchedulerProvider {

	val ioScheduler: Scheduler

	val singleScheduler: Scheduler

	val newThreadScheduler: Scheduler

	/** Scheduler for timers and timeouts of the running operation. */
	val current: Scheduler
		get() = Schedulers.computation()

	val mainScheduler: Scheduler
		get() = AndroidSchedulers.mainThread()

	fun io(): Scheduler = ioScheduler

	fun computation(): Scheduler = Schedulers.computation()

	fun ui(): Scheduler = mainScheduler
}
