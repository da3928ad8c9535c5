// Stand-in for the Lorvevel chip SDK's logger (vendor SDK): a sink for log records.
package com.lorvevel.liblogger.printer;

import com.lorvevel.liblogger.LogInfo;

import java.util.HashMap;

public interface IPrinter {
    boolean init(String name, HashMap<String, String> config);

    boolean init(HashMap<String, String> config);

    void destroy();

    String getPrinterName();

    void print(LogInfo logInfo);
}
