package app.ait;

import ai.onnxruntime.a_2;

import M2.ProgressCallback;

/**
 * One AIT application: its control code and the URL joined from the base and suffix descriptors.
 */
public final class AitEntry implements ProgressCallback {
    public final int controlCode;
    public final String url;

    public AitEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        return a_2.p(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }
}
