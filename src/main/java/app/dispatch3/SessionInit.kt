package app.dispatch3

import app.build.SchedulerProvider
import app.rentenia.session.DeviceSessionManager
import io.reactivex.rxjava3.core.Completable

/*
 * The SDK-init use case of a TaggedDelegate built over (device session, schedulers), kept apart
 * from the sync pipelines of SessionSync.kt so that its callers need only the device session.
 */

/** Initialises the device SDK on the io scheduler. */
fun TaggedDelegate.sync(): Completable =
    ((primary as DeviceSessionManager).initSdk() as Completable).subscribeOn((secondary as SchedulerProvider).io())
