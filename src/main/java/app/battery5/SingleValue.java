package app.battery5;

/**
 * A SheetAction variant that carries a single int value.
 */
public final class SingleValue implements SheetAction {
    public final int value;

    public SingleValue(int value) {
        this.value = value;
    }
}
