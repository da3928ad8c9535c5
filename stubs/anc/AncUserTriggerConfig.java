// Stand-in for the chip vendor's SDK: configuration of the ANC user-trigger procedure (control
// library; outside code no registry serves). init checks the two input files the native ANC
// library reads and keeps their paths.
package anc;

import java.io.File;

public final class AncUserTriggerConfig {
    public static String paramFilePath;
    public static String noiseFilePath;
    /** Why the last init failed, or null. */
    public static String initError;
    /** The filter slot the user-trigger result is written to. */
    public static int defaultFilter = 1;

    private AncUserTriggerConfig() {
    }

    public static synchronized boolean init(String paramPath, String noisePath) {
        initError = null;
        if (paramPath == null || !new File(paramPath).canRead()) {
            initError = "parameter file not readable: " + paramPath;
            return false;
        }
        if (noisePath == null || !new File(noisePath).canRead()) {
            initError = "noise file not readable: " + noisePath;
            return false;
        }
        paramFilePath = paramPath;
        noiseFilePath = noisePath;
        return true;
    }
}
