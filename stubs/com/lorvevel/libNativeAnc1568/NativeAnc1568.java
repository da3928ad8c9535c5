// Stand-in for the Lorvevel native ANC user-trigger library (a JNI library of the vendor SDK, not served by any registry),
// written from its callers.
package com.lorvevel.libNativeAnc1568;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Checks of the user-trigger ANC parameter file (ut_para.txt). The file format is not described in
 * the tree; this stand-in reads it as "key=value" lines (blank lines and lines starting with '#'
 * skipped) and takes an optional "version" key as the parameter-file version.
 */
public final class NativeAnc1568 {
    /** Version of this library; a parameter file naming another version is refused. */
    public static final int LIB_VERSION = 1;

    /** checkInputFile results. */
    public static final int FILE_OK = 0;
    public static final int FILE_PARAMETER_ERROR = 1;
    public static final int FILE_VERSION_ERROR = 2;

    private NativeAnc1568() {
    }

    public static int getLibVersion() {
        return LIB_VERSION;
    }

    /**
     * 0 when the file is readable and holds at least one parameter; 1 when it is missing, unreadable,
     * empty or has a malformed line; 2 when its version differs from this library's.
     */
    public static int checkInputFile(String path) {
        if (path == null) {
            return FILE_PARAMETER_ERROR;
        }
        File file = new File(path);
        if (!file.isFile() || !file.canRead()) {
            return FILE_PARAMETER_ERROR;
        }
        int parameters = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                int eq = line.indexOf('=');
                if (eq <= 0) {
                    return FILE_PARAMETER_ERROR;
                }
                String key = line.substring(0, eq).trim();
                String value = line.substring(eq + 1).trim();
                if (key.equalsIgnoreCase("version")) {
                    try {
                        if (Integer.parseInt(value) != LIB_VERSION) {
                            return FILE_VERSION_ERROR;
                        }
                    } catch (NumberFormatException e) {
                        return FILE_VERSION_ERROR;
                    }
                } else {
                    parameters++;
                }
            }
        } catch (IOException e) {
            return FILE_PARAMETER_ERROR;
        }
        return parameters > 0 ? FILE_OK : FILE_PARAMETER_ERROR;
    }
}
