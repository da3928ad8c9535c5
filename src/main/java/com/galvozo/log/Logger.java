/*
 * Routes app logging through one static entry point that filters by a global minimum priority and
 * forwards to Timber under a tag prefixed with COMMON_TAG. Each level helper (v, d, i, w, e, wtf)
 * only picks an Android priority and delegates to log, and the overloads that take just a
 * Throwable pass an empty message.
 */
package com.galvozo.log;

import static android.util.Log.ASSERT;
import static android.util.Log.DEBUG;
import static android.util.Log.ERROR;
import static android.util.Log.INFO;
import static android.util.Log.VERBOSE;
import static android.util.Log.WARN;

import timber.log.Timber;

/**
 * 公共日志类，所有的日志都应该通过该类输出
 */
public class Logger {

    /**
     * Minimum priority forwarded to Timber: the VERBOSE default lets every level through, and
     * setLogLevel(WARN) would drop v, d and i calls.
     */
    private static int logLevel = VERBOSE;
    /**
     * Prefix for every Timber tag; it is public and mutable, so reassigning it changes the tags of
     * all later log calls.
     */
    public static String COMMON_TAG = "Galvozo";

    /**
     * VERBOSE 调试信息
     */
    public static void v(String tag, String msg) {
        log(VERBOSE, tag, msg, null);
    }
    public static void v(String tag, String msg, Throwable throwable) {
        log(VERBOSE, tag, msg, throwable);
    }

    /**
     * DEBUG 一般调试信息
     */
    public static void d(String tag, String msg) {
        log(DEBUG, tag,msg, null);
    }
    public static void d(String tag, String msg, Throwable throwable) {
        log(DEBUG, tag, msg, throwable);
    }

    /**
     * INFO 重要的操作流程记录
     */
    public static void i(String tag, String msg) {
        log(INFO, tag,msg, null);
    }
    public static void i(String tag, String msg, Throwable throwable) {
        log(INFO, tag, msg, throwable);
    }

    /**
     * WARN 不应该触发的错误，但系统仍可正常处理
     */
    public static void w(String tag, String msg) {
        log(WARN, tag,msg, null);
    }
    public static void w(String tag, Throwable throwable) {
        log(WARN, tag, "", throwable);
    }
    public static void w(String tag, String msg, Throwable throwable) {
        log(WARN, tag, msg, throwable);
    }


    /**
     * ERROR 程序异常，可能导致系统无法正常工作
     */
    public static void e(String tag, String msg) {
        log(ERROR, tag, msg, null);
    }
    public static void e(String tag, Throwable tr) {
        log(ERROR, tag, "", tr);
    }
    public static void e(String tag, String msg, Throwable tr) {
        log(ERROR, tag, msg, tr);
    }

    /**
     * WTF 不可修复的系统错误
     */
    public static void wtf(String tag, String msg) {
        log(ASSERT, tag, msg, null);
    }
    public static void wtf(String tag, Throwable tr) {
        log(ASSERT, tag, "", tr);
    }
    public static void wtf(String tag, String msg, Throwable tr) {
        log(ASSERT, tag, msg, tr);
    }

    /**
     * 设置日志级别
     *
     * @param logLevel 待设置的日志级别
     */
    public static void setLogLevel(int logLevel) {
        Logger.logLevel = logLevel;
    }

    public static void log(int priority, String tag, String message, Throwable tr) {
        // Printed to standard output on every call, before and regardless of the level filter.
        System.out.println("GalvozoLogging Logger log "+priority+" "+tag+ " "+message);
        // Android priorities rise from VERBOSE to ASSERT, so this keeps messages at or above the
        // configured level.
        if (priority >= logLevel) {
            System.out.println("GalvozoLogging before log itself message = "+message);
            if (tag == null) {
                Timber.tag(COMMON_TAG).log(priority, message, tr);
            } else {
                // The caller's tag is appended to the prefix, so tag "Ota" becomes "GalvozoOta"
                // with the default prefix; a null tag uses the prefix alone.
                Timber.tag(COMMON_TAG+tag).log(priority, message, tr);
            }
        }
    }
}
