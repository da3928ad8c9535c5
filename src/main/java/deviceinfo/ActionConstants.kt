package deviceinfo

import text.AnnotatedStringBuilder

/** Holder whose static [value] app.provider3.DefaultFactory kind 19 reads to load it. */
object ActionConstants {
    @JvmField
    val value = AnnotatedStringBuilder()
}
