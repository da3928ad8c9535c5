package app.db;

/**
 * Represents a prepared SQL statement.
 */
public interface SqlStatement extends AutoCloseable {

    /**
     * Binds a {@code long} value to a SQL query parameter at the given index.
     *
     * @param index The index of the parameter.
     * @param value The long value to bind.
     */
    void bindLong(int index, long value);

    /**
     * Binds a {@code null} value to a SQL query parameter at the given index.
     *
     * @param index The index of the parameter.
     */
    void bindNull(int index);

    /**
     * Binds a {@code String} value to a SQL query parameter at the given index.
     *
     * @param index The index of the parameter.
     * @param value The string value to bind.
     */
    void bindText(int index, String value);

    /**
     * Clears all previous parameter bindings.
     */
    void clearBindings();

    /**
     * Steps the SQL statement.
     */
    boolean step();

    /**
     * Resets the query execution state.
     */
    void reset();

    /**
     * Retrieves the number of result columns returned by the executed statement.
     *
     * @return The total number of columns in the result set.
     */
    int count();

    /**
     * Checks if the column value at the given index is NULL.
     *
     * @param index The index of the column.
     * @return {@code true} if the value is SQL NULL; {@code false} otherwise.
     */
    boolean isNull(int index);

    /**
     * Retrieves a {@code long} value from the current row at the given column index.
     *
     * @param index The index of the column.
     * @return The long value in the column.
     */
    long getLong(int index);

    /**
     * Reads the first column of the current row as a {@code boolean}.
     *
     * @return {@code true} if the value is non-zero.
     */
    default boolean getBoolean() {
        // Only column 0 is read, so a query used with this must put the flag in its first column.
        // Any non-zero value, negative ones included, gives true, and only an exact 0 gives false.
        // A NULL column is reported as whatever getLong returns for it, so call isNull(0) first
        // when NULL must be told apart.
        return getLong(0) != 0L;
    }

    /**
     * Retrieves a {@code String} value from the current row at the given column index.
     *
     * @param index The index of the column.
     * @return The string value in the column.
     */
    String getString(int index);

    /**
     * Retrieves the name of the requested column.
     *
     * @param index The index of the column.
     * @return The name of the column.
     */
    String getColumnName(int index);

}
