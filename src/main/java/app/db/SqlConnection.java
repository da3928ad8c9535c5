package app.db;

/**
 * Represents a SQL database connection.
 */
public interface SqlConnection extends AutoCloseable {

    /**
     * Prepares a SQL statement for execution on this connection.
     *
     * @param sql The SQL query to prepare.
     * @return An instance of {@link SqlStatement} representing the prepared statement.
     */
    SqlStatement prepare(String sql);

    /**
     * Checks whether the database connection is currently open.
     *
     * @return {@code true} if connection is open; {@code false} otherwise.
     */
    boolean isOpen();

}
