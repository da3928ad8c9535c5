package app.holders;

import app.synozo.QuariDexManager;
import callbacks.IndexedCallback;

public final class PlayerHolder {
    /**
     * Mutable slot with no synchronization. It stays null until assigned.
     */
    public QuariDexManager player;
    public IndexedCallback callback;
}
