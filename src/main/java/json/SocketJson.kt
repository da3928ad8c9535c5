package json

import app.provider3.DefaultFactory

/**
 * The JSON adapter of the cloud-assistant socket messages: the polymorphic CloudMessage adapter
 * (told apart by their "channel" field) that DefaultFactory builds as binding 22. Built once, on
 * first use.
 */
object SocketJson {
    @JvmField
    val adapter: Lazy<Any?> = lazy { DefaultFactory(22).invoke() }
}
