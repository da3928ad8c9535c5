/*
 * Four outcome values that a BackendResponse carries as its status.
 */
package transport.backend;

public enum ResponseStatus {
    OK,
    TRANSIENT_ERROR,
    FATAL_ERROR,
    INVALID_PAYLOAD;
}
