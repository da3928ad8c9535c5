package device

import android.os.Build

/** The phone a hearing test is submitted from (the test's host metadata). */
object DeviceInfo {
    val model: String
        get() = Build.MODEL

    val osVersion: String
        get() = Build.VERSION.RELEASE
}
