// Stand-in for the Lorvevel chip SDK's logger (vendor SDK, not served by any registry):
// one log record handed to the registered printers.
package com.lorvevel.liblogger;

public class LogInfo {
    public final int logLevel;
    public final String tag;
    public final String text;
    public final long time;

    public LogInfo(int logLevel, String tag, String text) {
        this.logLevel = logLevel;
        this.tag = tag;
        this.text = text;
        this.time = System.currentTimeMillis();
    }

    public int getLogLevel() { return logLevel; }

    public String getTag() { return tag; }

    public String getText() { return text; }
}
