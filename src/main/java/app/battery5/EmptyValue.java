package app.battery5;

/**
 * One of the SheetAction variants: a single shared instance that carries no data.
 */
public final class EmptyValue implements SheetAction {
    public static final EmptyValue INSTANCE = new EmptyValue();
}
