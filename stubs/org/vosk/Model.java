// Stand-in for the Vosk speech recognition library's model (org.vosk.Model, a native library
// that no Maven registry serves): holds the folder of an unpacked model and checks that it exists.
package org.vosk;

import java.io.File;
import java.io.IOException;

public class Model implements AutoCloseable {

    private final String path;
    private boolean closed;

    public Model(String path) throws IOException {
        if (path == null || !new File(path).isDirectory()) {
            throw new IOException("Failed to create a model: no model folder at " + path);
        }
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }
}
