package app.dispatch7

import com.google.common.util.concurrent.ThreadFactoryBuilder
import java.util.concurrent.ThreadFactory

/** Thread factories for the network executors. */
object DashboardViewModel2 {
    /** Daemon threads named after `nameFormat` (e.g. "grpc-okhttp-%d" gives grpc-okhttp-0, -1, ...). */
    @JvmStatic
    fun threadFactory(nameFormat: String): ThreadFactory =
        ThreadFactoryBuilder().setDaemon(true).setNameFormat(nameFormat).build()
}
