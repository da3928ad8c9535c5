/*
 * Holds one DebugLogKeys reference in a final field that is set once at construction.
 */
package app.eq.holder;

import codec.DebugLogKeys;

public final class DebugLogKeysHolder {
    public final DebugLogKeys callback;

    public DebugLogKeysHolder(DebugLogKeys debugLogKeys) {
        this.callback = debugLogKeys;
    }
}
