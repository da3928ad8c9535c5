package threading

import android.os.Looper

/** Thread checks of the Handler-based constructors. */
object ThreadChecks {

    /** Fails unless the caller runs on a thread with a Looper (a Handler is built on it). */
    @JvmStatic
    fun check() {
        check(Looper.myLooper() != null) { "Must be called on a Looper thread" }
    }
}
