// Stand-in for the Lorvevel chip SDK's logger (vendor SDK, not served by any registry).
// Levels: 1 verbose, 2 debug, 3 info, 4 warn, 5 error, 6 and above: nothing is logged.
package com.lorvevel.liblogger;

import com.lorvevel.liblogger.printer.IPrinter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LorvevelLogger {
    private static final LorvevelLogger INSTANCE = new LorvevelLogger();

    private final Map<String, IPrinter> printers = new ConcurrentHashMap<>();
    private volatile int logLevel = 2;

    public static LorvevelLogger getInstance() {
        return INSTANCE;
    }

    public void setLogLevel(int level) {
        this.logLevel = level;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void addPrinter(IPrinter printer) {
        if (printer != null) {
            printers.put(printer.getPrinterName(), printer);
        }
    }

    public void removePrinter(String printerName) {
        IPrinter printer = printerName == null ? null : printers.remove(printerName);
        if (printer != null) {
            printer.destroy();
        }
    }

    public void v(String tag, String msg) { log(1, tag, msg); }

    public void d(String tag, String msg) { log(2, tag, msg); }

    public void i(String tag, String msg) { log(3, tag, msg); }

    public void w(String tag, String msg) { log(4, tag, msg); }

    public void e(String tag, String msg) { log(5, tag, msg); }

    public void e(String tag, Throwable error) { log(5, tag, String.valueOf(error)); }

    public void e(Throwable error) { log(5, "Lorvevel", android.util.Log.getStackTraceString(error)); }

    private void log(int level, String tag, String msg) {
        if (level < logLevel) {
            return;
        }
        LogInfo info = new LogInfo(level, tag, msg);
        for (IPrinter printer : printers.values()) {
            printer.print(info);
        }
    }
}
