package app.db;

/**
 * Represents a SQL driver that opens database connections.
 */
public interface SqlDriver {

    /**
     * Opens a new database connection to the specified name or path.
     *
     * @param name The name or path of the database file.
     * @return An instance of {@link SqlConnection} representing the opened connection.
     */
    SqlConnection open(String name);

    /**
     * Checks whether the database driver is currently connected.
     *
     * @return {@code true} if connected; {@code false} otherwise.
     */
    boolean isConnected();

}
