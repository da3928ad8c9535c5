package files

/** Download state of a remote file, persisted by name. */
enum class ConnectionMode {
    PENDING,
    DOWNLOADED,
    ERROR,
}
