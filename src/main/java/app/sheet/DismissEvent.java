package app.sheet;

/**
 * Asks the open settings sheet to close; the sheets collecting the app's event bus dismiss on it.
 * Stateless singleton: use INSTANCE.
 */
public final class DismissEvent {
    public static final DismissEvent INSTANCE = new DismissEvent();

    private DismissEvent() {
    }
}
