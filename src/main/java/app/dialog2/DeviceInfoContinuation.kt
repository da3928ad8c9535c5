package app.dialog2

import android.os.Parcelable

/**
 * The result a dialog hands back to the screen that opened it (confirmed, dismissed...), passed in
 * a Bundle.
 */
interface DeviceInfoContinuation : Parcelable
