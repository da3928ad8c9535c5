package app.dispatch10;

/**
 * Where a subscriber's callbacks run: posted to the main thread, or handed to the device client's
 * background executor (see EventDispatcher kind 0).
 */
public enum ExecutionType {
    UI_THREAD,
    BACKGROUND
}
