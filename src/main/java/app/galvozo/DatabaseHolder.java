package app.galvozo;

import androidx.room.p_2;

/**
 * Holds one p_2 instance, which is fixed at construction.
 */
public final class DatabaseHolder {
    public final p_2 database;

    public DatabaseHolder(p_2 database) {
        this.database = database;
    }
}
