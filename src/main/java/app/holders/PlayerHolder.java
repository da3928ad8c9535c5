/*
 * Mutable box pairing a player object with an IndexedCallback, both initially null.
 */
package app.holders;

import callbacks.IndexedCallback;

public final class PlayerHolder {
    public Object player;
    public IndexedCallback callback;
}
