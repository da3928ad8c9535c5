package app.holders;

import app.synozo.QuariDexManager;

public final class PlayerHolder {
    /**
     * Mutable slot with no synchronization. It stays null until assigned.
     */
    public QuariDexManager player;
}
