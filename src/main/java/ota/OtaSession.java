/*
 * Interface that adds nothing to AutoCloseable, so sessions close through close() and can be used
 * in try-with-resources.
 */
package ota;

public interface OtaSession extends AutoCloseable {
}
