// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.utils;

import android.util.Log;

/** Log of the SDK; lines go to android.util.Log while logging is on. */
public final class JL_Log {
    private static volatile boolean enabled = true;

    private JL_Log() {
    }

    public static void setLog(boolean on) { enabled = on; }

    public static boolean isLog() { return enabled; }

    public static void d(String tag, String msg) { if (enabled) Log.d(tag, String.valueOf(msg)); }

    public static void i(String tag, String msg) { if (enabled) Log.i(tag, String.valueOf(msg)); }

    public static void w(String tag, String msg) { if (enabled) Log.w(tag, String.valueOf(msg)); }

    public static void e(String tag, String msg) { if (enabled) Log.e(tag, String.valueOf(msg)); }
}
