package deviceinfo

import text.AnnotatedStringBuilder

/** Holder whose static [value] app.provider3.DefaultFactory kind 20 reads to load it. */
object DeviceInfoContinuation {
    @JvmField
    val value = AnnotatedStringBuilder()
}
