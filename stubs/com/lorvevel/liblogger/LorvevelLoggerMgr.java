// Stand-in for the Lorvevel chip SDK's logger manager (vendor SDK): hands out the shared logger.
package com.lorvevel.liblogger;

public class LorvevelLoggerMgr {
    private static final LorvevelLoggerMgr INSTANCE = new LorvevelLoggerMgr();

    public static LorvevelLoggerMgr getInstance() {
        return INSTANCE;
    }

    /** The logger of one link; every link shares the SDK's logger. */
    public LorvevelLogger getLogger(String linkAddress) {
        return LorvevelLogger.getInstance();
    }
}
