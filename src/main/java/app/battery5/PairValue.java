package app.battery5;

/**
 * A SheetAction variant that carries two int values.
 */
public final class PairValue implements SheetAction {
    public final int first;
    public final int second;

    public PairValue(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
