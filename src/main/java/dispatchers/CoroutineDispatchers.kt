package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the app's repositories and view models run on; injected so that
 * tests can swap them. [dispatcher] is the one for blocking work (I/O).
 */
interface CoroutineDispatchers {
    val io: CoroutineDispatcher get() = Dispatchers.IO
    val main: CoroutineDispatcher get() = Dispatchers.Main
    val default: CoroutineDispatcher get() = Dispatchers.Default
    val dispatcher: CoroutineDispatcher get() = io

    /** The main dispatcher, under the name some callers use. */
    val scheduler: CoroutineDispatcher get() = main

    /** The main dispatcher, under the name the streaming player uses. */
    val mainDispatcher: CoroutineDispatcher get() = main

    /** The I/O dispatcher, under the name some callers use. */
    val IO: CoroutineDispatcher get() = io

    /** The I/O dispatcher, under the name the luna send use cases read. */
    val coroutine: CoroutineDispatcher get() = io

    /** Background work, which shares the I/O pool (as dispatcherimpl.DefaultCoroutineDispatchers' field). */
    val background: CoroutineDispatcher get() = io
}
