/*
 * Single shared StoreCallback instance that declares no members of its own.
 */
package app.store;

public final class NoOpCallback implements StoreCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
