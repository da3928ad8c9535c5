package app.audio7

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Whether the app may talk to connected Bluetooth devices: from Android 12 (S) that needs the
 * BLUETOOTH_CONNECT runtime permission; before it the install-time permissions suffice.
 */
internal fun hasBluetoothConnectPermission(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
