package rxflow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow as rx2AsFlow
import kotlinx.coroutines.rx3.asFlow as rx3AsFlow

/** The items of this RxJava 3 stream as a cold Flow (subscribes per collector). */
fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.createFlow(): Flow<T> = rx3AsFlow()

/** The items of this RxJava 2 stream as a cold Flow (subscribes per collector). */
fun <T : Any> io.reactivex.Observable<T>.createFlow(): Flow<T> = rx2AsFlow()
